/*
 * Drives the selfie step. The verify button requests camera and storage permissions if any is
 * missing, then starts CameraActivity for a result. A success result marks the current user as
 * verifiable, stores the returned image URI string in the activity-scoped ProfileViewModel and
 * navigates to the photo-upload screen. The decline button only shows an informational dialog.
 * Both result launchers are registered when the fragment is constructed, because
 * registerForActivityResult must run before the fragment reaches the CREATED state.
 */
package com.ixmemex.ui.authorization.profile.selfie

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ixmemex.R
import com.ixmemex.databinding.FragmentTakeSelfieBinding
import com.ixmemex.ui.authorization.custome_camera.CameraActivity
import com.ixmemex.ui.authorization.profile.ProfileViewModel
import com.ixmemex.ui.profile.UserProfileMetadata
import com.ixmemex.utils.app_dialog.AppDialog
import com.ixmemex.utils.extensions.isCameraPermissionNotGranted
import com.ixmemex.utils.extensions.isReadWriteToStoragePermissionNotGranted

open class TakeSelfieFragment : Fragment() {

    /**
     * The delegate inflates the layout itself, so onCreateView ignores its inflater and container
     * and just returns the root. The binding is protected so subclasses of this open class can
     * reach the views.
     */
    protected val binding: FragmentTakeSelfieBinding by viewBinding(CreateMethod.INFLATE)
    /**
     * The view model is scoped to the host activity, so the selfie set here stays readable by the
     * next screen in the same activity.
     */
    private val activityViewModel: ProfileViewModel by activityViewModels()
    /**
     * Registered in field initializers. Moving these calls into a click handler would throw, since
     * the fragment would already be past CREATED.
     */
    private val startForResultPermission = buildRegisterForPermissionResult()
    private val startForResult = buildResultActivity()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
    }

    private fun initUi() {
        initToolbar()
        initVerify()
        initDecline()
    }

    private fun initToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            // navigateUp returns false when there is nothing to go up to, for example when this is
            // the graph's start destination. In that case the whole activity is closed instead.
            if (findNavController().navigateUp().not()) {
                requireActivity().finish()
            }
        }
    }

    private fun initVerify() {
        binding.verify.setOnClickListener {
            checkCameraPermission()
        }
    }

    private fun initDecline() {
        binding.decline.setOnClickListener {
            showDeclineDialog()
        }
    }

    private fun buildRegisterForPermissionResult(): ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            // Only the camera grant is checked here: the selfie is kept in app storage, so the
            // camera opens even when storage is denied or can't be granted; nothing happens when
            // camera is denied.
            if (it[Manifest.permission.CAMERA] == true) {
                startCameraActivity()
            }
        }

    private fun checkCameraPermission() {
        // Permissions are requested whenever either the camera or the storage permission is
        // missing, so the camera screen opens from here only once all of them are granted.
        if (activity?.isCameraPermissionNotGranted() == true || activity?.isReadWriteToStoragePermissionNotGranted() == true) {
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
        val cameraIntent = Intent(requireContext(), CameraActivity::class.java)
        startForResult.launch(cameraIntent)
    }

    private fun buildResultActivity() =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == CameraActivity.SUCCESS_CODE) {
                val imageUri =
                    result.data?.getStringExtra(CameraActivity.SUCCESS_URI_KEY)
                // The safe call leaves this untouched when no user is loaded. The flag is still
                // set before navigation.
                UserProfileMetadata.user?.canBeVerified = true
                processCameraResult(imageUri)
            }
        }

    /**
     * Open so a test subclass can override it and skip the view model and navigation.
     */
    @VisibleForTesting
    open fun processCameraResult(imageUri: String?) {
        activityViewModel.setSelfie(imageUri)
        findNavController().navigate(R.id.action_nav_selfie_fragment_to_nav_lets_upload_photo_fragment)
    }

    private fun showDeclineDialog() {
        val title = getString(R.string.selfie_decline_title)
        val description = getString(R.string.selfie_decline_description)
        AppDialog().apply {
            title(title)
            description(description)
            // Only a positive button is set, and no action follows it here, so declining just
            // informs the user.
            positiveButton(R.string.btn_ok)
        }.show(childFragmentManager, TAG)
    }

    companion object {

        /**
         * Used as the child fragment manager tag for the decline dialog.
         */
        val TAG: String = "TakeSelfieFragment"

    }

}
