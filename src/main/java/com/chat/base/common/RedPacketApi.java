/*
 * Public Retrofit interface for red packets: two GET calls read configuration and one packet's
 * detail by id, and two POST calls open and send packets.
 */
package com.chat.base.common;

import com.chat.base.entity.RedPacketConfig;
import com.chat.base.entity.RedPacketDetail;
import com.chat.base.entity.RedPacketOpenResult;
import com.chat.base.entity.RedPacketSendResult;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RedPacketApi {
    @GET("redpacket/config")
    Observable<RedPacketConfig> getConfig();

    @GET("redpacket/detail")
    Observable<RedPacketDetail> getDetail(@Query("packetId") String packetId);

    /**
     * Both POST calls take a ready-made RequestBody, so the caller picks the encoding and field
     * names.
     */
    @POST("redpacket/open")
    Observable<RedPacketOpenResult> open(@Body RequestBody body);

    @POST("redpacket/send")
    Observable<RedPacketSendResult> send(@Body RequestBody body);
}
