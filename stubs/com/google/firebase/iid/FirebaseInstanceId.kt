// Stands in for Firebase Instance ID (com.google.firebase:firebase-iid): the served library needs a
// FirebaseApp, which only its manifest-merged init provider creates and Robolectric does not run;
// this one gives a random token that lasts for the process.
package com.google.firebase.iid

import java.util.UUID

class FirebaseInstanceId private constructor() {

    val token: String? = UUID.randomUUID().toString()

    companion object {
        private val instance = FirebaseInstanceId()

        @JvmStatic
        fun getInstance() = instance
    }
}
