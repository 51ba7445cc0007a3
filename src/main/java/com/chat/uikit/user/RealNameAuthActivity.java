/*
 * Lets the logged-in user submit a name, an ID number and front and back ID photos for real-name
 * review, and shows the review state held in the cached user info from AppConfig.
 * refreshAuthStatus maps that cached status onto the screen: 1 shows the verified panel, 0 locks
 * the form, and 2 or any other value leaves the form editable. Photo taps go through a permission
 * request into the picker, which stores paths in frontImage and backImage. submitAuth checks those
 * paths and the typed fields before uploading through RealNameModel. Each resume, and each submit
 * answered with no error message, re-renders from the cache and then may reload user info from the
 * server and render again.
 */
package com.chat.uikit.user;

import databinding.RealNameAuthBinding;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chat.base.base.WKBaseActivity;
import com.chat.base.config.AppConfig;
import com.chat.base.entity.UserInfoEntity;
import com.chat.base.glide.ChooseMimeType;
import com.chat.base.utils.PermissionHelper;
import com.chat.base.utils.ValidateUtils;
import com.chat.base.utils.ListUtils;
import com.chat.base.utils.ToastUtils;

import java.io.File;
import java.util.List;

import click.ClickUtils;
import media.ImageLoader;
import media.ImageOptions;
import media.LocalMedia;

import app.res.ResourceIds;
import realname.RealNameResult;
import realname.RealNameStatus;
import app.realname.RealNameModel;
import model.UserInfoModel;

/**
 * 实名认证页面
 * 功能：用户提交姓名、身份证号、上传身份证正反面照片后由后台审核。
 * 审核状态：待审核、审核通过（提交后不可再编辑）、未通过（可重新提交）。
 */
public class RealNameAuthActivity extends WKBaseActivity<RealNameAuthBinding> {

    /** 正面照片路径 */
    private String frontImage;
    /** 反面照片路径 */
    private String backImage;

    /** 当前实名认证状态：-1=未认证 0=待审核 1=已通过 2=未通过 */
    private int realnameStatus = -1;

    /**
     * These codes are compared against realname_status. Any other value, including the -1 used for
     * a missing status, falls into the editable-form branch of refreshAuthStatus.
     */
    private static final int REAL_NAME_PENDING = 0;
    private static final int REAL_NAME_AUTHED = 1;
    private static final int REAL_NAME_FAILED = 2;

    @NonNull
    @Override
    protected RealNameAuthBinding getViewBinding() {
        return RealNameAuthBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void setTitle(TextView titleTv) {
        titleTv.setText(ResourceIds.realnameAuthTitle);
    }

    @Override
    protected void initView() {
        super.initView();
        // Renders once from the cached user info as soon as the views exist. onResume repeats this
        // and may also fetch fresh data.
        refreshAuthStatus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshUserInfo();
    }

    @Override
    protected void initListener() {
        ClickUtils.setOnClick(wkVBinding.layoutFrontImage, v -> onFrontImageClick(v));
        ClickUtils.setOnClick(wkVBinding.layoutBackImage, v -> onBackImageClick(v));
        ClickUtils.setOnClick(wkVBinding.btnSubmit, v -> onSubmitClick(v));
    }

    /**
     * 刷新 UI 与实名状态
     */
    private void refreshAuthStatus() {
        // Reads only the cached entity, so the rendered state is as current as the last user-info
        // fetch.
        UserInfoEntity userInfoEntity = AppConfig.getInstance().getUserInfo();

        Integer status=userInfoEntity.realname_status;
        // A null status becomes -1, so an unset cache renders the empty, editable form.
        realnameStatus = (status != null) ? status : -1;
        if (realnameStatus ==REAL_NAME_AUTHED) {
            wkVBinding.layoutAuthForm.setVisibility(View.GONE);
            wkVBinding.layoutVerified.setVisibility(View.VISIBLE);
            showRealName(userInfoEntity);
        } else {
            wkVBinding.layoutAuthForm.setVisibility(View.VISIBLE);
            wkVBinding.layoutVerified.setVisibility(View.GONE);
            // Pending disables the text fields and the submit button but leaves the photo areas
            // clickable. requestPermissionAndPick and submitAuth refuse to act in this state
            // instead.
            if (realnameStatus ==REAL_NAME_PENDING) {
                wkVBinding.tvPendingHint.setVisibility(View.VISIBLE);
                wkVBinding.tvStatusText.setVisibility(View.VISIBLE);
                wkVBinding.tvStatusText.setText(ResourceIds.realnameStatusPending);
                wkVBinding.etName.setEnabled(false);
                wkVBinding.etIdCard.setEnabled(false);
                wkVBinding.btnSubmit.setEnabled(false);
            } else if (realnameStatus ==REAL_NAME_FAILED) {
                wkVBinding.tvPendingHint.setVisibility(View.GONE);
                wkVBinding.tvStatusText.setVisibility(View.VISIBLE);
                wkVBinding.tvStatusText.setText(ResourceIds.realnameStatusRejected);
                // Enabling explicitly matters because an earlier pending render on this screen may
                // have left these same views disabled.
                wkVBinding.etName.setEnabled(true);
                wkVBinding.etIdCard.setEnabled(true);
                wkVBinding.btnSubmit.setEnabled(true);
            } else {
                wkVBinding.tvPendingHint.setVisibility(View.GONE);
                wkVBinding.tvStatusText.setVisibility(View.GONE);
                wkVBinding.etName.setEnabled(true);
                wkVBinding.etIdCard.setEnabled(true);
                wkVBinding.btnSubmit.setEnabled(true);
            }
        }
    }

    private void showRealName(UserInfoEntity userInfoEntity) {
        String realName = userInfoEntity.real_name;
        // An empty stored name is shown as a dash so the formatted line is never blank, while an
        // empty ID number hides its row entirely.
        if (TextUtils.isEmpty(realName)) realName = "—";
        wkVBinding.tvRealName.setText(String.format(getString(ResourceIds.realnameNameFormat), realName));

        if (!TextUtils.isEmpty(userInfoEntity.id_card_no)) {
            wkVBinding.tvIdCardNo.setVisibility(View.VISIBLE);
            wkVBinding.tvIdCardNo.setText( String.format(getString(ResourceIds.realnameIdCardFormat), userInfoEntity.id_card_no));
        } else {
            wkVBinding.tvIdCardNo.setVisibility(View.GONE);
        }
    }

    /**
     * 点击正面照片区域，选择照片
     */
    private void onFrontImageClick(View view) {
        requestPermissionAndPick(true);
    }

    /**
     * 点击反面照片区域，选择照片
     */
    private void onBackImageClick(View view) {
        requestPermissionAndPick(false);
    }

    /**
     * 点击提交按钮
     */
    private void onSubmitClick(View view) {
        submitAuth();
    }

    /**
     * 权限检查：Android 13+ 仅需 CAMERA，无需 READ_EXTERNAL_STORAGE
     */
    private void requestPermissionAndPick(boolean isFront) {
        // Blocks photo changes while the review is pending or passed, because the photo layouts
        // stay clickable in those states.
        if (realnameStatus == REAL_NAME_PENDING || realnameStatus == REAL_NAME_AUTHED) return;
        String msg = String.format(getString(ResourceIds.permissionRationaleFormat), getString(ResourceIds.appName));
        // From API 33 only the camera permission is requested; older versions also ask for
        // external storage read and write. The picker opens only when every requested permission
        // is granted, and a denial does nothing.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            PermissionHelper.getInstance().requestPermissions(new PermissionHelper.PermissionCallback() {
                @Override
                public void onGranted(boolean allGranted) {
                    if (allGranted) pickImage(isFront);
                }
                @Override
                public void onDenied(boolean allGranted) { }
            }, this, msg, android.Manifest.permission.CAMERA);
        } else {
            PermissionHelper.getInstance().requestPermissions(new PermissionHelper.PermissionCallback() {
                @Override
                public void onGranted(boolean allGranted) {
                    if (allGranted) pickImage(isFront);
                }
                @Override
                public void onDenied(boolean allGranted) { }
            }, this, msg, android.Manifest.permission.CAMERA,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    /**
     * 选择照片
     */
    private void pickImage(boolean isFront) {
        // Asks the picker for a single image. Only the first result is used, and an empty list or
        // an empty path leaves the earlier choice in place.
        ImageLoader.getInstance().selectImages(this, 1, true, ChooseMimeType.img, false, false,
                new ImageLoader.OnSelectListener() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        if (ListUtils.isNotEmpty(result)) {
                            String imgPath = result.get(0).path;
                            if (!TextUtils.isEmpty(imgPath)) {
                                if (isFront) {
                                    // submitAuth checks and uploads these stored paths, so a
                                    // picked photo counts only once it reaches one of these
                                    // fields.
                                    frontImage = imgPath;
                                    loadImageAsync(wkVBinding.ivFrontImage, imgPath);
                                } else {
                                    backImage = imgPath;
                                    loadImageAsync(wkVBinding.ivBackImage, imgPath);
                                }
                            }
                        }
                    }
                    @Override public void onCancel() { }
                });
    }

    /**
     * 从服务端刷新用户实名状态
     */
    private void refreshUserInfo() {
        // Renders from the cache first, so the screen is correct immediately even when the fetch
        // below is skipped or fails.
        refreshAuthStatus();
        String uid = AppConfig.getInstance().getLoginUid();
        if (TextUtils.isEmpty(uid)) return;
        // Skips the fetch only when the cached user is verified and has the same uid as the
        // logged-in user.
        if (isSameUser(uid)) return;
        UserInfoModel.getInstance().getUserInfo(uid, null, (code,message,userInfo) -> {
            if (isActivityAlive()) {
                // Renders again from the cache after the fetch. The status is then read from the
                // cache once more below.
                refreshAuthStatus();
                if (code != 200) {
                    // A non-200 response re-enables submit, so the user can retry after a request
                    // that failed following a submit.
                    wkVBinding.btnSubmit.setEnabled(true);
                } else {
                    Integer realNameStatus = AppConfig.getInstance().getUserInfo().realname_status;
                    if (realNameStatus != null && realNameStatus == REAL_NAME_FAILED) {
                        // For a rejected status the review status is also requested from
                        // RealNameModel.
                        RealNameModel.getInstance().getRealNameStatus((status,statusMessage)->onRealNameStatusResult(status,statusMessage));
                    }
                }
            }
        });
    }

    /**
     * 实名认证状态查询回调：仅检查页面状态，不处理结果
     */
    private void onRealNameStatusResult(RealNameStatus status, String message) {
        isActivityAlive();
    }

    /**
     * 提交实名认证信息
     */
    private void submitAuth() {
        // The checks run in this order: state, empty name, empty ID, ID format via ValidateUtils,
        // then both photos. The first check that fails shows its own toast and nothing is sent.
        if (realnameStatus == REAL_NAME_PENDING) {
            ToastUtils.getInstance().showToast(getString(ResourceIds.realnamePendingToast));
            return;
        }
        if (realnameStatus == REAL_NAME_AUTHED) {
            ToastUtils.getInstance().showToast(getString(ResourceIds.realnameVerifiedToast));
            return;
        }

        // Both fields are trimmed, so input made only of spaces counts as empty.
        String name = wkVBinding.etName.getText() != null ? wkVBinding.etName.getText().toString().trim() : "";
        String idCard = wkVBinding.etIdCard.getText() != null ? wkVBinding.etIdCard.getText().toString().trim() : "";

        if (TextUtils.isEmpty(name)) {
            ToastUtils.getInstance().showToast(getString(ResourceIds.realnameNameEmpty));
            return;
        }
        if (TextUtils.isEmpty(idCard)) {
            ToastUtils.getInstance().showToast(getString(ResourceIds.realnameIdCardEmpty));
            return;
        }
        if (!ValidateUtils.isValidIdCard(idCard)) {
            ToastUtils.getInstance().showToast(getString(ResourceIds.realnameIdCardInvalid));
            return;
        }
        if (TextUtils.isEmpty(frontImage) || TextUtils.isEmpty(backImage)) {
            ToastUtils.getInstance().showToast(getString(ResourceIds.realnameImagesMissing));
            return;
        }

        // Submit is disabled before the upload so repeated taps cannot send duplicates.
        // onSubmitResult re-enables it only when an error message comes back.
        wkVBinding.btnSubmit.setEnabled(false);
        if (loadingPopup != null) loadingPopup.show();

        RealNameModel.getInstance().uploadIdCardImages(name, idCard, frontImage, backImage, (result, msg)->onSubmitResult(result,msg));
    }

    /**
     * 提交结果回调
     */
    private void onSubmitResult(RealNameResult result, String msg) {
        // The loading popup is dismissed only while the activity is alive, and after that no views
        // are touched once it is gone.
        if (loadingPopup != null && isActivityAlive()) loadingPopup.dismiss();
        if (!isActivityAlive()) return;
        // Any non-empty message is treated as failure and shown. An empty or null message counts
        // as success, whatever the result holds.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.getInstance().showToast(msg);
            wkVBinding.btnSubmit.setEnabled(true);
        } else {
            /**
             * 提交成功，刷新数据即可
             */
            refreshUserInfo();
        }
    }

    /**
     * True only when the activity is neither finishing nor destroyed. Callbacks check it before
     * touching views.
     */
    private boolean isActivityAlive() {
        if (isFinishing()) return false;
        return !isDestroyed();
    }
    /**
     * 判断缓存中的实名用户是否与当前登录用户一致
     */
    private boolean isSameUser(String uid) {
        UserInfoEntity userInfoEntity = AppConfig.getInstance().getUserInfo();
        // Returns true only when the cache is verified and its non-empty uid equals the given one.
        // A pending, rejected or unset status returns false, so the server is asked again.
        if (userInfoEntity.realname_status != null && userInfoEntity.realname_status == REAL_NAME_AUTHED) {
            if (TextUtils.isEmpty(userInfoEntity.uid)) {
                return false;
            }
            return TextUtils.equals(uid, userInfoEntity.uid);
        }
        return false;
    }

    /**
     * 加载图片到 ImageView，兼容 content:// URI、file:// URI 和文件路径
     */
    private void loadImageAsync(ImageView imageView, String imagePath) {
        if (TextUtils.isEmpty(imagePath) || imageView == null) return;
        // runOnUiThread runs the loader at once on the main thread and posts it from any other
        // thread, so picker callbacks on any thread are handled.
        runOnUiThread(() -> loadImageNow(imagePath, imageView));
    }

    /** 在 UI 线程加载 Glide 图片 */
    private void loadImageNow(String imagePath, ImageView imageView) {
        // The activity may have closed before a posted load runs, and Glide.with on a destroyed
        // activity throws.
        if (!isActivityAlive()) return;

        String trimmed = imagePath.trim();
        Object model;

        /**
         * 判断路径类型并解析
         */
        if (trimmed.startsWith("content://") || trimmed.startsWith("file://")) {
            /**
             * content:// 或 file:// URI
             */
            model = Uri.parse(trimmed);
        } else {
            /**
             * 普通文件路径，文件存在时按文件加载，否则按原路径加载
             */
            model = trimmed;
            // A plain path becomes a File only if it exists. For example, an existing
            // /sdcard/DCIM/a.jpg loads as a File, while a missing path stays a String. Any
            // exception during the check also leaves the String in place.
            try {
                File file = new File(trimmed);
                if (file.exists()) {
                    model = file;
                }
            } catch (Exception e) {
            }
        }

        // The model may be a Uri, a File or a String, and the shared display options come from
        // ImageOptions.
        Glide.with(this)
                .load(model)
                .j()
                .apply(ImageOptions.getInstance().getOptions())
                .into(imageView);
    }
}
