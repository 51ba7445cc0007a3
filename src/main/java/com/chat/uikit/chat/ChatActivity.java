/*
 * onCreate reads the channel from the intent, binds the panel and fills the adapter with the
 * stored messages, each linked to its neighbours. It then scrolls, subscribes to new messages and
 * registers with ChatManager. The listener and appendMessage keep the neighbour links current as
 * messages arrive. refreshRedPacket, getChannelID and getChannelType serve callers that hold this
 * activity, and onDestroy undoes both registrations.
 */
package com.chat.uikit.chat;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chat.base.msg.ChatAdapter;
import com.chat.uikit.DataBinderMapperImpl;
import com.chat.uikit.chat.msgmodel.WKRedPacketContent;
import com.chat.uikit.chat.redpacket.SendRedPacketActivity;
import com.xinbida.wukongim.WKIM;
import com.xinbida.wukongim.entity.WKChannel;
import com.xinbida.wukongim.entity.WKChannelType;
import com.xinbida.wukongim.entity.WKMsg;

import java.util.List;

import app.binding.ChatPanelBinding;
import app.chat.redpacket.EmptyMsgProvider;
import app.chat.redpacket.ForwardMsgProvider;
import app.chat.redpacket.RedPacketProvider;
import app.chat.redpacket.RedPacketTipProvider;
import app.chat.redpacket.SpacerProvider;
import app.res.ColorIds;
import entity.UiChatMsgItemEntity;
import manager.ChatManager;

/**
 * The chat of one channel (extras "channelID", "channelType" int, "orderSeq" long): its messages
 * from the IM, oldest first, scrolled to the message of orderSeq (0: the latest); messages the IM
 * adds to the channel while the screen is open are appended. The more button sends a red packet.
 */
public class ChatActivity extends Activity implements ChatAdapter.ChatController {
    private ChatPanelBinding binding;
    private ChatAdapter adapter;
    private String channelID;
    private byte channelType;
    /**
     * Unique per instance, so two open chats register separate listeners and onDestroy removes
     * only its own.
     */
    private final String listenerKey = "ChatActivity-" + System.identityHashCode(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        channelID = getIntent().getStringExtra("channelID");
        // The extra is an int but is stored as a byte. It defaults to WKChannelType.PERSONAL, and
        // the same byte filters incoming messages.
        channelType = (byte) getIntent().getIntExtra("channelType", WKChannelType.PERSONAL);
        long orderSeq = getIntent().getLongExtra("orderSeq", 0L);

        View view = getLayoutInflater().inflate(ColorIds.act_chat_layout, null, false);
        // The inflated view is bound through the mapper by layout id and cast to ChatPanelBinding.
        binding = (ChatPanelBinding) new DataBinderMapperImpl().getDataBinder(null, view, ColorIds.act_chat_layout);
        setContentView(view);

        WKChannel channel = WKIM.getInstance().getChannelManager().getChannel(channelID, channelType);
        if (channel != null) {
            binding.titleText.setText(TextUtils.isEmpty(channel.channelRemark) ? channel.channelName : channel.channelRemark);
        } else {
            binding.titleText.setText(channelID);
        }
        binding.backButton.setOnClickListener(v -> finish());
        binding.moreButton.setOnClickListener(v -> SendRedPacketActivity.start(this, channelID, channelType));

        adapter = new ChatAdapter(this);
        adapter.addItemProvider(new RedPacketProvider());
        adapter.addItemProvider(new RedPacketTipProvider());
        adapter.addItemProvider(new ForwardMsgProvider());
        adapter.addItemProvider(new EmptyMsgProvider());
        adapter.addItemProvider(new SpacerProvider());
        // Two instances of one provider serve view types 1 and 8.
        adapter.addItemProvider(new TextMsgProvider(1));
        adapter.addItemProvider(new TextMsgProvider(8));
        binding.messageList.setLayoutManager(new LinearLayoutManager(this));
        binding.messageList.setAdapter(adapter);

        List<WKMsg> messages = WKIM.getInstance().getMsgManager().getMessages(channelID, channelType);
        List<UiChatMsgItemEntity> data = adapter.getData();
        // Each item links to its neighbours. For messages A, B, C, B gets previous A and next C,
        // while A has no previous and C no next.
        for (int i = 0; i < messages.size(); i++) {
            UiChatMsgItemEntity item = new UiChatMsgItemEntity(messages.get(i));
            item.previousMsg = i > 0 ? messages.get(i - 1) : null;
            item.nextMsg = i + 1 < messages.size() ? messages.get(i + 1) : null;
            data.add(item);
        }
        // The list was filled directly, so one full refresh follows.
        adapter.notifyDataSetChanged();
        binding.messageList.scrollToPosition(positionOf(messages, orderSeq));

        WKIM.getInstance().getMsgManager().addOnNewMsgListener(listenerKey, msg -> {
            if (TextUtils.equals(msg.channelID, channelID) && msg.channelType == channelType) {
                // Posted to the UI thread because the adapter data and the list are changed there.
                runOnUiThread(() -> appendMessage(msg));
            }
        });
        // Undone in onDestroy; ChatApplication asks ChatManager whether a chat is open before
        // posting a notification.
        ChatManager.getInstance().onChatOpened(this);
    }

    /** The first message at or after orderSeq; the last one when orderSeq is 0 or past the end. */
    private static int positionOf(List<WKMsg> messages, long orderSeq) {
        // Example: with orderSeq values 10, 20, 30, an orderSeq of 15 gives 1; 0 or 40 give 2; an
        // empty list gives -1.
        if (orderSeq > 0) {
            for (int i = 0; i < messages.size(); i++) {
                if (messages.get(i).orderSeq >= orderSeq) {
                    return i;
                }
            }
        }
        return messages.size() - 1;
    }

    private void appendMessage(WKMsg msg) {
        List<UiChatMsgItemEntity> data = adapter.getData();
        UiChatMsgItemEntity item = new UiChatMsgItemEntity(msg);
        int position = data.size();
        // The pair is linked only when a previous row exists: that row's nextMsg becomes msg, and
        // the new item's previousMsg becomes that row's message.
        if (position > 0) {
            UiChatMsgItemEntity last = data.get(position - 1);
            last.nextMsg = msg;
            item.previousMsg = last.wkMsg;
        }
        data.add(item);
        adapter.notifyItemInserted(position);
        if (position > 0) {
            // The bubble before it may now join the new one.
            adapter.notifyItemChanged(position - 1);
        }
        // Scrolls to the new row on every arrival.
        binding.messageList.scrollToPosition(position);
    }

    public String getChannelID() {
        return channelID;
    }

    public byte getChannelType() {
        return channelType;
    }

    /** Rebinds the row of the red packet packetId, e.g. after it was claimed. */
    public void refreshRedPacket(String packetId) {
        List<UiChatMsgItemEntity> data = adapter.getData();
        // Scans every row and rebinds each row whose packet id equals packetId; TextUtils.equals
        // lets a null id match only a null id.
        for (int i = 0; i < data.size(); i++) {
            WKMsg msg = data.get(i).wkMsg;
            if (msg != null && msg.baseContentMsgModel instanceof WKRedPacketContent
                    && TextUtils.equals(((WKRedPacketContent) msg.baseContentMsgModel).packetId, packetId)) {
                adapter.notifyItemChanged(i);
            }
        }
    }

    /** Closes the keyboard and the input panels. */
    @Override
    public void reset() {
        // imm can be null, in which case only the focus and the panel are reset.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(binding.messageInput.getWindowToken(), 0);
        }
        binding.messageInput.clearFocus();
        binding.panelContainer.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Both registrations made in onCreate are undone before the activity is torn down.
        WKIM.getInstance().getMsgManager().removeNewMsgListener(listenerKey);
        ChatManager.getInstance().onChatClosed(this);
        super.onDestroy();
    }
}
