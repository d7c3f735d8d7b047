/*
 * Shows the selfie stored in the shared ProfileViewModel as an avatar and wires two buttons whose
 * effect depends on the hosting activity. Under ProfileActivity, "add photo" opens the gallery for
 * a result, and a NEXT_KEY result moves on to the location step, while "later" goes to that step
 * at once. Under AddSelfieActivity, both buttons finish the host with result 200, and "add photo"
 * first opens the gallery with an edit flag. Subclasses can override the open methods to change
 * the avatar source and the button behaviour.
 */
package com.ixmemex.ui.authorization.profile.add_more_photo

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ixmemex.R
import com.ixmemex.databinding.FragmentAddMorePhotoBinding
import com.ixmemex.ui.add_selfie.AddSelfieActivity
import com.ixmemex.ui.authorization.profile.ProfileActivity
import com.ixmemex.ui.authorization.profile.ProfileViewModel
import com.ixmemex.ui.gallery.PhotoGalleryActivity

open class AddMorePhotoFragment : Fragment() {

    protected val binding: FragmentAddMorePhotoBinding by viewBinding(CreateMethod.INFLATE)

    private val activityViewModel: ProfileViewModel by activityViewModels()

    /**
     * Registration happens in a property initializer, so the launcher exists before the fragment
     * is created, as the Activity Result API requires; an overriding buildResultActivity runs
     * during construction and cannot rely on subclass fields.
     */
    protected val startForResult: ActivityResultLauncher<Intent> = buildResultActivity()

    open fun buildResultActivity(): ActivityResultLauncher<Intent> {
        return registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // 300 is the gallery's "next step" result code
            if (result.resultCode == PhotoGalleryActivity.NEXT_KEY) {
                // Only a ProfileActivity host advances the flow; under any other host the gallery
                // result is ignored.
                if (requireActivity() is ProfileActivity) {
                    findNavController().navigate(R.id.action_nav_lets_upload_photo_fragment_to_nav_location_fragment)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The delegate inflates the layout itself, so inflater and container go unused.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
    }

    private fun initUi() {
        initAvatar()
        initAddPhoto()
        initAddLater()
    }

    private fun initAvatar() {
        // With no selfie URI the avatar keeps the image set in the layout.
        val uri = getAvatarUri() ?: return
        binding.avatar.setImageURI(Uri.parse(uri))
    }

    open fun getAvatarUri(): String? {
        return activityViewModel.selfieUri
    }

    open fun initAddPhoto() {
        binding.addMorePhoto.setOnClickListener {
            // The two host checks are independent; a host that is neither activity makes the click
            // do nothing.
            if (requireActivity() is ProfileActivity) {
                startForResult.launch(Intent(requireContext(), PhotoGalleryActivity::class.java))
            }
            if (requireActivity() is AddSelfieActivity) {
                starEditPhotosActivity()
                // The gallery is started as a separate activity, not for a result, so this host
                // finishes right away without waiting for it.
                requireActivity().setResult(200)
                requireActivity().finish()
            }
        }
    }

    private fun starEditPhotosActivity() {
        val intent = Intent(requireContext(), PhotoGalleryActivity::class.java)
        // The boolean extra tells PhotoGalleryActivity to open in edit mode.
        intent.putExtra("com.ixmemex.ui.PhotoGalleryActivity_edit_key", true)
        startActivity(intent)
    }

    open fun initAddLater() {
        binding.addMoreLater.setOnClickListener {
            if (requireActivity() is ProfileActivity) {
                findNavController().navigate(R.id.action_nav_lets_upload_photo_fragment_to_nav_location_fragment)
            }
            if (requireActivity() is AddSelfieActivity) {
                // The "later" path skips the gallery and returns the same result code as the "add
                // photo" path.
                requireActivity().setResult(200)
                requireActivity().finish()
            }
        }
    }
}
