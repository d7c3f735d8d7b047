package com.ixmemex.ui.homescreen

import androidx.fragment.app.Fragment
import com.ixmemex.TestBackend
import com.ixmemex.signedIn
import com.ixmemex.ui.homescreen.fragments.chats.chatSingle.MySocket2
import com.ixmemex.ui.profile.UserProfileMetadata
import java.time.LocalDate

/** A public user of gender 0 who looks for people aged [minAge] to [maxAge] (and [filter]); returns the token. */
fun publicUser(email: String, extra: String = "", minAge: Int = 60, maxAge: Int = 70, filter: String = ""): String {
    // Drops any socket left from an earlier signed-in user before this one signs in.
    MySocket2.disconnect()
    val token = signedIn(email, """{"firstName":"Ann","dateOfBirth":"1990-01-01","gender":0,"isPublic":true,"description":"Hi",
        "filter":{"minAge":$minAge,"maxAge":$maxAge$filter}$extra}""")
    // A profile without photos is made private by the profile tab.
    val photo = TestBackend.server.addPhoto(TestBackend.server.user(email)!!["id"].asString, byteArrayOf(1))
    UserProfileMetadata.user?.photos = arrayListOf(photo)
    return token
}

/** A public candidate of gender 1 aged [age] for [publicUser]; returns its id. */
fun candidate(email: String, name: String, age: Int = 65, extra: String = ""): String =
    TestBackend.server.addUser(email, "secret-pass", """{"firstName":"$name","dateOfBirth":"${LocalDate.now().minusYears(age.toLong()).minusDays(30)}",
        "gender":1,"isPublic":true$extra}""")

/**
 * First fragment of type T. Throws if the activity holds none.
 */
inline fun <reified T : Fragment> MainActivity.tab(): T = supportFragmentManager.fragments.filterIsInstance<T>().first()
