/*
 * Exposes the sign-in endpoints through a singleton model with one callback interface per request.
 * Each method creates a SignInApi service via WKBaseModel.createService, passes the Observable to
 * the inherited request method, and adapts the net.RequestCallback result to the caller's
 * callback, forwarding onFail to onFailure and onSuccess to the success method. A null callback is
 * accepted and the outcome is discarded.
 */
package com.chat.base.common;

import com.chat.base.base.WKBaseModel;
import com.chat.base.entity.SignInResult;
import com.chat.base.entity.SignInStatus;

public class SignInModel extends WKBaseModel {
    private SignInModel() {
    }

    private static class Holder {
        private static final SignInModel INSTANCE = new SignInModel();
    }

    public static SignInModel getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Status and sign-in results use separate callbacks so each success method receives its own
     * entity type.
     */
    public interface SignInStatusCallback {
        void onStatusLoaded(SignInStatus status);

        void onFailure(int code, String msg);
    }

    public interface SignInResultCallback {
        void onSignInResult(SignInResult result);

        void onFailure(int code, String msg);
    }

    public void loadStatus(SignInStatusCallback callback) {
        request(WKBaseModel.createService(SignInApi.class).getStatus(), new net.RequestCallback<SignInStatus>() {
            @Override
            public void onFail(int code, String msg) {
                if (callback != null) {
                    callback.onFailure(code, msg);
                }
            }

            @Override
            public void onSuccess(SignInStatus data) {
                if (callback != null) {
                    callback.onStatusLoaded(data);
                }
            }
        });
    }

    /**
     * Posts with no body or parameters; the server works out who is signing in, and the result or
     * failure code comes back through the callback.
     */
    public void signIn(SignInResultCallback callback) {
        request(WKBaseModel.createService(SignInApi.class).signIn(), new net.RequestCallback<SignInResult>() {
            @Override
            public void onFail(int code, String msg) {
                if (callback != null) {
                    callback.onFailure(code, msg);
                }
            }

            @Override
            public void onSuccess(SignInResult data) {
                if (callback != null) {
                    callback.onSignInResult(data);
                }
            }
        });
    }
}
