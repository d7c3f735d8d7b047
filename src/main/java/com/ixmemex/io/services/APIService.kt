/*
 * Wraps the app's REST calls as one-shot asynchronous requests. Each method packs its arguments
 * into a map or path value, gets a client from IApiInteface.create, with or without a Context, and
 * enqueues the call. The result or failure reaches the given Retrofit Callback instead of being
 * returned. The class keeps no state. The two user-update methods read the current user from
 * UserProfileMetadata, so that profile must be loaded before they can target a user.
 */
package com.ixmemex.io.services

import android.content.Context

import com.ixmemex.appContext
import com.ixmemex.data.network.response.LoggedUserInfoResponse
import com.ixmemex.data.network.response.LoginResponse
import com.ixmemex.io.ChurchesList
import com.ixmemex.io.Interfaces.IApiInteface
import com.ixmemex.io.entities.Filter
import com.ixmemex.io.entities.SignUpModel
import com.ixmemex.io.entities.denominations.DenominationModel
import com.ixmemex.io.entities.denominations.DenominationsResponse
import com.ixmemex.ui.profile.UserProfileMetadata
import com.ixmemex.ui.whatisnew.AvailableVersion

import retrofit2.Callback

class APIService {

    companion object Factory {
        /**
         * Returns a fresh instance on every call; since the service has no fields, instances are
         * interchangeable.
         */
        fun create(): APIService = APIService()
    }

    /**
     * Sends email, verification code and new password together in one request body.
     */
    fun resetPassword(email: String, code:String, password:String, callback: Callback<Any>){
        val params: HashMap<String, String> = HashMap()
        params["email"] = email
        params["code"] = code
        params["password"] = password
        IApiInteface.create().resetPassword(params).enqueue(callback)
    }

    fun byPremium(context: Context, receipt:String, product:String, callback: Callback<LoggedUserInfoResponse>){
        val params: HashMap<String, String> = HashMap()
        params["receipt"] = receipt
        params["product"] = product
        IApiInteface.create(context).byPremium(params).enqueue(callback)
    }

    fun getVersions(context: Context, callback: Callback<AvailableVersion>){
        IApiInteface.create(context).getVersions().enqueue(callback)
    }

    /**
     * Coordinates go as a two-element list, latitude first and then longitude; swapping them
     * changes the query.
     */
    fun getChurches(latitude:Double, longitude:Double, callback: Callback<ChurchesList> ){
        IApiInteface.create().getChurches(listOf(latitude, longitude)).enqueue(callback)
    }

    fun login(email: String, password: String, callback: Callback<LoginResponse>){
        val params: HashMap<String, String> = HashMap()
        params["email"] = email
        params["password"] = password
        IApiInteface.create().login(params).enqueue(callback)
    }

    /**
     * Map values are nullable, so sign-up fields that are missing are put in as null entries;
     * appOs is fixed to "android" for every registration.
     */
    fun register(signUpModel: SignUpModel, callback: Callback<LoginResponse>){
        val params: HashMap<String, Any?> = HashMap()
        params["email"] = signUpModel.email
        params["firstName"] = signUpModel.firstName
        params["lastName"] = signUpModel.lastName
        params["password"] = signUpModel.password
        params["appOs"] = "android"
        params["gender"] = signUpModel.gender
        params["dateOfBirth"] = signUpModel.dateOfBirth
        params["denomination"] = signUpModel.denomination
        params["location"] = signUpModel.location
        IApiInteface.create().register(params).enqueue(callback)
    }

    /**
     * Reuses the register endpoint with only email and password, so no profile fields or appOs go
     * with this request.
     */
    fun signUp( email: String, password: String, callback: Callback<LoginResponse>){
        val params: HashMap<String, Any?> = HashMap()
        params["email"] = email
        params["password"] = password
        IApiInteface.create().register(params).enqueue(callback)
    }

    fun refreshToken( email: String, refreshToken: String, callback: Callback<Any>){
        val params: HashMap<String, String> = HashMap()
        params["email"] = email
        params["refreshToken"] = refreshToken
        IApiInteface.create().refreshToken(params).enqueue(callback)
    }

    fun forgotPassword(email: String, callback: Callback<Any> ){
        val params: HashMap<String, String> = HashMap()
        params["email"] = email
        IApiInteface.create().forgotPassword(params).enqueue(callback)
    }

    fun verifyCode( code: String, email: String, phone: String, callback: Callback<Any> ){
        val params: HashMap<String, String> = HashMap()
        params["email"] = email
        params["code"] = code
        IApiInteface.create().checkVerificationCode(params).enqueue(callback)
    }

    fun getEmailStatus(email: String, callback: Callback<Any> ){
        IApiInteface.create().getEmailStatus(email).enqueue(callback)
    }

    fun resendVerificationLink( context: Context, email: String, callback: Callback<Any>){
        val params: HashMap<String, String> = HashMap()
        params["email"] = email
        IApiInteface.create(context).sendVerificationLink(params).enqueue(callback)
    }

    fun getDenominations(callback: Callback<DenominationsResponse>){
        IApiInteface.create().getDenominations().enqueue(callback)
    }

    /**
     * Copies only id and name into a new DenominationModel, so any other fields of the argument
     * are not sent. When no user is cached, the user id falls back to an empty string.
     */
    fun updateDenomination(callback: Callback<LoggedUserInfoResponse>, denominationModel: DenominationModel ){
        val params: HashMap<String, Any> = HashMap()
        val model = DenominationModel()
        model.id = denominationModel.id
        model.name = denominationModel.name
        params["denomination"] = model
        IApiInteface.create(appContext).updateUser(UserProfileMetadata.user?.id ?: "", params).enqueue(callback)
    }

    fun updateDenominationsFilter(callback: Callback<LoggedUserInfoResponse>, denominations: List<DenominationModel> ){
        val params: HashMap<String, Any> = HashMap()
        // Starts from clone() of the cached user's filter, or a new Filter when the user or filter
        // is null. It then replaces only the denominations, so the other filter settings go along
        // in the update unchanged.
        val filter = UserProfileMetadata.user?.filter?.clone() ?: Filter()
        filter.denominations = denominations
        params["filter"] = filter
        IApiInteface.create(appContext).updateUser(UserProfileMetadata.user?.id ?: "", params).enqueue(callback)
    }
}
