/*
 * Declares the Retrofit endpoints for identity verification: a POST that sends the applicant's
 * JSON body, and a GET that reads back the current verification status.
 */
package app.realname;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.rxjava3.core.Observable;

import entity.RealNameResult;
import entity.RealNameStatus;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface RealNameApi {
    /**
     * 提交实名认证申请
     * POST /user/realname/apply
     */
    @POST("user/realname/apply")
    Observable<RealNameResult> applyRealName(@Body JSONObject jsonObject);

    /**
     * 查询实名认证状态
     * GET /user/realname/status
     */
    @GET("user/realname/status")
    Observable<RealNameStatus> getStatus();
}
