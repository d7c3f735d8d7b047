/*
 * Declares RxJava-returning Retrofit endpoints for uploading an avatar, patching a user, deleting
 * the account and querying status by email. It is consumed by UserProfileModel.
 */
package com.ixmemex.data.model.userProfile

import com.ixmemex.data.network.response.LoggedUserInfoResponse
import com.ixmemex.data.network.response.UploadImageResponse
import com.ixmemex.io.entities.User
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface UserProfileService {

  @Multipart
  @POST("/v1/other/avatar")
  fun uploadImage(@Part file: MultipartBody.Part): Single<UploadImageResponse>

  @PATCH("/v1/users/{userId}")
  fun updateUser(
      @Path("userId") userId: String,
      @Body user: User
  ): Single<LoggedUserInfoResponse>

  /**
   * Unlike the other paths, this one has no leading slash, so Retrofit resolves it against the
   * base URL's path rather than the host root.
   */
  @DELETE("v1/users/me")
  fun deleteAccount(): Completable

  @GET("/v1/users/status_with_email")
  fun getEmailStatus(@Query("email") email: String): Single<Any>
}
