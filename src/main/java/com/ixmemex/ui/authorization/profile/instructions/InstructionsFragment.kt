/*
 * Shows the selfie instructions and runs the selfie capture. Continue checks the camera and
 * storage permissions and asks for any that are missing, then launches CameraActivity for a
 * result. A successful result gives the returned image string to the shared ProfileViewModel and
 * moves on in the navigation graph of the host, either ProfileActivity or AddSelfieActivity. Both
 * launchers are set up as property initializers, so they are registered before the fragment is
 * created, as the Activity Result API requires.
 */
package com.ixmemex.ui.authorization.profile.instructions

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ixmemex.R
import com.ixmemex.data.entity.Sex
import com.ixmemex.databinding.FragmentInstructionsBinding
import com.ixmemex.ui.add_selfie.AddSelfieActivity
import com.ixmemex.ui.authorization.custome_camera.CameraActivity
import com.ixmemex.ui.authorization.profile.ProfileActivity
import com.ixmemex.ui.authorization.profile.ProfileViewModel
import com.ixmemex.ui.profile.UserProfileMetadata
import com.ixmemex.utils.extensions.isCameraPermissionNotGranted
import com.ixmemex.utils.extensions.isReadWriteToStoragePermissionNotGranted

class InstructionsFragment : Fragment() {

    private val binding: FragmentInstructionsBinding by viewBinding(createMethod = CreateMethod.INFLATE)

    /**
     * Scoped to the host activity, so the selfie stored here is the same instance other fragments
     * of that activity read.
     */
    private val activityViewModel by activityViewModels<ProfileViewModel>()

    private val startForResult: ActivityResultLauncher<Intent> = buildResultActivity()

    private fun buildResultActivity() =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == CameraActivity.SUCCESS_CODE) {
                // The extra may be absent, in which case setSelfie receives null.
                val imageUri = result.data?.getStringExtra("com.ixmemex.ui.authorization.custome_camera_key")
                activityViewModel.setSelfie(imageUri)
                // Both helpers run, and each checks the host type, so at most one of them
                // navigates and an unknown host stays on this screen.
                initProfileActivityAction()
                initAddSelfieActivityAction()
            }
        }

    private fun initProfileActivityAction() {
        if (requireActivity() is ProfileActivity) {
            findNavController().navigate(R.id.action_nav_selfie_fragment_to_nav_lets_upload_photo_fragment)
        }
    }

    private fun initAddSelfieActivityAction() {
        if (requireActivity() is AddSelfieActivity) {
            findNavController().navigate(R.id.action_instructionsFragment_to_addMorePhotoFragment)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
    }

    private fun initUi() {
        initToolbar()
        initContinue()
    }

    private fun initToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            // In the profile flow this screen is one destination, so Back pops it. From
            // AddSelfieActivity, Back closes the whole activity, and any other host ignores the
            // tap.
            when (requireActivity()) {
                is ProfileActivity -> findNavController().navigateUp()
                is AddSelfieActivity -> requireActivity().finish()
                else -> {}
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The avatar is set on every resume rather than once, so it follows the view model's
        // current gender each time the screen returns.
        initAvatar()
    }

    private fun initAvatar() {
        binding.avatar.setImageResource(
            when (activityViewModel.getGender()) {
                Sex.FEMALE -> R.drawable.ic_female
                Sex.MALE -> R.drawable.ic_male
                // No gender has been chosen in the view model, so the stored user decides.
                Sex.NATHINGS -> getGenderFromUser()
            }
        )
    }

    private fun getGenderFromUser(): Int =
        when (UserProfileMetadata.user?.gender) {
            Sex.FEMALE.id -> R.drawable.ic_female
            Sex.MALE.id -> R.drawable.ic_male
            else -> R.drawable.ph_take_selfie
        }

    private fun initContinue() {
        binding.btnContinue.setOnClickListener {
            checkCameraPermission()
        }
    }

    private val startForResultPermission: ActivityResultLauncher<Array<String>> = buildRegisterForPermissionResult()

    private fun buildRegisterForPermissionResult() =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { map ->
            // As in TakeSelfieFragment, a camera grant opens the camera whatever storage answers.
            if (map[Manifest.permission.CAMERA] == true) {
                startCameraActivity()
            }
        }

    private fun checkCameraPermission() {
        // Any one missing permission triggers a request for all three; the camera opens from here
        // only once none are missing.
        if (activity?.isCameraPermissionNotGranted() == true ||
            activity?.isReadWriteToStoragePermissionNotGranted() == true
        ) {
            // All three permissions are requested together even if only one is missing. The
            // callback above acts only on the camera answer.
            startForResultPermission.launch(
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            )
        } else {
            startCameraActivity()
        }
    }

    private fun startCameraActivity() {
        val intent = Intent(requireContext(), CameraActivity::class.java)
        // Launching through startForResult sends the camera's answer to the callback registered at
        // the top.
        startForResult.launch(intent)
    }
}
