/*
 * Hosts the add-more-photos step of the selfie flow, with the avatar URI taken from fragment
 * arguments. Tapping add opens the photo gallery for a result, and both a gallery result of
 * NEXT_KEY and the add-later button end the flow the same way, by continueSession. createBundle
 * and parseBundle must share KEY_AVATAR for the URI to arrive.
 */
package com.ixmemex.ui.selfie_verify_inform

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.ixmemex.ui.authorization.profile.add_more_photo.AddMorePhotoFragment
import com.ixmemex.ui.gallery.PhotoGalleryActivity
import com.ixmemex.ui.homescreen.MainActivity

class SelfieAddMorePhotoFragment: AddMorePhotoFragment() {

    companion object {
        private const val KEY_AVATAR = "key_avatar"

        /**
         * A null uri is stored as is, so parseBundle then returns null as well.
         */
        fun createBundle(uri: String?) = Bundle().apply {
            putString(KEY_AVATAR, uri)
        }

        fun parseBundle(bundle: Bundle?):String? {
            return bundle?.getString(KEY_AVATAR)
        }
    }
    override fun getAvatarUri(): String? {
        return parseBundle(arguments)
    }
    /**
     * Only the NEXT_KEY result code continues; RESULT_OK, a cancel or any other code leaves the
     * user on this screen.
     */
    override fun buildResultActivity(): ActivityResultLauncher<Intent> {
        return registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode == PhotoGalleryActivity.NEXT_KEY) {
                continueSession()
            }
        }
    }

    override fun initAddPhoto() {
        binding.addMorePhoto.setOnClickListener {
            startForResult.launch(Intent(requireContext(), PhotoGalleryActivity::class.java))
        }
    }

    override fun initAddLater() {
        binding.addMoreLater.setOnClickListener {
            continueSession()
        }
    }

    /**
     * CLEAR_TASK with NEW_TASK starts MainActivity as the root of a fresh task, so Back cannot
     * return to the selfie screens; finishing the host activity ends it as well.
     */
    private fun continueSession() {
        val intent = Intent(requireContext(), MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        requireActivity().finish()
    }
}
