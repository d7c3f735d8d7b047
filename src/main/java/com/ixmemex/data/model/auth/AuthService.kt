package com.ixmemex.data.model.auth

import com.ixmemex.data.network.request.ChangePasswordRequest
import com.ixmemex.data.network.request.LoginRequest
import com.ixmemex.data.network.request.PhoneVerifyRequest
import com.ixmemex.data.network.request.SMSRequest
import com.ixmemex.data.network.response.LoggedUserInfoResponse
import com.ixmemex.data.network.response.LoginResponse
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface AuthService {
    /**
     * The login URL carries the query parameter os=android.
     */
    @POST("/v1/auth/login?os=android")
    fun login(@Body loginRequest: LoginRequest): Single<LoginResponse>

    @POST("/v1/users/send_verification_sms")
    fun sendSMS(@Body smsRequest: SMSRequest): Single<ResponseBody>

    @POST("/v1/auth/verify_phone")
    fun verifyPhone(@Body phoneVerifyRequest: PhoneVerifyRequest): Single<ResponseBody>

    @POST("/v1/users/change_password")
    fun changePassword(@Body changePasswordRequest: ChangePasswordRequest): Single<ResponseBody>

    @GET("/v1/users/info")
    fun getLoggedUserInfo(): Single<LoggedUserInfoResponse>

    /**
     * This is the same endpoint as getLoggedUserInfo, but as a suspend function that returns the
     * body directly and throws on failure.
     */
    @GET("/v1/users/info")
    suspend fun getUser(): LoggedUserInfoResponse
}
