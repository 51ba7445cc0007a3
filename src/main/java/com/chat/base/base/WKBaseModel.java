/*
 * Keeps one Retrofit instance shared by all subclasses, built on first use from
 * AvatarUrls.BASE_URL by createService. request subscribes to a service call on an IO thread and
 * relays the outcome to a RequestCallback on the main looper. HTTP errors become a status code and
 * message, taken from the error body when it has them.
 */
package com.chat.base.base;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.chat.base.config.AppConfig;
import com.chat.base.config.AvatarUrls;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import net.RequestCallback;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Base of the models: builds the API services on the base URL setting and runs their calls.
 */
public class WKBaseModel {
    /**
     * Static and shared by every model; read and written only inside the synchronized
     * createService, with retrofitBaseUrl recording the URL it was built for.
     */
    private static Retrofit retrofit;
    private static String retrofitBaseUrl;

    protected WKBaseModel() {
    }

    /**
     * Every request carries header "token" with the current user's token. The Retrofit instance is
     * rebuilt when AvatarUrls.BASE_URL has changed since the last call.
     */
    public static synchronized <T> T createService(Class<T> service) {
        String baseUrl = AvatarUrls.BASE_URL;
        // Rebuilt when missing or when BASE_URL differs from the URL it was built with; services
        // created earlier keep the old client and URL.
        if (retrofit == null || !baseUrl.equals(retrofitBaseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        // Read on every request, so a token change after the build applies without
                        // a rebuild; a null token sends an empty header.
                        String token = AppConfig.getInstance().getToken();
                        Request.Builder builder = chain.request().newBuilder();
                        builder.header("token", token == null ? "" : token);
                        return chain.proceed(builder.build());
                    })
                    .build();
            // Retrofit's builder throws if the base URL's path does not end in '/'.
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            retrofitBaseUrl = baseUrl;
        }
        return retrofit.create(service);
    }

    /**
     * Runs the call on an IO thread and answers on the main thread, once: onSuccess with the body,
     * or onFail with the server's status/msg (error body {"status":..,"msg":..}), else the HTTP
     * code and message, or -1 and the exception's message when no answer came.
     */
    public <T> void request(Observable<T> observable, RequestCallback<T> callback) {
        // Subscribing starts the call here; request returns before any answer arrives.
        observable.subscribeOn(Schedulers.io()).subscribe(new Observer<T>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(T t) {
                // A new main-looper Handler posts the callback, so onSuccess always runs on the
                // main thread, after request has returned.
                new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(t));
            }

            @Override
            public void onError(Throwable e) {
                int code = -1;
                String msg = e.getMessage();
                if (e instanceof HttpException) {
                    HttpException httpException = (HttpException) e;
                    code = httpException.code();
                    msg = httpException.message();
                    try {
                        // An error body can be read only once, so it is consumed here; with no
                        // response or no body, the HTTP code and message stay.
                        ResponseBody errorBody = httpException.response() == null ? null : httpException.response().errorBody();
                        String text = errorBody == null ? null : errorBody.string();
                        if (!TextUtils.isEmpty(text)) {
                            // Valid JSON that is not an object keeps the HTTP values, and text
                            // that is not JSON throws into the catch below.
                            JsonElement element = JsonParser.parseString(text);
                            if (element.isJsonObject()) {
                                JsonObject json = element.getAsJsonObject();
                                // Example: HTTP 400 with {"status":1001,"msg":"no"} gives
                                // onFail(1001, "no"). If status is not a number, getAsInt throws
                                // before msg is read, so both HTTP values stay.
                                if (json.has("status") && json.get("status").isJsonPrimitive()) {
                                    code = json.get("status").getAsInt();
                                }
                                if (json.has("msg") && json.get("msg").isJsonPrimitive()) {
                                    msg = json.get("msg").getAsString();
                                }
                            }
                        }
                    } catch (Exception ignored) {
                        // Not a JSON error body: the HTTP code and message stand.
                    }
                }
                final int failCode = code;
                // Copied into finals for the lambda; a null message becomes "", so onFail never
                // receives null.
                final String failMsg = msg == null ? "" : msg;
                new Handler(Looper.getMainLooper()).post(() -> callback.onFail(failCode, failMsg));
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
