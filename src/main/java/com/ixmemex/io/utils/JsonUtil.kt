/*
 * Puts error text onto an EditText through Validation, either a given string or the message taken
 * from a JSON error body.
 */
package com.ixmemex.io.utils

import android.widget.EditText
import com.google.gson.JsonParser
import com.ixmemex.ui.util.Validation

object JsonUtil {

    fun showErrorFromString(view: EditText, message: String) {
        Validation.setError(view, message)
    }

    /**
     * Shows the "message" of an error body {"code":..,"message":..}, or a generic text.
     */
    fun setErrorMessageToInputLayot(view: EditText, errorBody: String?) {
        val message = try {
            // A null or non-JSON body, a non-object root or a non-string message throws into the
            // catch; an absent key gives null, and both end in the generic text.
            JsonParser.parseString(errorBody).asJsonObject.get("message")?.asString
        } catch (e: Exception) {
            null
        }
        showErrorFromString(view, message ?: "Try again later")
    }
}
