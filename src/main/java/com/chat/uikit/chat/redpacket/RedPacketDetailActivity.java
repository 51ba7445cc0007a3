/*
 * Shows a red packet's details: the sender, the greeting, the viewer's own claimed amount, a
 * status line, the list of claims and the time left. initView takes a RedPacketDetail passed in
 * the intent. Failing that, it loads one by packetId through RedPacketModel. Both routes end in
 * bindDetail, which fills the views and calls showReceives and getStatusText. The viewer is
 * identified by AppConfig's uid, or by their own channel name for claims that have no uid, and the
 * title icons are tinted by a task posted to run after layout.
 */
package com.chat.uikit.chat.redpacket;

import app.binding.RedPacketDetailBinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import baseres.ResIds;

import com.chat.base.base.WKBaseActivity;
import com.chat.base.common.RedPacketModel;
import com.chat.base.config.AppConfig;
import com.chat.base.config.AvatarUrls;
import com.chat.base.entity.RedPacketDetail;
import com.chat.base.entity.RedPacketReceive;
import com.chat.base.utils.ToastUtils;
import com.xinbida.wukongim.WKIM;
import com.xinbida.wukongim.entity.WKChannel;
import com.xinbida.wukongim.entity.WKChannelType;

import java.text.DecimalFormat;
import java.util.List;

import app.res.ResourceIds;
import res.ThemeIds;
import app.res.ViewIds;

import app.redpacket.RedPacketReceiveAdapter;

import image.ImageLoader;

public class RedPacketDetailActivity extends WKBaseActivity<RedPacketDetailBinding> {

    private String packetId;
    private RedPacketDetail detail;
    private RedPacketReceiveAdapter receiveAdapter;
    /**
     * Formats amounts with two decimals and at least one integer digit, e.g. 5 gives 5.00 and 0.5
     * gives 0.50.
     */
    private final DecimalFormat amountFormat = new DecimalFormat("#0.00");

    @Override
    protected RedPacketDetailBinding getViewBinding() {
        return RedPacketDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected int getTitleBg(View v) {
        return ThemeIds.titleBg;
    }

    @Override
    protected void setTitle(TextView titleTv) {
        if (titleTv != null) {
            // An empty string is set so no title text shows in the header.
            titleTv.setText("");
        }
    }

    @Override
    protected void initListener() {
        // The button only shows a toast, and bindDetail makes it visible only when the viewer has
        // claimed.
        if (wkVBinding == null) return;
        wkVBinding.infoButton.setOnClickListener(this::onInfoClick);
    }

    @Override
    protected void initView() {
        packetId = getIntent().getStringExtra("packetId");
        // A detail passed in the intent is used as is and no request is made. Otherwise packetId
        // must be present, or the screen shows a toast and closes.
        detail = (RedPacketDetail) getIntent().getSerializableExtra("redPacketDetail");
        if (getWindow() != null) {
            // Posted to the decor view so the tint runs after the title views are in place; each
            // lookup may find nothing, which the null checks allow.
            getWindow().getDecorView().post(this::tintTitleIcons);
        }
        if (detail != null) {
            bindDetail(detail);
            return;
        }
        if (!TextUtils.isEmpty(packetId)) {
            loadDetail();
        } else {
            ToastUtils.getInstance().show(getString(ResourceIds.redPacketNotFound));
            finish();
        }
    }

    private void tintTitleIcons() {
        ImageView backView = findViewById(ViewIds.backIv);
        if (backView != null) {
            backView.setColorFilter(Color.WHITE);
        }
        ImageView infoView = findViewById(ResIds.titleRightIv);
        if (infoView != null) {
            infoView.setColorFilter(Color.WHITE);
        }
        TextView titleView = findViewById(ResIds.titleTv);
        if (titleView != null) {
            titleView.setTextColor(Color.WHITE);
        }
    }

    private void loadDetail() {
        // On failure only a toast is shown, and the screen stays open without bound details.
        RedPacketModel.getInstance().loadDetail(packetId, new RedPacketModel.RedPacketDetailCallback() {
            @Override
            public void onDetailLoaded(RedPacketDetail data) {
                detail = data;
                bindDetail(data);
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.getInstance().show(msg);
            }
        });
    }

    private void bindDetail(RedPacketDetail data) {
        if (wkVBinding == null) return;
        String selfUid = AppConfig.getInstance().getUid();
        String selfName = getSelfName();
        boolean claimedByMe = false;
        // Stays 0 when the viewer is not among the receives, and the amount row is then hidden.
        double selfAmount = 0;
        // The current user's claim is matched by uid, or by display name for a claim without a uid
        if (data.receives != null) {
            for (RedPacketReceive item : data.receives) {
                // The first matching receive wins. A name match counts only when the receive has
                // no uid, so another claimant with the same name is not taken for the viewer.
                if ((!TextUtils.isEmpty(selfUid) && selfUid.equals(item.uid))
                        || (TextUtils.isEmpty(item.uid) && !TextUtils.isEmpty(selfName) && selfName.equals(item.name))) {
                    claimedByMe = true;
                    selfAmount = item.amount;
                    break;
                }
            }
        }
        if (data.senderUid != null) {
            String avatarUrl = AvatarUrls.getUrl(data.senderUid);
            ImageLoader.getInstance().display(this, avatarUrl, "", wkVBinding.avatarView);
        }
        String senderName = !TextUtils.isEmpty(data.senderName) ? data.senderName : getChannelName(data.senderUid);
        wkVBinding.senderNameText.setText(getString(ResourceIds.redPacketSenderFormat,
                !TextUtils.isEmpty(senderName) ? senderName : ""));
        // The type label shows for a random packet type or a group target; both comparisons ignore
        // case.
        wkVBinding.typeLabel.setVisibility(("random".equalsIgnoreCase(data.type) || "group".equalsIgnoreCase(data.targetType))
                ? View.VISIBLE : View.GONE);
        wkVBinding.greetingText.setText(TextUtils.isEmpty(data.greeting) ? getString(ResourceIds.redPacketDefaultGreeting) : data.greeting);
        wkVBinding.amountLayout.setVisibility(claimedByMe ? View.VISIBLE : View.GONE);
        if (claimedByMe) {
            wkVBinding.amountText.setText(amountFormat.format(selfAmount));
            wkVBinding.unitText.setText(AppConfig.getInstance().getCurrencyUnit());
            wkVBinding.infoButton.setVisibility(View.VISIBLE);
        } else {
            wkVBinding.infoButton.setVisibility(View.GONE);
        }
        boolean isSelfSender = !TextUtils.isEmpty(selfUid) && selfUid.equals(data.senderUid);
        boolean isUserType = "user".equalsIgnoreCase(data.targetType);
        // The status line is hidden only for a user-targeted packet viewed by someone other than
        // its sender.
        if (!isUserType || isSelfSender) {
            wkVBinding.statusText.setVisibility(View.VISIBLE);
            wkVBinding.statusText.setText(getStatusText(data));
        } else {
            wkVBinding.statusText.setVisibility(View.GONE);
        }
        if (data.receives != null && !data.receives.isEmpty()) {
            showReceives(data.receives);
        }
        // Time left shows only while remainCount is above 0 and status is 1. Without expireAt it
        // shows 24 hours. Otherwise expireAt is taken as seconds: one 5400 s ahead gives 5,400,000
        // ms, which is 1 hour after integer division, and a past expiry gives 0.
        if (data.remainCount > 0 && data.status == 1) {
            long remainHours = 24;
            if (data.expireAt > 0) {
                long expireMs = data.expireAt * 1000;
                remainHours = Math.max(0, (expireMs - System.currentTimeMillis()) / (60 * 60 * 1000));
            }
            wkVBinding.expireText.setText(getString(ResourceIds.redPacketExpireHours, (int) remainHours));
            wkVBinding.expireText.setVisibility(View.VISIBLE);
        } else {
            wkVBinding.expireText.setVisibility(View.GONE);
        }
    }

    private String getChannelName(String uid) {
        // Prefers the remark over the channel name; an empty uid or an unknown personal channel
        // gives an empty string.
        if (TextUtils.isEmpty(uid)) return "";
        WKChannel channel = WKIM.getInstance().getChannelManager().getChannel(uid, WKChannelType.PERSONAL);
        if (channel == null) return "";
        if (!TextUtils.isEmpty(channel.channelRemark)) return channel.channelRemark;
        return channel.channelName;
    }

    /**
     * Applies the same remark-then-name lookup as getChannelName to the viewer's own uid, for
     * matching receives that have no uid.
     */
    private String getSelfName() {
        String selfUid = AppConfig.getInstance().getUid();
        if (TextUtils.isEmpty(selfUid)) return "";
        WKChannel channel = WKIM.getInstance().getChannelManager().getChannel(selfUid, WKChannelType.PERSONAL);
        if (channel == null) return "";
        if (!TextUtils.isEmpty(channel.channelRemark)) return channel.channelRemark;
        return channel.channelName;
    }

    private void showReceives(List<RedPacketReceive> list) {
        if (wkVBinding == null || list == null) return;
        // The adapter and layout manager are set up on the first call only; later calls submit a
        // new list to the same adapter.
        if (receiveAdapter == null) {
            receiveAdapter = new RedPacketReceiveAdapter();
            wkVBinding.receiveList.setLayoutManager(new LinearLayoutManager(this));
            wkVBinding.receiveList.setAdapter(receiveAdapter);
        }
        receiveAdapter.submitList(list);
    }

    private long getLatestReceiveTime(List<RedPacketReceive> list) {
        long latest = 0;
        for (RedPacketReceive item : list) {
            // createdAt is taken as seconds and widened to long before the multiply. Entries with
            // no positive time are skipped, so 0 comes back when none has one.
            long time = item.createdAt > 0 ? (long) item.createdAt * 1000 : 0;
            if (time > latest) {
                latest = time;
            }
        }
        return latest;
    }

    private String getStatusText(RedPacketDetail data) {
        String selfUid = AppConfig.getInstance().getUid();
        boolean isSelfSender = !TextUtils.isEmpty(selfUid) && selfUid.equals(data.senderUid);
        boolean isUserType = "user".equalsIgnoreCase(data.targetType);
        // For a user-targeted packet, the sender sees the total as waiting until status is 2, then
        // as claimed.
        if (isSelfSender && isUserType) {
            if (data.status != 2) {
                return getString(ResourceIds.redPacketWaitingAmount, amountFormat.format(data.totalAmount));
            }
            return getString(ResourceIds.redPacketClaimedAmount, amountFormat.format(data.totalAmount));
        }
        if (isSelfSender && data.status != 2) {
            // Progress for the sender: with totalCount 10, remainCount 3, totalAmount 100 and
            // remainAmount 40, it shows 7 of 10 and 60.00 of 100.00.
            int claimed = data.totalCount - data.remainCount;
            double claimedAmount = data.totalAmount - data.remainAmount;
            return getString(ResourceIds.redPacketClaimProgress,
                    claimed, data.totalCount,
                    amountFormat.format(claimedAmount),
                    amountFormat.format(data.totalAmount));
        }
        int count = data.totalCount;
        int remaining = data.remainCount;
        // When all are claimed, show how long it took from creation to the last claim
        if (data.status == 2 && data.receives != null && !data.receives.isEmpty()) {
            long latestTime = getLatestReceiveTime(data.receives);
            long startTime = data.createdAt > 0 ? (long) data.createdAt * 1000 : 0;
            if (latestTime > 0 && startTime > 0) {
                long duration = latestTime - startTime;
                // Hours take priority over minutes: 5400 s gives 1 hour, 90 s gives 1 minute, and
                // 30 s gives the under-a-minute text.
                long minutes = duration / (60L * 1000);
                long hours = duration / (60L * 60 * 1000);
                String timeText;
                if (hours >= 1) {
                    timeText = getString(ResourceIds.durationHours, (int) hours);
                } else if (minutes >= 1) {
                    timeText = getString(ResourceIds.durationMinutes, (int) minutes);
                } else {
                    timeText = getString(ResourceIds.durationUnderMinute);
                }
                return getString(ResourceIds.redPacketAllClaimedIn, count, timeText);
            }
        }
        // Total and remaining counts are the fallback when no earlier case applies, or when claim
        // or creation times are missing.
        return getString(ResourceIds.redPacketCountSummary, count, remaining);
    }

    private void onInfoClick(View v) {
        ToastUtils.getInstance().show(getString(ResourceIds.redPacketAmountTip));
    }
}
