/*
 * Swaps the camera handling of TakeSelfieFragment so that the captured image URI, even a null one,
 * is passed on to SelfieAddMorePhotoFragment through navigation arguments.
 */
package com.ixmemex.ui.selfie_verify_inform

import androidx.navigation.fragment.findNavController
import com.ixmemex.R
import com.ixmemex.ui.authorization.profile.selfie.TakeSelfieFragment

class SelfieVerificationDescriptionFragment : TakeSelfieFragment() {

    override fun processCameraResult(imageUri: String?) {
        navigateToAddMorePhotosFragment(imageUri)
    }

    private fun navigateToAddMorePhotosFragment(uri: String?) {
        findNavController().navigate(
            R.id.action_nav_selfie_fragment_to_addMorePhotoFragment2,
            SelfieAddMorePhotoFragment.createBundle(uri)
        )
    }
}
