/*
 * Declares the Retrofit endpoints for the signed-in user's account data, profile and friend
 * relations; each call returns an RxJava Observable of the parsed response. Some paths are shared
 * and told apart only by HTTP verb. On user/online, the POST sends a JSON array of users and
 * returns a list, while the GET takes no body and returns users together with devices. On
 * user/blacklist/{uid}, the POST adds the user and the DELETE removes them.
 */
package app.realname;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chat.base.net.entity.CommonResponse;
import com.chat.uikit.enity.Device;
import com.chat.uikit.enity.MailListEntity;
import com.chat.uikit.enity.OnlineUser;
import com.chat.uikit.enity.OnlineUserAndDevice;
import com.chat.uikit.enity.UserInfo;
import com.chat.uikit.enity.UserQr;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface UserApi {
    @GET("user/devices/{device_id}")
    Observable<Device> getDevice(@Path("device_id") String device_id);

    /**
     * 设置自己的用户信息
     */
    @PUT("user/current")
    Observable<CommonResponse> updateCurrentUser(@Body JSONObject data);

    /**
     * 获取登录用户二维码
     */
    @GET("user/qrcode")
    Observable<UserQr> getQrCode();

    /**
     * 获取用户详情
     */
    @GET("users/{uid}")
    Observable<UserInfo> getUserInfo(@Path("uid") String uid, @Query("group_no") String group_no);

    /**
     * 删除好友
     */
    @DELETE("friends/{uid}")
    Observable<CommonResponse> deleteFriend(@Path("uid") String uid);


    /**
     * 获取用户设置的通讯录
     */
    @GET("user/maillist")
    Observable<List<MailListEntity>> getMailList();

    /**
     * 设置通讯录
     */
    @POST("user/maillist")
    Observable<CommonResponse> uploadMailList(@Body JSONArray jsonArray);

    /**
     * 好友在线状态
     */
    @POST("user/online")
    Observable<List<OnlineUser>> getOnlineUsers(@Body JSONArray jsonArray);

    /**
     * 移出黑名单
     */
    @DELETE("user/blacklist/{uid}")
    Observable<CommonResponse> removeFromBlacklist(@Path("uid") String uid);

    /**
     * 加入黑名单
     */
    @POST("user/blacklist/{uid}")
    Observable<CommonResponse> addToBlacklist(@Path("uid") String uid);

    /**
     * 修改好友备注
     */
    @PUT("friend/remark")
    Observable<CommonResponse> updateRemark(@Body JSONObject data);

    /**
     * 退出登录
     */
    @POST("user/quit")
    Observable<CommonResponse> logout();

    /**
     * 设置用户设置
     */
    @PUT("user/my/setting")
    Observable<CommonResponse> updateSetting(@Body JSONObject data);

    /**
     * 获取在线用户和设备列表信息
     */
    @GET("user/online")
    Observable<OnlineUserAndDevice> getOnlineUsersAndDevices();
}
