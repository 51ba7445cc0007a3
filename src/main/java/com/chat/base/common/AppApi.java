/*
 * Declares a package-private Retrofit interface, so only code in this package can reference it,
 * where each method maps one GET endpoint to an RxJava Observable of the parsed response entity.
 */
package com.chat.base.common;

import com.chat.base.entity.AppModule;
import com.chat.base.entity.AppVersion;
import com.chat.base.entity.ChannelInfoEntity;
import com.chat.base.entity.WKAPPConfig;
import com.chat.base.entity.WKChannelState;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

interface AppApi {
    @GET("common/appconfig")
    Observable<WKAPPConfig> getAppConfig();

    @GET("common/appmodule")
    Observable<List<AppModule>> getAppModules();

    /**
     * Channel id and type travel as query parameters here, while getChannelInfo puts the same pair
     * into the URL path instead.
     */
    @GET("channel/state")
    Observable<WKChannelState> getChannelState(@Query("channel_id") String channelID, @Query("channel_type") byte channelType);

    @GET("channels/{channelID}/{channelType}")
    Observable<ChannelInfoEntity> getChannelInfo(@Path("channelID") String channelID, @Path("channelType") byte channelType);

    /**
     * The os and version fill path segments and versionCode is appended as a query string, for
     * example version_code=42.
     */
    @GET("common/appversion/{os}/{version}")
    Observable<AppVersion> getAppVersion(@Path("os") String os, @Path("version") String version, @Query("version_code") int versionCode);
}
