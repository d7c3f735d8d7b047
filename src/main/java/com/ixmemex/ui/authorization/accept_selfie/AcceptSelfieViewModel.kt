/*
 * Uploads a selfie through CreateAccountRepo, reports progress, and then refreshes the user. Each
 * outcome is published as an UploadSelfieResult on a shared flow that the dialog collects. A 401
 * is sent on a separate reLogin LiveData instead of as a result, and any other failure emits the
 * not-verified error text.
 */
package com.ixmemex.ui.authorization.accept_selfie

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.eventsource.ui.base.flow.ReplayMutableSharedFlow
import com.ixmemex.App
import com.ixmemex.R
import com.ixmemex.io.services.CreateAccountRepo
import com.ixmemex.ui.authorization.accept_selfie.result.UploadSelfieResult
import com.ixmemex.utils.SingleLiveEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import retrofit2.HttpException
import java.io.File

class AcceptSelfieViewModel: ViewModel() {

    private val createAccountRepo = CreateAccountRepo()

    private val _uploadResult: MutableSharedFlow<UploadSelfieResult> = ReplayMutableSharedFlow<UploadSelfieResult>()
    val uploadResult: SharedFlow<UploadSelfieResult> = _uploadResult.asSharedFlow()

    private val _reLogin = SingleLiveEvent<Boolean>()
    val reLogin: LiveData<Boolean> = _reLogin

    fun uploadSelfie(file: File) {

        viewModelScope.launch {
            try {
                createAccountRepo.uploadSelfie(file) {
                    // Each progress value from the upload callback becomes a progress-only result.
                    _uploadResult.tryEmit(UploadSelfieResult(process = it))
                }

                try {
                    // Runs only after the upload returns without throwing.
                    createAccountRepo.updateUser()
                }
                // a failed user refresh doesn't fail the upload
                catch (e: Exception) {}

                _uploadResult.tryEmit(UploadSelfieResult(success = true))

            } catch (e: HttpException) {
                if (e.code() == 401)
                    // postValue is used, so the event reaches observers on the main thread.
                    _reLogin.postValue(true)
                else
                    noVerifyError()
            } catch (e: Exception) {
                // Non-HTTP exceptions, such as network errors, map to the same not-verified error
                // as non-401 HTTP failures.
                noVerifyError()
            }
        }

    }

    private fun noVerifyError() {
        _uploadResult.tryEmit(
            UploadSelfieResult(
                error = App.app.getString(R.string.not_verified)
            )
        )
    }

}
