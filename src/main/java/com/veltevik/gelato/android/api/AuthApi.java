package com.veltevik.gelato.android.api;

import com.veltevik.gelato.android.auth.dto.AuthRequest;
import com.veltevik.gelato.android.auth.dto.AuthResponse;
import com.veltevik.gelato.android.auth.dto.SocialAuthRequest;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Token calls on the auth host. Each passes its own Authorization header (the client's Basic
 * header), so OkHttpInterceptor leaves it in place; these paths are the ones the interceptor
 * exempts from its 401 refresh.
 */
public interface AuthApi {
    @POST("oauth/token")
    Single<Response<AuthResponse>> signin(@Body AuthRequest request, @Header("Authorization") String authorization);

    @POST("social/signin")
    Single<Response<AuthResponse>> socialSignin(@Body SocialAuthRequest request, @Header("Authorization") String authorization);

    @POST("social/signup")
    Single<Response<AuthResponse>> socialSignup(@Body SocialAuthRequest request, @Header("Authorization") String authorization);
}
