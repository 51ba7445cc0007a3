/*
 * Runs identity verification for the logged-in user in three stages: each ID card photo is
 * uploaded in turn, and the two resulting URLs are then sent with the name and ID number as a
 * verification application. uploadIdCardImages chains these stages through nested callbacks, so
 * each request starts only after the previous one reports success, and the first failure ends the
 * chain. submitRealName and getRealNameStatus can also be called on their own; both build a
 * RealNameApi service through the inherited createService and request helpers. Each path reports
 * to the caller through one callback, with either a result or an error message, and a null
 * callback is tolerated.
 */
package app.realname;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseModel;
import com.chat.base.config.AppConfig;

import chat.upload.FileUploadModel;

import network.RequestCallback;

import entity.RealNameResult;
import entity.RealNameStatus;

/**
 * 实名认证Model
 * <p>
 * 流程：获取上传地址 → 上传身份证正/反面图片 → 提交实名认证申请
 */
public class RealNameModel extends WKBaseModel {
    /**
     * Private, so the one shared instance can only be reached through getInstance.
     */
    private RealNameModel() {
    }

    /**
     * Holder idiom: the instance is created when getInstance first touches this class, and JVM
     * class initialization guarantees that happens once.
     */
    private static class InstanceHolder {
        private static final RealNameModel INSTANCE = new RealNameModel();
    }

    public static RealNameModel getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * On success result is set and errorMsg is null; on every failure result is null and errorMsg
     * carries the reason.
     */
    public interface SubmitCallback {
        void onResult(RealNameResult result, String errorMsg);
    }

    /**
     * Same convention as SubmitCallback: a status with a null message on success, and a null
     * status with a message on failure.
     */
    public interface StatusCallback {
        void onStatus(RealNameStatus status, String errorMsg);
    }

    /**
     * 提交实名认证申请
     */
    public void submitRealName(String realName, String idCardNo, String idCardFrontUrl, String idCardBackUrl, SubmitCallback callback) {
        // These keys form the request body; the two image arguments must already be uploaded URLs,
        // not local file paths.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("realName", realName);
        jsonObject.put("idCardNo", idCardNo);
        jsonObject.put("idCardFront", idCardFrontUrl);
        jsonObject.put("idCardBack", idCardBackUrl);

        RealNameApi api = createService(RealNameApi.class);
        request(api.applyRealName(jsonObject), new RequestCallback<RealNameResult>() {
            @Override
            public void onSuccess(RealNameResult result) {
                if (callback != null) callback.onResult(result, null);
            }

            @Override
            public void onFailure(int code, String msg) {
                // The numeric failure code is dropped here, so callers only ever see the message
                // text.
                if (callback != null) callback.onResult(null, msg);
            }
        });
    }

    /**
     * 查询实名认证状态
     */
    public void getRealNameStatus(StatusCallback callback) {
        RealNameApi api = createService(RealNameApi.class);
        request(api.getStatus(), new RequestCallback<RealNameStatus>() {
            @Override
            public void onSuccess(RealNameStatus status) {
                if (callback != null) callback.onStatus(status, null);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (callback != null) callback.onStatus(null, msg);
            }
        });
    }

    /**
     * 上传身份证正面和反面图片，上传成功后自动提交实名认证
     *
     * @param realName     真实姓名
     * @param idCardNo     身份证号
     * @param frontLocalPath 正面图本地路径
     * @param backLocalPath  反面图本地路径
     * @param callback     提交回调
     */
    public void uploadIdCardImages(String realName, String idCardNo, String frontLocalPath, String backLocalPath, SubmitCallback callback) {
        // Without a uid no upload path can be built, so the method reports a not-logged-in error
        // and stops before any network call.
        String uid = AppConfig.getInstance().getUid();
        if (TextUtils.isEmpty(uid)) {
            if (callback != null) callback.onResult(null, "未登录");
            return;
        }

        // 上传路径按用户 uid 区分
        String frontPath = "/" + uid + "/idcard_front.jpg";
        // File names are fixed per user, so a uid of 42 gives /42/idcard_front.jpg and
        // /42/idcard_back.jpg, and a repeated attempt targets the same paths again.
        String backPath = "/" + uid + "/idcard_back.jpg";

        // 获取正面上传地址
        FileUploadModel.getInstance().getKycUploadUrl(frontPath, new FileUploadModel.UrlCallback() {
            @Override
            public void onUrlReceived(String relativeUrl) {
                // 上传正面图
                FileUploadModel.getInstance().uploadLocalFile(relativeUrl, frontLocalPath, new FileUploadModel.UploadCallback() {
                    @Override
                    public void onUploaded(String cdnUrl) {
                        // An empty CDN URL counts as a failure even though onUploaded fired,
                        // because that URL is what the application sends later.
                        if (TextUtils.isEmpty(cdnUrl)) {
                            if (callback != null) callback.onResult(null, "身份证正面上传失败");
                            return;
                        }
                        // 上传正面成功，继续上传反面
                        FileUploadModel.getInstance().getKycUploadUrl(backPath, new FileUploadModel.UrlCallback() {
                            // The back image's upload address is requested only after the front
                            // upload has succeeded, so the two uploads never overlap.
                            @Override
                            public void onUrlReceived(String backRelativeUrl) {
                                FileUploadModel.getInstance().uploadLocalFile(backRelativeUrl, backLocalPath, new FileUploadModel.UploadCallback() {
                                    @Override
                                    public void onUploaded(String backCdnUrl) {
                                        // When this check passes, cdnUrl from the outer callback
                                        // and backCdnUrl are both known; they go to
                                        // submitRealName, whose result reaches the same callback.
                                        if (TextUtils.isEmpty(backCdnUrl)) {
                                            if (callback != null) callback.onResult(null, "身份证反面上传失败");
                                            return;
                                        }
                                        // 两张都上传成功，提交实名认证
                                        submitRealName(realName, idCardNo, cdnUrl, backCdnUrl, callback);
                                    }

                                    @Override
                                    public void onFailed() {
                                        if (callback != null) callback.onResult(null, "身份证反面上传失败");
                                    }
                                });
                            }

                            @Override
                            public void onError(String msg) {
                                // The server's message is preferred, and the fixed fallback text
                                // is used only when that message is null or empty.
                                if (callback != null) callback.onResult(null, TextUtils.isEmpty(msg) ? "获取反面上传地址失败" : msg);
                            }
                        });
                    }

                    @Override
                    public void onFailed() {
                        if (callback != null) callback.onResult(null, "身份证正面上传失败");
                    }
                });
            }

            @Override
            public void onError(String msg) {
                if (callback != null) callback.onResult(null, TextUtils.isEmpty(msg) ? "获取正面上传地址失败" : msg);
            }
        });
    }
}
