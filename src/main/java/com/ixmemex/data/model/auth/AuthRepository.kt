/*
 * Serves sign-in and account calls and keeps the signed-in user, with the user cached in memory
 * and copied into preferences. getUserInfo loads the user through the suspend service call and
 * caches the Result. It reloads when asked to, when nothing is cached yet, or when the last load
 * failed. login fills the same cache from the login response and stores the tokens. The other
 * calls are plain Rx wrappers that map API errors and apply schedulers.
 */
package com.ixmemex.data.model.auth

import com.ixmemex.App
import com.ixmemex.R
import com.ixmemex.data.model.BaseModel
import com.ixmemex.data.network.request.ChangePasswordRequest
import com.ixmemex.data.network.request.LoginRequest
import com.ixmemex.data.network.request.PhoneVerifyRequest
import com.ixmemex.data.network.request.SMSRequest
import com.ixmemex.data.network.response.LoggedUserInfoResponse
import com.ixmemex.data.network.response.LoginResponse
import com.ixmemex.data.preference.PreferenceManager
import com.ixmemex.io.entities.User
import com.ixmemex.utils.extensions.applySchedulers
import io.reactivex.Single
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.ResponseBody
import javax.inject.Inject

class AuthRepository @Inject constructor(
    private val service: AuthService,
    private val prefs: PreferenceManager
) : BaseModel() {

    /**
     * Null until the first load or login; a cached failure is retried on the next getUserInfo
     * call.
     */
    private var user: Result<User>? = null
    /**
     * Guards writes to user and the final read in getUserInfo.
     */
    private val userMutex = Mutex()

    // Uses the cached user unless a refresh is requested or the last load failed
    suspend fun getUserInfo(refresh: Boolean = false): Result<User> {
        if (refresh || this.user == null || this.user!!.isFailure) {
            val newUser = loadUserInfo()
            // The network call runs outside the lock, and only the assignment of its result is
            // locked.
            userMutex.withLock { this.user = newUser }
        }

        // Copies the user into preferences only when the cached Result holds a success, so a
        // failed load leaves stored data as it was.
        saveUserDate()

        return userMutex.withLock {
            // Falls back to a generic failure if the cache is still null; loadUserInfo always
            // returns a Result, so this case is only reached when the cache is cleared in between.
            this.user ?: Result.failure(
                Throwable(App.app.getString(R.string.error_something_wrong))
            )
        }
    }

    private suspend fun loadUserInfo(): Result<User> {
        return try {
            // Any exception from the call, including an HTTP error, becomes a failed Result
            // instead of being thrown.
            Result.success(service.getUser().result)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    fun login(email: String, password: String): Single<LoginResponse> {
        return service.login(LoginRequest(email, password))
            .checkApiErrorSingle()
            .map {
                // The user is cached before the user and token data are saved, so saveUserDate
                // sees the user from this login.
                user = Result.success(it.result.user)
                saveUserDate()
                UserSession.saveTokenMetadata(it.result.token, prefs)
                it
            }
            .applySchedulers()
    }

    private fun saveUserDate() {
        // A local copy lets the smart cast to a non-null Result hold.
        val user = user
        if (user != null && user.isSuccess) {
            user.getOrNull()?.let {
                UserSession.saveUserMetadata(it, prefs)
            }
        }
    }

    fun getLoggedUserInfo(): Single<LoggedUserInfoResponse> =
            service.getLoggedUserInfo()
                .checkApiErrorSingle()
                .applySchedulers()

    fun sendSMS(phone: String): Single<ResponseBody> =
            service.sendSMS(SMSRequest(phone))
                .checkApiErrorSingle()
                .applySchedulers()

    fun verifyPhone(phone: String, code: String): Single<ResponseBody> =
            service.verifyPhone(PhoneVerifyRequest(phone, code))
                .checkApiErrorSingle()
                .applySchedulers()

    fun changePassword(oldPassword:String, newPassword:String):Single<ResponseBody> =
            service.changePassword(ChangePasswordRequest(oldPassword, newPassword))
                    .checkApiErrorSingle()
                    .applySchedulers()
}
