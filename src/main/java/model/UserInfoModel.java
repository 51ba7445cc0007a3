/*
 * Loads a user's profile from the app server and passes it to a callback. getUserInfo sends the
 * request through WKBaseModel.request. When the profile belongs to the logged-in user, it is
 * written into AppConfig before the caller is told, so code reading AppConfig already sees it when
 * the callback runs.
 */
package model;

import android.text.TextUtils;

import com.chat.base.base.WKBaseModel;
import com.chat.base.config.AppConfig;
import com.chat.base.entity.UserInfoEntity;
import com.chat.uikit.enity.UserInfo;

import app.realname.UserApi;

/**
 * Fetches users (users/{uid}); fetching the current user also refreshes AppConfig's cached user.
 */
public class UserInfoModel extends WKBaseModel {
    private static final UserInfoModel INSTANCE = new UserInfoModel();

    private UserInfoModel() {
    }

    public static UserInfoModel getInstance() {
        return INSTANCE;
    }

    /**
     * groupNo may be null (no group context). The callback gets code 200 and the user, or the
     * failure code and message with a null user.
     */
    public void getUserInfo(String uid, String groupNo, IUserInfoCallback callback) {
        request(createService(UserApi.class).getUserInfo(uid, groupNo), new net.RequestCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                // A null body or another user's profile leaves AppConfig unchanged.
                if (data != null && TextUtils.equals(uid, AppConfig.getInstance().getLoginUid())) {
                    AppConfig.getInstance().setUserInfo(data);
                }
                // A null callback is allowed; the request and the AppConfig update still happen.
                if (callback != null) callback.onResult(200, "", data);
            }

            @Override
            public void onFail(int code, String msg) {
                if (callback != null) callback.onResult(code, msg, null);
            }
        });
    }

    public interface IUserInfoCallback {
        void onResult(int code, String msg, UserInfoEntity userInfo);
    }
}
