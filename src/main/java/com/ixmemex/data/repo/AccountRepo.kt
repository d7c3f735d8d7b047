/*
 * Asks the server for an email's status through an asynchronous Retrofit callback and reports
 * network failures to Crashlytics.
 */
package com.ixmemex.data.repo

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixmemex.io.services.APIService
import kotlin.Result
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AccountRepo {

    /**
     * The API client is created by the factory once for each repo instance.
     */
    private val server = APIService.Factory.create()

    private fun checkIfEmailExists(
        email: String,
        resultAction: (Result<Boolean>) -> Unit
    ) {
        server.getEmailStatus(email, object : Callback<Any> {
            override fun onFailure(call: Call<Any>, t: Throwable) {
                FirebaseCrashlytics.getInstance().recordException(t)
            }

            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                if (response.isSuccessful) {
                    response.message() == "OK"
                }
            }
        })
    }
}
