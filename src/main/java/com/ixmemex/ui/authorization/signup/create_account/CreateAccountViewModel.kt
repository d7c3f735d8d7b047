/*
 * Holds the sign-up form state and drives account creation. Each setter stores one field in
 * formData and recomputes isValidateData, and setEmail also clears emailExists.
 * onClickCreateAccount asks the repo whether the email exists and, when the answer is not a
 * success, goes on to sign up and publishes a CreateAccountResult. startCheckEmailStatus polls the
 * same check in viewModelScope until a success carrying true posts emailIsConfirm, and
 * stopObserveEmailConfirmed cancels that poll.
 */
package com.ixmemex.ui.authorization.signup.create_account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixmemex.io.Interfaces.IApiInteface
import com.ixmemex.io.services.CreateAccountRepo
import com.ixmemex.ui.authorization.signup.create_account.result.CreateAccountResult
import com.ixmemex.utils.SingleLiveEvent

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CreateAccountViewModel : ViewModel() {
    /**
     * Handle of the polling coroutine, kept so stopObserveEmailConfirmed can cancel it; null when
     * no poll is running.
     */
    private var jobEmailConfirmed: Job? = null

    private val _isValidateData = MutableLiveData<Boolean>(false)
    val isValidateData: LiveData<Boolean> get() = _isValidateData

    /**
     * Seeded with false before any check has run.
     */
    private val _emailExists = SingleLiveEvent<Boolean>().apply {
            setValue(false)
    }
    val emailExists: LiveData<Boolean> get() = _emailExists

    private val _emailIsConfirm = SingleLiveEvent<Boolean>().apply {
        setValue(false)
    }
    val emailIsConfirm: LiveData<Boolean> get() = _emailIsConfirm

    private val _resultCreateAccount = SingleLiveEvent<CreateAccountResult>()
    val resultCreateAccount: LiveData<CreateAccountResult> get() = _resultCreateAccount

    private val createAccountRepo = CreateAccountRepo()

    private val formData = CreateAccountFormData()

    fun setEmail(email: String?) {
        formData.email = email
        // A new address makes any earlier existence answer stale, so the flag is reset before
        // revalidating.
        _emailExists.value = false
        changeData()
    }

    fun setPassword(password: String?) {
        formData.password = password
        changeData()
    }

    fun setConfirmPassword(password: String?) {
        formData.passwordConfirm = password
        changeData()
    }

    private fun changeData() {
        _isValidateData.value = formData.isValidData()
    }

    fun onClickCreateAccount() {
        // Email must be non-null here or the !! throws. A success result marks the email as taken
        // and stops; any other result, such as an error, falls through to sign-up.
        createAccountRepo.checkEmailExists(formData.email!!) { result ->
            _emailExists.value = result is IApiInteface.Result.Success
            if (result !is IApiInteface.Result.Success) {
                createNewUser()
            }
        }
    }

    private fun createNewUser() {
        // Both email and password must be non-null here. Errors are recorded and end the
        // progress through an error result.
        createAccountRepo.signUp(formData.email!!, formData.password!!) { result ->
            if (result is IApiInteface.Result.Success) {
                _resultCreateAccount.value = CreateAccountResult(success = result.data)
            } else if (result is IApiInteface.Result.Error) {
                FirebaseCrashlytics.getInstance().recordException(result.exception)
                _resultCreateAccount.value = CreateAccountResult(error = result.exception.message)
            }
        }
    }

    fun startCheckEmailStatus() {
        jobEmailConfirmed = viewModelScope.launch {
            // Polls every 2 seconds until the email check reports a confirmed address
            var isFinished = false
            try {
                while (!isFinished) {
                    delay(2000)
                    // isFinished is read again on the next pass after the 2-second delay; an error
                    // posts false but the loop keeps polling.
                    createAccountRepo.checkEmailExists(formData.email!!) { result ->
                        if (result is IApiInteface.Result.Success && result.data) {
                            isFinished = true
                            _emailIsConfirm.postValue(true)
                        }else if(result is IApiInteface.Result.Error){
                            _emailIsConfirm.postValue(false)
                        }
                    }
                }
            } catch (_: Exception) {

            }
        }
    }

    fun stopObserveEmailConfirmed() {
        // Cancelling interrupts the delay and ends the loop; clearing the handle lets a later
        // start set a new job.
        jobEmailConfirmed?.cancel()
        jobEmailConfirmed = null
    }
}
