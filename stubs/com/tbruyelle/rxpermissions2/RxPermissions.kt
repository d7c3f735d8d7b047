// Stands in for RxPermissions (com.tbruyelle.rxpermissions2, not served): asks for runtime
// permissions through the Android permission API from a headless fragment and reports the answers
// as Observables.
package com.tbruyelle.rxpermissions2

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Holds only the name and grant result; the library's Permission also carries
 * shouldShowRequestPermissionRationale.
 */
class Permission(val name: String, val granted: Boolean)

class RxPermissions(activity: FragmentActivity) {

    private val fragment: RxPermissionsFragment =
        activity.supportFragmentManager.findFragmentByTag(TAG) as RxPermissionsFragment?
            ?: RxPermissionsFragment().also {
                activity.supportFragmentManager.beginTransaction().add(it, TAG).commitNow()
            }

    /** Emits true once, when every permission is granted. */
    fun request(vararg permissions: String): Observable<Boolean> =
        requestEach(*permissions).toList().map { list -> list.all { it.granted } }.toObservable()

    /** Emits one [Permission] per requested permission, in the order asked. */
    fun requestEach(vararg permissions: String): Observable<Permission> = Observable.defer {
        val toAsk = mutableListOf<String>()
        val answers = permissions.map { name ->
            if (ContextCompat.checkSelfPermission(fragment.requireContext(), name) == PackageManager.PERMISSION_GRANTED)
                Observable.just(Permission(name, true))
            else fragment.subjects.getOrPut(name) { toAsk.add(name); PublishSubject.create() }
        }
        if (toAsk.isNotEmpty()) fragment.requestPermissions(toAsk.toTypedArray(), REQUEST_CODE)
        Observable.concat(answers)
    }

    class RxPermissionsFragment : Fragment() {
        internal val subjects = HashMap<String, PublishSubject<Permission>>()

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
            if (requestCode != REQUEST_CODE) return
            permissions.forEachIndexed { i, name ->
                subjects.remove(name)?.run {
                    onNext(Permission(name, grantResults.getOrNull(i) == PackageManager.PERMISSION_GRANTED))
                    onComplete()
                }
            }
        }
    }

    private companion object {
        const val TAG = "RxPermissions"
        const val REQUEST_CODE = 42
    }
}
