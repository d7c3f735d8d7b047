/*
 * Shows a non-cancelable dialog that previews a selfie file and lets the user accept it for upload
 * or retake it. Callers set the file and optional success and retake callbacks through
 * acceptSelfie before showing it, and these are kept in plain fields. Accept checks connectivity
 * and passes the file to AcceptSelfieViewModel. The dialog then renders the results it collects:
 * progress, error text, or success, which runs the success callback and dismisses. A 401 during
 * upload sends a reLogin event, on which the dialog clears stored session, profile, socket and
 * push-token state and opens sign-in in a new task.
 */
package com.ixmemex.ui.authorization.accept_selfie

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.gson.Gson
import com.ixmemex.App
import com.ixmemex.R
import com.ixmemex.data.preference.PreferenceManager
import com.ixmemex.databinding.FragmentAcceptSelpfieBinding
import com.ixmemex.firebase.PushToken
import com.ixmemex.io.entities.Session
import com.ixmemex.io.utils.ConnectionHandler
import com.ixmemex.ui.authorization_mvvm.signin.SignInActivity
import com.ixmemex.ui.homescreen.fragments.chats.chatSingle.MySocket2
import com.ixmemex.ui.profile.ProfileFragment
import com.ixmemex.ui.profile.UserProfileMetadata
import com.ixmemex.utils.app_dialog.DecoratorDialog
import com.ixmemex.utils.extensions.hide
import com.ixmemex.utils.extensions.launchWhenStarted
import com.ixmemex.utils.extensions.show
import kotlinx.coroutines.flow.onEach
import java.io.File

class AcceptSelfieDialog : DialogFragment() {

    private val binding: FragmentAcceptSelpfieBinding by viewBinding(CreateMethod.INFLATE)

    private val viewModel by viewModels<AcceptSelfieViewModel>()

    /**
     * Must be set through avatar() before accept is tapped, because initAccept force-unwraps it.
     */
    private var avatar: File? = null
    private var retakeAction: (() -> Unit)? = null
    private var successAction: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Blocks back-press and outside-touch dismissal, so the dialog closes only through retake
        // or a successful upload.
        isCancelable = false
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        initDialog()
    }

    private fun initDialog() {
        // Runs on every start and is skipped when no dialog object exists.
        dialog?.let { DecoratorDialog().decorateDialog(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
        subscriberUi()
    }

    private fun initUi() {
        initAvatar()
        initAccept()
        initRetake()
    }

    private fun initAvatar() {
        avatar?.let { binding.avatar.setImageURI(Uri.fromFile(it)) }
    }

    private fun initAccept() {
        binding.accept.setOnClickListener {
            // Offline taps start no upload and show the no-internet message in the error view
            // instead.
            if (ConnectionHandler.isInternetConnected(requireContext())) {
                // Clears the error from any earlier attempt before a new upload starts.
                binding.error.hide()
                binding.error.text = null
                viewModel.uploadSelfie(avatar!!)
            } else {
                binding.error.show()
                binding.error.text = getString(R.string.str_no_internet)
            }
        }
    }

    private fun initRetake() {
        binding.retake.setOnClickListener {
            // The callback runs before dismiss, while the fragment is still attached.
            retakeAction?.invoke()
            dismiss()
        }
    }

    fun avatar(imageFile: File) {
        this.avatar = imageFile
    }

    fun successAction( action: (() -> Unit)?= null) {
        this.successAction = action
    }

    fun retakeButton( action: (() -> Unit)?= null){
        this.retakeAction = action
    }

    private fun subscriberUi() {
        observeUploadResult()
        observeReLogin()
    }

    private fun observeReLogin() {
        viewModel.reLogin.observe(viewLifecycleOwner) {
            // Only a true value acts. Any other value leaves the dialog as it is.
            if (it == true) {
                clearPrefs()
                routeToSignIn()
            }
        }
    }

    /**
     * Besides the preference store, this resets static profile caches, the socket connection and
     * token, and push-token state, so the next sign-in starts from empty values.
     */
    private fun clearPrefs() {
        PreferenceManager(requireContext(), Gson()).clear()
        Session.destroySession(App.app)

        //clear data non userPrefs

        UserProfileMetadata.user = null
        UserProfileMetadata.photos.clear()

        ProfileFragment.lastImageSelected = 0
        ProfileFragment.lastPhotos.clear()

        MySocket2.disconnect()
        MySocket2.token = ""
        PushToken.refreshNextTime = true
        PushToken.currentToken = null
    }

    private fun routeToSignIn() {
        val intent = Intent(requireContext(), SignInActivity::class.java)
        // CLEAR_TASK together with NEW_TASK removes the current task, so back cannot return to
        // screens from the ended session.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_CLEAR_TASK or
                Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    private fun observeUploadResult() {
        // The view model builds each result with only one field set, so each emission goes down
        // one branch: progress, error or success.
        viewModel.uploadResult
            .onEach {
                it.process?.let {
                    binding.progressPercent.setProgress(it)
                }
                it.error?.let {
                    binding.progressPercent.clear()
                    binding.error.show()
                    binding.error.text = it
                }
                it.success?.let {
                    binding.progressPercent.clear()
                    successAction?.invoke()
                    dismiss()
                }
            }
            .launchWhenStarted(lifecycleScope)
    }
}

/**
 * Creates the dialog and runs the block on it, so callers can call avatar, successAction and
 * retakeButton before showing it.
 */
inline fun acceptSelfie(block: AcceptSelfieDialog.() -> Unit) = AcceptSelfieDialog().apply(block)
