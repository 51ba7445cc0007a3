/*
 * Public Retrofit interface for sign-in: a GET that reads the current status and a body-less POST
 * that performs the sign-in.
 */
package com.chat.base.common;

import com.chat.base.entity.SignInResult;
import com.chat.base.entity.SignInStatus;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;

public interface SignInApi {
    @GET("signin/status")
    Observable<SignInStatus> getStatus();

    @POST("signin/sign")
    Observable<SignInResult> signIn();
}
