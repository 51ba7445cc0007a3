/*
 * Wraps the red packet endpoints in a singleton model that reports each outcome through a small
 * per-request callback interface. Every public method creates a RedPacketApi service through
 * WKBaseModel.createService, passes the resulting Observable to the inherited request method, and
 * supplies an anonymous net.RequestCallback that forwards onFail to onFailure and onSuccess to the
 * matching success method. The open and send calls first build a map of fields, serialize it with
 * fastjson and post it as a UTF-8 JSON body. A null callback is tolerated everywhere; the result
 * is then dropped.
 */
package com.chat.base.common;

import com.alibaba.fastjson.JSON;
import com.chat.base.base.WKBaseModel;
import com.chat.base.entity.RedPacketConfig;
import com.chat.base.entity.RedPacketDetail;
import com.chat.base.entity.RedPacketOpenResult;
import com.chat.base.entity.RedPacketSendRequest;
import com.chat.base.entity.RedPacketSendResult;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Private constructor plus the nested holder makes getInstance the only way to obtain the shared
 * instance.
 */
public class RedPacketModel extends WKBaseModel {
    private RedPacketModel() {
    }

    private static class Holder {
        private static final RedPacketModel INSTANCE = new RedPacketModel();
    }

    public static RedPacketModel getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Each callback pair mirrors one request: the success method receives the parsed entity, and
     * onFailure receives the code and message handed to onFail.
     */
    public interface RedPacketConfigCallback {
        void onConfigLoaded(RedPacketConfig config);

        void onFailure(int code, String msg);
    }

    public interface RedPacketDetailCallback {
        void onDetailLoaded(RedPacketDetail detail);

        void onFailure(int code, String msg);
    }

    public interface RedPacketOpenCallback {
        void onOpenSuccess(RedPacketOpenResult result);

        void onFailure(int code, String msg);
    }

    public interface RedPacketSendCallback {
        void onSendSuccess(RedPacketSendResult result);

        void onFailure(int code, String msg);
    }

    /**
     * No input is sent; the config entity reaches the caller only through the callback once
     * request delivers it.
     */
    public void loadConfig(RedPacketConfigCallback callback) {
        request(WKBaseModel.createService(RedPacketApi.class).getConfig(), new net.RequestCallback<RedPacketConfig>() {
            @Override
            public void onFail(int code, String msg) {
                if (callback != null) {
                    callback.onFailure(code, msg);
                }
            }

            @Override
            public void onSuccess(RedPacketConfig data) {
                if (callback != null) {
                    callback.onConfigLoaded(data);
                }
            }
        });
    }

    /**
     * The packet id goes out unchanged as the packetId query parameter.
     */
    public void loadDetail(String packetId, RedPacketDetailCallback callback) {
        request(WKBaseModel.createService(RedPacketApi.class).getDetail(packetId), new net.RequestCallback<RedPacketDetail>() {
            @Override
            public void onFail(int code, String msg) {
                if (callback != null) {
                    callback.onFailure(code, msg);
                }
            }

            @Override
            public void onSuccess(RedPacketDetail data) {
                if (callback != null) {
                    callback.onDetailLoaded(data);
                }
            }
        });
    }

    public void openPacket(String packetId, RedPacketOpenCallback callback) {
        Map<String, Object> params = new HashMap<>();
        // A null id is replaced by an empty string, so the packetId key is always present with a
        // string value.
        params.put("packetId", packetId == null ? "" : packetId);
        // Serializes the map with fastjson and labels the body as UTF-8 JSON, matching the raw
        // RequestBody parameter of the open endpoint.
        RequestBody body = RequestBody.create(JSON.toJSONString(params), MediaType.parse("application/json; charset=UTF-8"));
        request(WKBaseModel.createService(RedPacketApi.class).open(body), new net.RequestCallback<RedPacketOpenResult>() {
            @Override
            public void onFail(int code, String msg) {
                if (callback != null) {
                    callback.onFailure(code, msg);
                }
            }

            @Override
            public void onSuccess(RedPacketOpenResult data) {
                if (callback != null) {
                    callback.onOpenSuccess(data);
                }
            }
        });
    }

    /**
     * Copies six fields of sendRequest into the JSON body, substituting defaults so a null request
     * or null field still yields every key: text fields become empty strings, totalAmount 0.0 and
     * totalCount 0. For example, a request whose greeting and type are null is sent with greeting
     * "" and type "".
     */
    public void sendPacket(RedPacketSendRequest sendRequest, RedPacketSendCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("targetType", sendRequest == null || sendRequest.targetType == null ? "" : sendRequest.targetType);
        params.put("targetId", sendRequest == null || sendRequest.targetId == null ? "" : sendRequest.targetId);
        params.put("type", sendRequest == null || sendRequest.type == null ? "" : sendRequest.type);
        params.put("totalAmount", sendRequest == null ? 0.0 : sendRequest.totalAmount);
        params.put("totalCount", sendRequest == null ? 0 : sendRequest.totalCount);
        params.put("greeting", sendRequest == null || sendRequest.greeting == null ? "" : sendRequest.greeting);
        // Built the same way as the open body, so both POST calls share one encoding.
        RequestBody body = RequestBody.create(JSON.toJSONString(params), MediaType.parse("application/json; charset=UTF-8"));
        request(WKBaseModel.createService(RedPacketApi.class).send(body), new net.RequestCallback<RedPacketSendResult>() {
            @Override
            public void onFail(int code, String msg) {
                if (callback != null) {
                    callback.onFailure(code, msg);
                }
            }

            @Override
            public void onSuccess(RedPacketSendResult data) {
                if (callback != null) {
                    callback.onSendSuccess(data);
                }
            }
        });
    }
}
