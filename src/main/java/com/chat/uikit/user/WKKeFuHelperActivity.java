/*
 * Shows a fixed customer-service contact page with heading texts and a QR view bound to the
 * kefuHelper personal channel. A button opens a chat with that channel through ChatManager, and
 * tapping the QR view opens a full-screen image preview.
 */
package com.chat.uikit.user;

import databinding.WKKeFuHelperBinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chat.base.base.WKBaseActivity;
import com.chat.base.config.AvatarUrls;
import com.chat.base.utils.AccountUtils;
import com.chat.base.utils.MediaPreviewUtils;
import com.xinbida.wukongim.entity.WKChannelType;

import request.ChannelRequest;

import java.util.ArrayList;
import java.util.List;

import click.ClickUtils;
import app.res.ResourceIds;

import manager.ChatManager;

/**
 * 客服助手页面
 */
public class WKKeFuHelperActivity extends WKBaseActivity<WKKeFuHelperBinding> {
    @Override
    protected void initListener() {

        wkVBinding.qrCodeView.setOnClickListener(v -> onQrClick(v));
    }

    private void onQrClick(View v) {
        showQrShareDialog();
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView() {
        wkVBinding.tvTitle.setText(ResourceIds.kefuHelperTitle);
        wkVBinding.tvSubtitle.setText(getString(ResourceIds.kefuHelperSubtitle));
        wkVBinding.tvNumber.setText("30000");
        wkVBinding.tvTip.setText(ResourceIds.kefuHelperTip);

        /**
         * 设置二维码
         */
        wkVBinding.qrCodeView.setSize(70);
        // The QR view is given the same channel id and type that the chat button opens.
        wkVBinding.qrCodeView.setData("kefuHelper", WKChannelType.PERSONAL);

        /**
         * 聊一聊按钮
         */
        ClickUtils.setOnClick(wkVBinding.btnKefu, v -> onKefuClick(v));
    }

    private void onKefuClick(View v) {
        /**
         * 打开 kefuHelper 频道（频道类型 1）
         */
        ChatManager.getInstance().sendRequest(
                new ChannelRequest(this, "kefuHelper", WKChannelType.PERSONAL, 0L, true));
    }

    @Override
    protected void setTitle(TextView titleTv) {
        // The toolbar title is cleared, and the page heading is set on tvTitle in initView
        // instead.
        titleTv.setText("");
    }

    @NonNull
    @Override
    protected WKKeFuHelperBinding getViewBinding() {
        return WKKeFuHelperBinding.inflate(getLayoutInflater());
    }

    /**
     * 显示二维码预览（使用 MediaPreviewUtils）
     */
    private void showQrShareDialog() {
        // The preview URL is the kefuHelper H5 address with the current account token appended as
        // the key query parameter. AvatarUrls.getFullUrl then expands it below.
        String url = AvatarUrls.getH5Url("kefuHelper") + "?key=" + AccountUtils.getInstance().getToken();
        List<String> imgPaths = new ArrayList<>();
        List<View> views = new ArrayList<>();
        views.add(wkVBinding.qrCodeView.imageView);

        imgPaths.add(AvatarUrls.getFullUrl(url));
        // The QR image view is passed both as the only shared view and as the source view, and
        // index 0 selects the only image in the list.
        MediaPreviewUtils.getInstance().showPreview(this, imgPaths,views, wkVBinding.qrCodeView.imageView, 0, new ArrayList<>(), null, null);
    }
}
