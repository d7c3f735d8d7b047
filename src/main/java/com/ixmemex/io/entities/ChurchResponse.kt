/*
 * Holds a nullable list of Church results that Gson fills from the "result" field.
 */
package com.ixmemex.io.entities

import com.ixmemex.io.Church

import java.util.ArrayList

class ChurchResponse {
    val result: ArrayList<Church>? = null
}
