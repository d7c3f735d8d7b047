/*
 * Collects sign-up profile fields into one ProfileSignUpDvo held in LiveData, then sends them to
 * the server as a user update. The setters change the held object in place without posting a new
 * value, so they do not notify observers of profileLiveData. onFinishFullProfile uploads the
 * avatar first if one is set, adds the returned name under photos and calls updateUser. It then
 * stores the result in UserSession and UserProfileMetadata and fires resultLogin. If the update
 * fails it fires updateFailed instead. Denominations load at creation and again whenever the
 * network becomes available.
 */
package com.ixmemex.ui.authorization.profile

import android.location.Location
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.ixmemex.appContext
import com.ixmemex.cookies.AppCookies
import com.ixmemex.data.entity.Sex
import com.ixmemex.data.model.auth.UserSession
import com.ixmemex.data.preference.PreferenceManager
import com.ixmemex.io.services.CreateAccountRepo
import com.ixmemex.ui.denomination.DenominationPresenter
import com.ixmemex.ui.dvo.ProfileSignUpDvo
import com.ixmemex.ui.profile.UserProfileMetadata
import com.ixmemex.utils.SingleLiveEvent
import com.ixmemex.utils.extensions.networkConnection
import kotlinx.coroutines.launch

class ProfileViewModel : ViewModel() {
    /**
     * Starts with a default ProfileSignUpDvo so the non-null assertions in the setters hold. The
     * value is never replaced here.
     */
    private val _profileLiveData: MutableLiveData<ProfileSignUpDvo> = MutableLiveData(ProfileSignUpDvo())
    val profileLiveData: LiveData<ProfileSignUpDvo> = _profileLiveData

    private val _resultLogin = SingleLiveEvent<Boolean>()
    val resultLogin: LiveData<Boolean> = _resultLogin
    val updateFailed = SingleLiveEvent<Boolean>()

    private val repo = CreateAccountRepo()

    var selfieUri: String? = null

    init {
        initDenomination()
        observeInternetConnectivity()
    }

    private fun observeInternetConnectivity() {
        networkConnection {
            available {
                initDenomination()
            }
        }
    }

    fun initDenomination() {
        // Loading is skipped once AppCookies holds denominations, so later reconnects do not fetch
        // them again.
        if (AppCookies.denominations.isEmpty()) {
            DenominationPresenter(null).loadDenominations()
        }
    }

    fun setBirthday(changeDate: Triple<Int, Int, Int>) {
        _profileLiveData.value!!.birthDate = changeDate
    }

    fun setFirstName(name: String?) {
        _profileLiveData.value!!.firstName = name
    }

    fun setLastName(name: String?) {
        _profileLiveData.value!!.lastName = name
    }

    fun getGender(): Sex {
        return _profileLiveData.value!!.sex
    }

    fun setGender(sex: Sex) {
        _profileLiveData.value!!.sex = sex
    }

    fun setDenominationId(id: Int) {
        _profileLiveData.value!!.denominationId = id
    }

    fun serJob(job: String?) {
        _profileLiveData.value!!.job = job
    }

    fun serEducation(education: String?) {
        _profileLiveData.value!!.education = education
    }

    fun setAvatar(uri: Uri?) {
        _profileLiveData.value!!.avatar = uri
    }

    fun setLocation(loc: Location) {
        _profileLiveData.value!!.location = loc
    }

    fun onFinishFullProfile() {
        viewModelScope.launch {
            val data = _profileLiveData.value!!.asParamsHashMap()

            // The upload suspends before the update, so the photo name is already in data when it
            // is sent. A failed upload leaves photos out silently.
            if (_profileLiveData.value!!.avatar != null) {
                uploadPhoto(_profileLiveData.value!!.avatar!!) {
                    data["photos"] = arrayListOf(it)
                }
            }

            // Any exception from updateUser or from saving the session ends the coroutine with
            // updateFailed, so resultLogin is not set.
            try {
                updateUserData(data)
            } catch (e: Exception) {
                updateFailed.value = true
                return@launch
            }

            _resultLogin.value = true
        }
    }

    private suspend fun updateUserData(userData: HashMap<String, Any>) {
        val response = repo.updateUser(userData)
        UserSession.saveUserMetadata(response.result, PreferenceManager(appContext, Gson()))
        UserProfileMetadata.user = response.result
    }

    private suspend fun uploadPhoto(picturePath: Uri, callback: (name: String) -> Unit) {
        try {
            val response = repo.upload(picturePath)
            callback(response.name)
        } catch (e: Exception) {
            // The upload error is swallowed, so the callback is skipped and the caller continues
            // without a photo.
            e.message
        }
    }

    fun setSelfie(imageUri: String?) {
        selfieUri = imageUri
    }
}
