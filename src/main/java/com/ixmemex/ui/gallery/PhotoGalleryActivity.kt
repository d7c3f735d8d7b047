/*
 * Screen for managing a user's gallery photos and primary (avatar) photo: adding, replacing,
 * deleting and promoting photos, with all data held in PhotoGalleryViewModel. onCreate reads the
 * edit flag first, because toolbar and continue-button setup depend on it, then wires the views,
 * then subscribes to the view model's flows and LiveData, which push the primary photo, photo
 * list, add-tile visibility and continue-button state back into the views. Choices made in dialogs
 * launch ImagePicker (camera or single replace) or FishBun (multi-select), and the results call
 * back into the view model. changedPhotoDvo carries the photo being replaced from the menu to the
 * result callback.
 */
package com.ixmemex.ui.gallery

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.github.dhaval2404.imagepicker.ImagePicker
import com.ixmemex.R
import com.ixmemex.databinding.ActivityPhotoGallaryBinding
import com.ixmemex.ui.base.GridSpacingItemDecoration
import com.ixmemex.ui.dvo.PhotoDvo
import com.ixmemex.utils.app_dialog.AppDialog
import com.ixmemex.utils.extensions.hide
import com.ixmemex.utils.extensions.launchWhenStarted
import com.ixmemex.utils.extensions.load
import com.ixmemex.utils.extensions.makeBlackWhite
import com.ixmemex.utils.extensions.makeColor
import com.ixmemex.utils.extensions.px
import com.ixmemex.utils.extensions.show
import com.sangcomz.fishbun.FishBun
import com.sangcomz.fishbun.adapter.image.impl.CoilAdapter
import java.io.File
import kotlinx.coroutines.flow.onEach

class PhotoGalleryActivity : AppCompatActivity() {

    companion object {
        const val LIST_IMAGE_KEY = "com.ixmemex.ui.PhotoGalleryActivity_key"
        /**
         * Passed to setResult as the result code when the continue button is tapped.
         */
        const val NEXT_KEY = 300
        private val SPACING = 16.px
        private const val SPAN_COUNT = 3
        const val EDIT_KEY = "com.ixmemex.ui.PhotoGalleryActivity_edit_key"
    }

    private val binding by viewBinding<ActivityPhotoGallaryBinding>(CreateMethod.INFLATE)
    private val viewModel by viewModels<PhotoGalleryViewModel>()
    /**
     * Built on first access in initPhotos; buildAdapter also assigns galleryAdapter and
     * addPhotoAdapter, so both stay null until initPhotos runs, which initUi does before
     * subscribeUi.
     */
    private val adapter by lazy { buildAdapter() }
    private var isEdit = false
    private var galleryAdapter: GalleryAdapter? = null
    private var addPhotoAdapter: AddPhotoGalleryAdapter? = null
    /**
     * Latest primary photo from the view model, or null when there is none; the avatar and edit
     * clicks open the menu for it.
     */
    private var generalPhoto: PhotoDvo? = null
    /**
     * Set by openPhotoPicker before the picker launches and read back in
     * startForProfileImageResult to build the replacement.
     */
    private var changedPhotoDvo: PhotoDvo? = null

    /**
     * Registered as a field initializer so registration happens before the activity starts, which
     * the AndroidX result API requires.
     */
    private val startForProfileImageResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val resultCode = result.resultCode
            val data = result.data

            if (resultCode == Activity.RESULT_OK) {
                //Image Uri will not be null for RESULT_OK
                val fileUri = data?.data!!
                // The new image replaces the old one by copying the remembered photo with the
                // picked localUri; if changedPhotoDvo is null, replacePhoto receives null.
                viewModel.replacePhoto(changedPhotoDvo?.copy(localUri = fileUri))
            }
        }

    private val startForCameraImageResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val resultCode = result.resultCode
            val data = result.data

            if (resultCode == Activity.RESULT_OK) {
                //Image Uri will not be null for RESULT_OK
                val uri = data?.data!!
                viewModel.uploadFromCamera(uri)
            }
        }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initArgs()
        initUi()
        subscribeUi()
    }

    private fun initArgs() {
        isEdit = intent.getBooleanExtra(EDIT_KEY, false)
    }

    private fun subscribeUi() {
        subscribeGeneralPhoto()
        subscribePhotos()
        subscribeLimitPhoto()
        subscribePhotosNotEmpty()
    }

    private fun initUi() {
        initToolbar()
        initEdit()
        initAvatar()
        initPhotos()
        initContinue()
    }

    private fun initAvatar() {
        binding.avatar.setOnClickListener { openMenu() }
    }

    private fun initEdit() {
        binding.edit.setOnClickListener {
            generalPhoto?.let { openMenu(it) }
        }
    }

    private fun initToolbar() {
        if (isEdit) {
            binding.toolbar.background = ColorDrawable(getColor(R.color.colorGrey))
            binding.toolbar.title = getString(R.string.edit_photos_title)
        }
        binding.toolbar.setNavigationOnClickListener { finish() }
    }

    private fun initPhotos() {
        binding.photos.adapter = adapter
        binding.photos.layoutManager = GridLayoutManager(this, SPAN_COUNT)
        binding.photos.addItemDecoration(GridSpacingItemDecoration(SPAN_COUNT, SPACING, false))
    }

    private fun initContinue() {
        // In edit mode the button is hidden; otherwise tapping it finishes with NEXT_KEY, while
        // the toolbar's back arrow finishes without setting a result.
        if (isEdit) binding.btnContinue.hide()
        binding.btnContinue.setOnClickListener {
            setResult(NEXT_KEY)
            finish()
        }
    }

    private fun startImagePicker() {
        val limitPhoto = viewModel.limitPhotos
        // With no slots left, nothing opens; otherwise the selection is capped at limitPhotos, so
        // a limit of 4 allows picking 1 to 4 images.
        if (limitPhoto < 1) return

        FishBun.with(this).setImageAdapter(CoilAdapter())
            .setMaxCount(limitPhoto)
            .setMinCount(1).isStartInAllView(true).startAlbum()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK with request code 27 is handled: the Uri list under "intent_path" goes to
        // setPhotos; any other result, or a missing list, is ignored.
        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    27 -> {
                        val newPhotos = data
                            ?.getParcelableArrayListExtra<Uri>("intent_path")
                        newPhotos?.let { viewModel.setPhotos(it) }
                    }
                }
            }
        }
    }

    /**
     * Photos come first and the add tile second, so the tile sits after the last photo in the
     * grid; its initial visibility comes from hasSelectedPhotos and is later overwritten by
     * subscribeLimitPhoto.
     */
    private fun buildAdapter() = ConcatAdapter().apply {
        galleryAdapter = GalleryAdapter {
            // Taps on photos whose upload is still pending are ignored here, before openMenu is
            // reached.
            if (it.isVerify == null) return@GalleryAdapter
            openMenu(it)
        }
        addPhotoAdapter = AddPhotoGalleryAdapter {
            showCameraGalleryDialog()
        }.apply {
            isShow = viewModel.hasSelectedPhotos()
        }
        addAdapter(galleryAdapter!!)
        addAdapter(addPhotoAdapter!!)
    }

    private fun openMenu(photoDvo: PhotoDvo) {
        val menuList = arrayOf("Delete", "Replace", "Set As Primary", "Cancel")
        val menuListGrey = arrayOf("Delete", "Replace", "Cancel")
        // A photo whose upload is still pending (isVerify null) gets no menu.
        val isVerify = photoDvo.isVerify ?: return
        // Indexes map to different arrays: verified photos get four items, where 2 sets primary;
        // unverified photos get three, where 2 is Cancel. Cancel falls through the when branches
        // and only dismisses.
        AlertDialog.Builder(this)
            .setItems(if (isVerify) menuList else menuListGrey) { dialog, which ->
                if (isVerify) {
                    when (which) {
                        0 -> deletePhoto(photoDvo)
                        1 -> openPickedPhoto(photoDvo)
                        2 -> setAsPrimary(photoDvo)
                    }
                } else {
                    when (which) {
                        0 -> deletePhoto(photoDvo)
                        1 -> openPickedPhoto(photoDvo)
                    }
                }
                dialog.dismiss()
            }.create().show()
    }

    private fun setAsPrimary(photoDvo: PhotoDvo) {
        // Old users get the verification dialog instead; replace and add follow the same rule.
        if (viewModel.isOldUser()) return showNeededVerification()
        viewModel.setAsPrimary(photoDvo)
    }

    private fun deletePhoto(photoDvo: PhotoDvo) {
        viewModel.deletePhoto(photoDvo)
    }

    private fun openPickedPhoto(photoDvo: PhotoDvo) {
        if (viewModel.isOldUser()) return showNeededVerification()
        openPhotoPicker(photoDvo)
    }

    private fun showNeededVerification() {
        AppDialog().let {
            it.title("Verification needed")
            it.description("Please verify your profile to add photos to gallery")
            it.positiveButton(R.string.btn_ok)
            it.show(supportFragmentManager, "TAG")
        }
    }

    private fun openPhotoPicker(photoDvo: PhotoDvo) {
        changedPhotoDvo = photoDvo
        ImagePicker.with(this)
            .saveDir(File(externalCacheDir, "ImagePicker"))
            .cropSquare()
            .compress(1024)
            .maxResultSize(1080, 1080)
            .createIntent { intent ->
                startForProfileImageResult.launch(intent)
            }
    }

    private fun openMenu() {
        // The limit check also blocks the menu for an existing primary photo; with selected photos
        // the menu opens for generalPhoto, and nothing happens if it is still null.
        if (viewModel.limitPhotos < 1) return
        if (viewModel.hasSelectedPhotos()) generalPhoto?.let { openMenu(it) }
        else showCameraGalleryDialog()
    }

    private fun showCameraGalleryDialog() {
        if (viewModel.isOldUser()) return showNeededVerification()
        val menu = arrayOf("Camera", "Gallery")
        AlertDialog.Builder(this)
            .setItems(menu) { dialog, which ->
                when (which) {
                    // Camera goes through ImagePicker with a single result; Gallery goes through
                    // FishBun's multi-select.
                    0 -> openCamera()
                    1 -> startImagePicker()
                }
                dialog.dismiss()
            }.create().show()
    }

    private fun openCamera() {
        // Same ImagePicker settings as replacing a photo, restricted to the camera, and the result
        // is routed to uploadFromCamera.
        ImagePicker.with(this)
            .saveDir(File(externalCacheDir, "ImagePicker"))
            .cropSquare()
            .compress(1024)
            .maxResultSize(1080, 1080)
            .cameraOnly()
            .createIntent { intent ->
                startForCameraImageResult.launch(intent)
            }
    }

    private fun subscribeGeneralPhoto() {
        // Each emission redraws the avatar area. A null photo restores the placeholder with CENTER
        // scaling and hides status, progress and edit. Otherwise progress stays visible until
        // checkIsVerify hides it.
        viewModel.generalPhoto.onEach { photo ->
            generalPhoto = photo
            //hide
            if (photo == null) {
                binding.verifyStatus.hide()
                binding.progress.hide()
                binding.edit.hide()
                binding.avatar.setImageResource(R.drawable.ic_profile_photo_new)
                binding.avatar.scaleType = ImageView.ScaleType.CENTER
                return@onEach
            }
            //show
            binding.avatar.makeColor()
            binding.verifyStatus.hide()
            binding.progress.show()
            // A photo without a localUri loads from remoteUrl, and edit appears only after a
            // successful load; a local image is shown at once with edit visible.
            if (photo.localUri == null) binding.avatar.load(
                this,
                photo.remoteUrl, onSuccess = {
                    binding.edit.show()
                    binding.avatar.scaleType = ImageView.ScaleType.CENTER_CROP
                },
                onError = {
                    binding.avatar.scaleType = ImageView.ScaleType.CENTER_CROP
                })
            else {
                binding.avatar.scaleType = ImageView.ScaleType.CENTER_CROP
                binding.avatar.setImageURI(photo.localUri)
                binding.edit.show()
            }
            // Runs right after the load starts, not after it completes.
            checkIsVerify(photo)
        }.launchWhenStarted(lifecycleScope)
    }

    private fun checkIsVerify(photo: PhotoDvo) {
        // A pending photo returns here, so the progress indicator stays visible and the avatar
        // stays in colour.
        val isVerify = photo.isVerify ?: return
        if (isVerify) binding.avatar.makeColor()
        else binding.avatar.makeBlackWhite()
        configVerifyStatusView(photo)
        binding.progress.hide()
    }

    private fun configVerifyStatusView(item: PhotoDvo) {
        // Old users never see the status label; isVerify is already non-null when this runs from
        // checkIsVerify, so the false default is only a guard.
        if (item.isOldUser) return
        val isVerified = item.isVerify ?: false
        binding.verifyStatus.show()
        if (isVerified) {
            binding.verifyStatus.setText(R.string.verified)
            binding.verifyStatus.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.colorGreen
                )
            )
        } else {
            binding.verifyStatus.setText(R.string.not_verified)
            binding.verifyStatus.setTextColor(ContextCompat.getColor(this, R.color.colorRed))
        }
    }

    /**
     * Every emission replaces the whole list and rebinds all rows.
     */
    private fun subscribePhotos() = viewModel.photos.observe(this) {
        galleryAdapter?.items = it
        galleryAdapter?.notifyDataSetChanged()
    }

    private fun subscribeLimitPhoto() {
        viewModel.isLimitPhoto.onEach {
            // True shows the add tile after the photos; false hides it.
            addPhotoAdapter?.isShow = it
        }.launchWhenStarted(lifecycleScope)
    }

    private fun subscribePhotosNotEmpty() {
        viewModel.photosNotEmpty.observe(this) {
            // Continue is enabled only while the view model reports a non-empty photo list.
            binding.btnContinue.isEnabled = it
        }
    }

}
