/*
 * Turns UserProfileService calls into Rx streams for callers. Each result goes through the base
 * model's API error check and applySchedulers. Responses are then reduced to the value the caller
 * needs, such as the uploaded image name or the updated User.
 */
package com.ixmemex.data.model.userProfile

import com.ixmemex.data.model.BaseModel
import com.ixmemex.io.entities.User
import com.ixmemex.utils.extensions.applySchedulers
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import javax.inject.Inject

class UserProfileModel @Inject constructor(private val service: UserProfileService) : BaseModel() {

  fun upload(picturePath: String): Single<String> {
    val file = File(picturePath)
    // The whole file is sent as a form part named "file" under its own file name with a generic
    // image type. The stream then yields only the name returned by the server.
    val image = RequestBody.create("image/*".toMediaTypeOrNull(), file)
    val formData = MultipartBody.Part.createFormData("file", file.name, image)
    return applySchedulers(service.uploadImage(formData).checkApiErrorSingle().map { it.name })
  }

  fun updateUser(userId: String, user: User): Single<User> =
      applySchedulers(service.updateUser(userId, user).checkApiErrorSingle().map { it.result })

  fun deleteAccount(): Completable =
      applySchedulers(service.deleteAccount().checkApiErrorCompletable())

  fun getEmailStatus(email: String): Single<Any> =
      applySchedulers(service.getEmailStatus(email).checkApiErrorSingle())

}
