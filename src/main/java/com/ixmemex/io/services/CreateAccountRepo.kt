/*
 * Handles sign-up, email status checks and profile and photo requests for the current user. The
 * callback methods send requests through the APIService client and turn each Retrofit reply into
 * an IApiInteface.Result for the caller's lambda, recording transport failures in Crashlytics
 * first. The suspend methods call UserProfileApi directly and let its exceptions reach the caller,
 * except the no-argument updateUser. A successful sign-up stores the token and user metadata in
 * preferences before the caller is told. Photo uploads turn a Uri into a file path, then send the
 * file as a multipart "file" part, and ProgressRequestBody reports percent progress as bytes are
 * written.
 */
package com.ixmemex.io.services

import android.database.Cursor
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.MediaStore

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.ixmemex.App
import com.ixmemex.appContext
import com.ixmemex.data.model.BaseModel
import com.ixmemex.data.model.auth.UserSession
import com.ixmemex.data.model.userProfile.UserProfileApi
import com.ixmemex.data.network.response.LoginResponse
import com.ixmemex.data.network.response.UploadImageResponse
import com.ixmemex.data.preference.PreferenceManager
import com.ixmemex.io.Interfaces.IApiInteface
import com.ixmemex.io.entities.Token
import com.ixmemex.io.entities.User
import com.ixmemex.ui.profile.UserProfileMetadata

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CreateAccountRepo:BaseModel()
{
    private val api = APIService.Factory.create()
    private val userProfileApi = UserProfileApi.buildApi()

    fun signUp(email:String, password:String,resultAction: (IApiInteface.Result<LoginResponse>) -> Unit)
    {
        val callback = buildSignUpCallback(resultAction)
        api.signUp(email,password,callback)
    }

    /**
     * The success branch saves the token and user metadata before calling resultAction, so the
     * session is already stored when the caller goes on.
     */
    private fun buildSignUpCallback(resultAction: (IApiInteface.Result<LoginResponse>) -> Unit)
        = object : Callback<LoginResponse> {
        // Runs when no HTTP reply arrives, for example a network error. The throwable's message is
        // wrapped in a plain Exception, so only that text reaches the caller.
        override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(t)

            resultAction(IApiInteface.Result.Error(Exception(t.message)))
        }

        override fun onResponse(call: Call<LoginResponse>, response: Response<LoginResponse>) {
            if (response.isSuccessful) {
                saveToken(response.body()!!.result.token)
                UserSession.saveUserMetadata(response.body()!!.result.user, PreferenceManager(appContext, Gson()))
                resultAction(IApiInteface.Result.Success(response.body()!!))
            } else {
                // Any non-success status goes through parserError, which reads a JSON object
                // body and passes any other body on as it is.
                val error = Exception(parserError(response.errorBody()?.string()))
                resultAction(IApiInteface.Result.Error(error))
            }
        }
    }

    /**
     * Returns the "message" field with its quotes stripped, e.g. {"message":"Email taken"} gives
     * Email taken; a missing field gives the text null, and a body that is no JSON object is
     * returned as it is.
     */
    internal fun parserError(errorBody: String?): String {
        // A null body also lands in the catch and comes back as empty text, so the caller always
        // gets a String.
        val jo = try { JsonParser().parse(errorBody).asJsonObject } catch (e: Exception) { return errorBody.orEmpty() }

        val errorMessage = jo["message"].toString()
        return errorMessage.replace("\"", "")
    }

    /**
     * A new PreferenceManager is built on every call, so nothing from here stays in memory between
     * calls.
     */
    internal fun saveToken(token: Token) {
        UserSession.saveTokenMetadata(token, PreferenceManager(appContext, Gson()))
    }

    fun checkEmailExists(email: String, resultAction: (IApiInteface.Result<Boolean>) -> Unit) {
        val callback = buildEmailExistCallback(resultAction)
        api.getEmailStatus(email,callback)
    }

    private fun buildEmailExistCallback(resultAction: (IApiInteface.Result<Boolean>) -> Unit)
        = object : Callback<Any> {
        override fun onFailure(call: Call<Any>, t: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(t)
            resultAction(IApiInteface.Result.Error(Exception(t.message)))
        }

        override fun onResponse(call: Call<Any>, response: Response<Any>) {
            if (response.isSuccessful) {
                // true only when the body reports a confirmed (active) address.
                resultAction(IApiInteface.Result.Success((response.body() as? Map<*, *>)?.get("chatResult") == "active"))
            } else {
                val error = Exception(parserError(response.errorBody()?.string()))
                resultAction(IApiInteface.Result.Error(error))
            }
        }
    }

    /**
     * Both overloads read the id from UserProfileMetadata.user. If the user or its id is null,
     * this throws before any request is sent, so the cached user must be loaded first, for example
     * by updateUser().
     */
    suspend fun updateUser(paramsHashMap: HashMap<String, Any>) =
        userProfileApi.updateUser(UserProfileMetadata.user!!.id!!, paramsHashMap)

    suspend fun updateUser(user:User) =
        userProfileApi.updateUser(UserProfileMetadata.user!!.id!!, user)

    /**
     * Refreshes the cached UserProfileMetadata.user from the server. Any exception is caught here,
     * so a failed call leaves the earlier cached value in place and the caller is not told.
     */
    suspend fun updateUser() {
        try {
            val user = userProfileApi.getUserInfo()
            UserProfileMetadata.user = user.result
        } catch (e: Exception) {
            e.message
        }
    }

    suspend fun uploadSelfie(
        imageFile: File,
        progress:(Int)->Unit ): UploadImageResponse {
        // Wraps the file so the progress callback gets percent values while OkHttp writes the
        // request body.
        val body = ProgressRequestBody(imageFile,progress)
        val filePart = MultipartBody.Part.createFormData("file", imageFile.name, body)

        return userProfileApi.uploadSelfie(filePart)
    }

    suspend fun uploadPhoto(
        picturePath: Uri,
        progress: ((Int)->Unit)? = null): UploadImageResponse
    {

        // getRealPathFromUri returns null when the query fails or the row has no data column;
        // the Uri's own file path is used then.
        val photo = File(getRealPathFromUri(picturePath) ?: getFilePath(picturePath))
        val body = ProgressRequestBody(photo,progress)
        val filePart = MultipartBody.Part.createFormData("file", photo.name, body)
        return userProfileApi.uploadPhoto(filePart)
    }

    /**
     * Asks the content resolver for the MediaStore DATA column. It returns null if the query
     * throws or gives no cursor. A missing column, or an empty result where getString fails, is
     * caught and also gives null. The finally block closes any cursor that was opened.
     */
    fun getRealPathFromUri(contentUri: Uri): String? {
        var cursor:Cursor? = null
        val column = MediaStore.Images.Media.DATA
        try {
            cursor = App.app.contentResolver.query(contentUri, arrayOf(column), null, null, null)
        } catch (e: Exception) {
            return null
        }

        return try {
            val column_index = cursor?.getColumnIndexOrThrow(column)
            cursor?.moveToFirst()

            cursor?.getString(column_index!!)
        } catch (e: Exception) {
            null
        } finally {
            cursor?.close()

        }
    }

    /**
     * Uploads without progress reporting. It uses only getFilePath, not the content-resolver
     * lookup that uploadPhoto tries first.
     */
    suspend fun upload(picturePath: Uri): UploadImageResponse {

        val path = getFilePath(picturePath)
        val file = File(path)
        val MEDIA_TYPE = "image/*".toMediaTypeOrNull()
        val fileBody = file.asRequestBody(MEDIA_TYPE)
        val fileToUpload = MultipartBody.Part.createFormData("file", file.name, fileBody)

        return userProfileApi.uploadPhoto(fileToUpload)
    }

    /**
     * For document Uris, an id such as "image:42" splits into ["image", "42"], and 42 is looked up
     * as an _ID in external MediaStore images. Any other Uri uses its own path.
     */
    fun getFilePath(uri: Uri): String {
        var path: String? = ""
        if (DocumentsContract.isDocumentUri(appContext, uri)) {
            val wholeID: String
            wholeID = DocumentsContract.getDocumentId(uri)
            // Split at colon, use second item in the array
            val ids = wholeID.split(":".toRegex()).toTypedArray()
            // An id that does not split into exactly two parts, or a lookup that finds no row,
            // leaves path as the empty string it started with.
            if (ids.size == 2) {
                val id = ids[1]

                val column = arrayOf(MediaStore.Images.Media.DATA)
                val sel = MediaStore.Images.Media._ID + "=?"

                val cursor = appContext.contentResolver.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    column, sel, arrayOf(id), null
                )!!
                val columnIndex = cursor.getColumnIndex(column[0])

                if (cursor.moveToFirst()) {
                    path = cursor.getString(columnIndex)
                }
                cursor.close()
            }
        } else
            path = uri.path
        return path!!
    }

    /**
     * These pass-through calls return the UserProfileApi result as it is, and any exception
     * reaches the caller.
     */
    suspend fun setAsPrimary(nameImage: String) =
        userProfileApi.setAsPrimary(nameImage)

    suspend fun deletePhoto(nameImage: String) =
        userProfileApi.deletePhoto(nameImage)

    suspend fun getUserInform() =
        userProfileApi.getUserInfo()

}
