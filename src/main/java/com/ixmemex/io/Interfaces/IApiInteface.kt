/*
 * Declares the Retrofit endpoints of the backend REST API, each returning an unexecuted Call that
 * the caller runs or enqueues. The companion Factory builds a working client that converts JSON
 * with Gson and resolves these relative paths against BuildConfig.API_URL. The no-argument
 * create() only tags requests with the "appos" header. create(context) also reads the saved access
 * token for each request and sends it as a Bearer token, with longer timeouts. Result is a sealed
 * success-or-error wrapper for callers.
 */
package com.ixmemex.io.Interfaces

import android.content.Context

import com.google.gson.Gson
import com.ixmemex.BuildConfig
import com.ixmemex.data.network.response.LoggedUserInfoResponse
import com.ixmemex.data.network.response.LoginResponse
import com.ixmemex.data.preference.PreferenceManager
import com.ixmemex.io.ChurchesList
import com.ixmemex.io.entities.denominations.DenominationsResponse
import com.ixmemex.ui.whatisnew.AvailableVersion

import java.util.HashMap
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface IApiInteface {

   @GET("/v1/versions/current")
   fun getVersions(): Call<AvailableVersion>

   /**
    * The fixed os=android query is sent with every login, in addition to any query parameters
    * Retrofit adds.
    */
   @POST("/v1/auth/login?os=android")
   fun login(@Body params: HashMap<String, String>): Call<LoginResponse>

   /**
    * Retrofit sends one "near" parameter per list element, in list order, so a two-element list
    * becomes near=a&near=b.
    */
   @GET("/v1/churches")
   fun getChurches(@Query("near") near:List<Double>): Call<ChurchesList>

   @GET("/v1/users/status_with_email")
   fun getEmailStatus(@Query("email") email: String): Call<Any>

   @POST("/v1/auth/register")
   fun register(@Body params: HashMap<String, Any?>): Call<LoginResponse>

   @POST("/v1/auth/verify")
   fun checkVerificationCode(@Body params: HashMap<String, String>): Call<Any>

   @POST("/v1/auth/send_verification_link")
   fun sendVerificationLink(@Body params: HashMap<String, String>): Call<Any>

   @POST("/v1/users/send_verification_sms")
   fun sendVerificationSMS(): Call<Any>

   @PATCH("/v1/users/with_code")
   fun resetPassword(@Body params: HashMap<String, String>): Call<Any>

   @POST("/v1/auth/forgot_password")
   fun forgotPassword(@Body params: HashMap<String, String>): Call<Any>

   @GET("/v1/users/{userId}")
   fun getUserById(@Path("userId") userId: String): Call<LoggedUserInfoResponse>

   /**
    * Kotlin callers that omit the argument send limit=100.
    */
   @GET("/v1/denominations")
   fun getDenominations(@Query("limit") limit: Int = 100): Call<DenominationsResponse>

   @PATCH("/v1/users/{userId}")
   fun updateUser(@Path("userId") userId: String, @Body params: HashMap<String, Any>): Call<LoggedUserInfoResponse>

   @POST("/v1/users/buy_premium")
   fun byPremium(@Body params: HashMap<String, String>): Call<LoggedUserInfoResponse>

   @POST("/v1/auth/refresh-token")
   fun refreshToken(@Body params: HashMap<String, String>): Call<Any>

   /**
    * Because R is covariant, Error, typed as Result<Nothing>, can be returned wherever any
    * Result<R> is expected.
    */
   sealed class Result<out R> {

      // T is bounded by Any, so a Success can never hold null.
      data class Success<out T : Any>(val data: T) : Result<T>()
      data class Error(val exception: Exception) : Result<Nothing>()
   }

   companion object Factory {
      /**
       * Builds a client without an Authorization header, for calls made before login, using
       * OkHttp's default timeouts.
       */
      fun create(): IApiInteface {
         return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(BuildConfig.API_URL)
            .client(
               OkHttpClient.Builder()
                  .addNetworkInterceptor { chain ->
                     val request = chain.request().newBuilder()
                        .apply {
                           // The network interceptor runs for each request sent on the wire, so
                           // every call made through this client carries this header.
                           addHeader("appos", "android")
                        }
                        .build()

                     chain.proceed(request)
                  }
                  .build()
            )
            .build()
            .create(IApiInteface::class.java)
      }

      /**
       * The token is read inside the interceptor rather than once at creation. A token saved after
       * this client is built is therefore used on the next request without rebuilding the client.
       */
      fun create(context: Context): IApiInteface {
         return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(BuildConfig.API_URL)
            .client(
               OkHttpClient.Builder()
                  .connectTimeout(180L, TimeUnit.SECONDS)
                  .readTimeout(180L, TimeUnit.SECONDS)
                  .writeTimeout(180L, TimeUnit.SECONDS)
                  .addNetworkInterceptor { chain ->
                     val request = chain.request().newBuilder()
                        .apply {
                           // If the key is missing, the empty default makes the check below skip
                           // the Authorization header.
                           val accessToken = PreferenceManager(context, Gson()).getString("access_token","")
                           if (accessToken.isNotEmpty()) {
                              // Any double quotes in the stored value are removed, so the header
                              // reads Bearer followed by the bare token.
                              addHeader("Authorization", "Bearer ${accessToken.replace("\"", "")}")
                           }
                           addHeader("appos", "android")
                        }
                        .build()

                     chain.proceed(request)
                  }
                  .build()
            )
            .build()
            .create(IApiInteface::class.java)
      }
   }

}
