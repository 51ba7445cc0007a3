/*
 * Lists the messages one member sent in one group as a paged search. initPresenter reads the
 * channel and sender ids from the intent, initView resolves the sender's display name and avatar
 * and builds the adapter, and initListener wires load-more and item clicks and fires the first
 * search. Each search sends the current page. onSearchResult replaces the list on page 1 or
 * appends to it on later pages, and an empty later page turns load-more off.
 */
package com.chat.uikit.chat.search.member;

import app.binding.LoadingListBinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.res.ResourceIds;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chat.base.base.WKBaseActivity;
import com.chat.base.entity.GlobalMessage;
import com.chat.base.entity.GlobalSearch;
import com.chat.base.entity.GlobalSearchReq;
import com.chat.base.utils.CollectionUtils;
import com.xinbida.wukongim.WKIM;
import com.xinbida.wukongim.entity.WKChannel;
import com.xinbida.wukongim.entity.WKChannelMember;
import com.xinbida.wukongim.entity.WKChannelType;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import chatview.ChatViewArgs;

import events.EventDispatcher;

import globalsearch.GlobalSearchClient;

import java.util.ArrayList;

import kotlin.Unit;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import searchadapter.MemberSearchAdapter;

public class SearchWithMemberActivity extends WKBaseActivity<LoadingListBinding> {
    /**
     * Group id from the intent extra "channelID". It serves as the search filter and as the chat
     * opened when a result is clicked.
     */
    private String channelId;
    /**
     * Sender uid from "fromUID". It filters the search and selects whose name and avatar the
     * adapter shows.
     */
    private String fromUid;
    MemberSearchAdapter adapter;
    /**
     * Page number, starting at 1 and sent with each request. onLoadMore raises it before
     * searching, and a failed later page lowers it back.
     */
    private int page = 1;

    @Override
    protected LoadingListBinding getViewBinding() {
        return LoadingListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initListener() {
        // Only load-more is used here. Pull-to-refresh is off, so onRefresh stays empty.
        wkVBinding.refreshLayout.setEnableRefresh(false);
        wkVBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                search();
            }
        });
        // Dereferences adapter, which initView creates, so initView must have run before this.
        adapter.setOnItemClickListener(this::onMessageClick);
        search();
    }

    private void onMessageClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        GlobalMessage model = (GlobalMessage) adapter.getData().get(position);
        if (model != null) {
            // Maps the clicked message's seq to a local order seq so the chat view opens at that
            // message.
            long messageOrderSeq = WKIM.getInstance().getMsgManager().getMessageOrderSeq(model.getMessage_seq(), model.getChannel().getChannel_id(), model.getChannel().getChannel_type());

            EventDispatcher.getInstance().dispatch("chat_show_chat_view", new ChatViewArgs(
                    this,
                    channelId,
                    WKChannelType.GROUP,
                    messageOrderSeq,
                    false
            ));
        }
    }

    private void search() {
        ArrayList<Integer> contentTypes = new ArrayList<>();
        contentTypes.add(1);
        contentTypes.add(8);
        // Built fresh on every call, so the request always carries the current page. The answer
        // comes back through onSearchResult.
        GlobalSearchReq req = new GlobalSearchReq(1, "", channelId, WKChannelType.GROUP, fromUid, "", contentTypes, page, 20, 0L, 0L);
        GlobalSearchClient.INSTANCE.searchGlobal(req, (code, msg, result) -> onSearchResult(code, msg, result));
    }

    /**
     * Returns null to satisfy the Kotlin Unit return type of the search callback.
     */
    private Unit onSearchResult(Short code, String msg, GlobalSearch result) {
        // Both finish calls run first on every result, so the loading footer stops even when the
        // request fails.
        wkVBinding.refreshLayout.finishLoadMore();
        wkVBinding.refreshLayout.finishRefresh();
        // A failed request shows the server message and leaves the list unchanged; a failed
        // load-more lowers page again, so the next one asks for the same page.
        if (code != 200) {
            if (page > 1) page--;
            showToast(msg);
            return null;
        }
        // An empty page 1 leaves the list as it was. An empty later page means there are no more
        // results, so load-more is switched off.
        if (result != null && !CollectionUtils.isEmpty(result.messages)) {
            if (page == 1) {
                adapter.setList(result.messages);
            } else {
                adapter.addData(result.messages);
            }
        } else {
            if (page != 1) {
                wkVBinding.refreshLayout.setEnableLoadMore(false);
            }
        }
        return null;
    }

    @Override
    protected void initPresenter() {
        // Must run before initView, which uses both ids to look up the sender.
        channelId = getIntent().getStringExtra("channelID");
        fromUid = getIntent().getStringExtra("fromUID");
    }

    @Override
    protected void initView() {
        //获取该sender的群昵称

        WKChannelMember member = WKIM.getInstance().getChannelMembersManager().getMember(channelId, WKChannelType.GROUP, fromUid);
        // The name falls back from the member remark to the member name, and a non-empty remark on
        // the sender's personal channel then overrides both. Either lookup may return null, which
        // leaves name or avatar empty.
        String name = "";
        if (member != null) {
            name = TextUtils.isEmpty(member.memberRemark) ? member.memberName : member.memberRemark;
        }
        String avatar = "";
        WKChannel channel = WKIM.getInstance().getChannelManager().getChannel(fromUid, WKChannelType.PERSONAL);
        if (channel != null) {
            name = TextUtils.isEmpty(channel.channelRemark) ? name : channel.channelRemark;
            avatar = channel.avatarCacheKey;
        }

        // The adapter gets the sender's name and avatar once, here. initListener relies on this
        // field being set.
        adapter = new MemberSearchAdapter(name, avatar);
        initAdapter(wkVBinding.listView, adapter);
    }

    @Override
    protected void setTitle(TextView titleTv) {
        titleTv.setText(ResourceIds.searchWithMemberTitle);
    }
}
