/*
 * Serializes any object to JSON with a new Gson instance on each call and wraps the text as an
 * OkHttp request body typed application/json.
 */
package com.ixmemex.data.network.utils

import com.google.gson.Gson
import com.squareup.okhttp.MediaType
import com.squareup.okhttp.RequestBody

object RequestBodyConverter {
    private const val APPLICATION_JSON = "application/json"
    fun <T> convertToRequestBody(requestBody: T): RequestBody {
        val requestBodyJson = Gson().toJson(requestBody)
        return RequestBody.create(
            MediaType.parse(APPLICATION_JSON),
            requestBodyJson
        )
    }

}
