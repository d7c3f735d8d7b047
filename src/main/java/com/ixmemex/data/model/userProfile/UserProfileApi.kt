/*
 * Declares suspend Retrofit endpoints for reading and updating the logged-in user, managing their
 * photos and uploading selfie or avatar images, and builds the client that serves them. buildApi
 * joins a Gson-converting Retrofit instance to an OkHttp client. Two network interceptors on that
 * client run on every call in order: the first adds a bearer token read from shared preferences,
 * and the second rewrites the caching headers of the response.
 */
package com.ixmemex.data.model.userProfile

import android.content.Context
import com.ixmemex.BuildConfig
import com.ixmemex.appContext
import com.ixmemex.data.network.response.LoggedUserInfoResponse
import com.ixmemex.data.network.response.UploadImageResponse
import com.ixmemex.io.entities.User
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import java.util.concurrent.TimeUnit

interface UserProfileApi {

  @GET("/v1/users/info")
  suspend fun getUserInfo(): LoggedUserInfoResponse

  @PATCH("/v1/users/{userId}")
  suspend fun updateUser(@Path("userId") userId: String, @Body user: User): LoggedUserInfoResponse

  /**
   * This overload sends a free-form map as the PATCH body, so callers can send only chosen fields
   * instead of a whole serialised User.
   */
  @PATCH("/v1/users/{userId}")
  suspend fun updateUser(@Path("userId") userId: String, @Body paramsHashMap: HashMap<String, Any>): LoggedUserInfoResponse

  @POST("/v1/users/photo/{name}/set_primary")
  suspend fun setAsPrimary(@Path("name") name: String): LoggedUserInfoResponse

  @DELETE("/v1/users/photo/{name}")
  suspend fun deletePhoto(@Path("name") name: String): LoggedUserInfoResponse

  @Multipart
  @POST("/v1/other/selfie")
  suspend fun uploadSelfie(@Part file: MultipartBody.Part): UploadImageResponse

  @Multipart
  @POST("/v1/other/avatar")
  suspend fun uploadPhoto(@Part file: MultipartBody.Part): UploadImageResponse


  companion object {

    fun buildApi(): UserProfileApi = Retrofit.Builder()
        .baseUrl(BuildConfig.API_URL)
        .client(getClient())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(UserProfileApi::class.java)


    private fun getClient(): OkHttpClient {
      val builder = OkHttpClient.Builder()
      builder.connectTimeout(10L, TimeUnit.SECONDS)
      builder.readTimeout(10L, TimeUnit.SECONDS)
      builder.writeTimeout(10L, TimeUnit.SECONDS)
      builder.addNetworkInterceptor(AuthInterceptor())
      builder.addNetworkInterceptor(CacheControlInterceptor())
      // These later calls replace the earlier timeout values, so the client ends up with a 20 s
      // connect timeout, a 180 s read timeout and a 360 s write timeout.
      builder.readTimeout(180L, TimeUnit.SECONDS)
      builder.connectTimeout(20L, TimeUnit.SECONDS)
      builder.writeTimeout(360L, TimeUnit.SECONDS)
      return builder.build()
    }

    private class AuthInterceptor : Interceptor {
      override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request()
            .newBuilder()

        // The token is read again on each request from the private prefs file named after the
        // package. A missing key falls back to an empty string, and then no Authorization header
        // is added.
        val accessToken: String = appContext
            .getSharedPreferences("${appContext.packageName}_shared_prefs", Context.MODE_PRIVATE)
            .getString("access_token", "")!!

        if (accessToken.isNotEmpty()) {
          // Double quotes are stripped from the stored token, so a stored value of "\"abc\"" is
          // sent as "Bearer abc".
          builder.addHeader("Authorization", "Bearer ${accessToken.replace("\"", "")}")
        }

        return chain.proceed(builder.build())
      }
    }

    private class CacheControlInterceptor : Interceptor {
      override fun intercept(chain: Interceptor.Chain): Response {
        var response = chain.proceed(chain.request())
        val cacheControl = response.header("Cache-Control")
        if (cacheControl == null || cacheControl.contains("no-store") || cacheControl.contains("no-cache") ||
            cacheControl.contains("must-revalidate") || cacheControl.contains("max-age=0")) {
          response = response.newBuilder()
              .removeHeader("Pragma")
              .header("Cache-Control", "public, max-age=1")
              .build()
        }
        return response
      }
    }
  }
}
