/*
 * Keeps the user's gallery as one ordered list of PhotoDvo entries and turns it into UI state,
 * while syncing each change with CreateAccountRepo. Every action (initial load, adding, uploading,
 * deleting, setting primary, replacing) rewrites listPhotos and then calls dataChange. dataChange
 * splits the list into the general photo, the remaining photos and two flags. Uploads run in
 * viewModelScope; when one finishes, it changes the entry with the same id in place, re-emits, and
 * calls updateUserInform. Deletes and primary changes update the UI first and the server
 * afterwards.
 */
package com.ixmemex.ui.gallery

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.eventsource.ui.base.flow.ReplayMutableSharedFlow
import com.ixmemex.io.entities.User
import com.ixmemex.io.entities.toPhotoDvo
import com.ixmemex.io.services.CreateAccountRepo
import com.ixmemex.ui.dvo.PhotoDvo
import com.ixmemex.ui.profile.UserProfileMetadata
import com.ixmemex.utils.extensions.getImageLinkMedium
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class PhotoGalleryViewModel : ViewModel() {

    /**
     * Holds the latest user update so that updateUserInform can cancel it before starting a new
     * one.
     */
    private var updateUserJob: Job? = null
    private val _generalPhoto = ReplayMutableSharedFlow<PhotoDvo?>()
    val generalPhoto = _generalPhoto.asSharedFlow()

    private val _photos: MutableLiveData<List<PhotoDvo>> = MutableLiveData()
    val photos: LiveData<List<PhotoDvo>> = _photos

    private val _photosNotEmpty: MutableLiveData<Boolean> = MutableLiveData()
    val photosNotEmpty: LiveData<Boolean> = _photosNotEmpty

    private val _isContinueEnabled = ReplayMutableSharedFlow<Boolean>()
    val isContinueEnabled = _isContinueEnabled.asSharedFlow()

    private val _isLimitPhoto = ReplayMutableSharedFlow<Boolean>()
    val isLimitPhoto = _isLimitPhoto.asSharedFlow()

    private val repo = CreateAccountRepo()

    /**
     * The gallery's single list: index 0 becomes the general photo and the rest feed photos. The
     * list is replaced rather than mutated, but upload results change fields on its entries in
     * place.
     */
    private var listPhotos: List<PhotoDvo> = emptyList()

    companion object {
        const val MAXIMUM_SELECTION = 5
    }

    init {
        loadPhotoUser()
    }

    private fun loadPhotoUser() {
        val userPhotos = UserProfileMetadata.getUserPhotos()

        val user = UserProfileMetadata.user
        val list = user?.verifiedPhoto?.map { it.toPhotoDvo() } ?: emptyList()
        // If the metadata holds no photos, nothing is emitted here, so observers get no value
        // until the first change.
        if (userPhotos.isNotEmpty()) {
            listPhotos = userPhotos
            dataChange()
        }

    }

    fun setPhotos(list: ArrayList<Uri>) {
        val photos = list.map { PhotoDvo(localUri = it) }
        // New entries are shown before any upload result. An upload is then started for each photo
        // separately.
        listPhotos = listPhotos + photos
        dataChange()
        photos.forEach { uploadPhoto(it) }
    }

    private fun uploadPhoto(photo: PhotoDvo){
        viewModelScope.launch {
            try{
                val response = repo.uploadPhoto(photo.localUri!!)
                // The entry is found by id at completion time. If it was deleted in the meantime,
                // firstOrNull returns null and nothing is changed.
                listPhotos.firstOrNull { it.id == photo.id }?.apply {
                    remoteUrl = response.name.getImageLinkMedium()
                    namePhoto = response.name
                    isVerify = true
                }
                dataChange()
                updateUserInform()
            }catch (e: Exception) {
                // A failed upload marks the entry unverified, so the next sort places it after the
                // verified photos.
                listPhotos.firstOrNull { it.id == photo.id }?.apply {
                    isVerify = false
                }
                dataChange()
                updateUserInform()
            }



        }
    }

    private fun dataChange() {
        if (listPhotos.isNotEmpty()) {
            // verified photos go first; the first one is the general photo
            listPhotos = listPhotos.sortedBy { if (it.isVerify == true) 0 else 1 }
            _generalPhoto.tryEmit(listPhotos[0])
            // For example, with three photos of which one is verified, that one becomes the
            // general photo and the other two go to photos.
            _photos.postValue(listPhotos.subList(1, listPhotos.size))
            // True while there is room for more photos. Four photos emit true and five emit false.
            _isLimitPhoto.tryEmit(listPhotos.size < MAXIMUM_SELECTION)
        } else {
            _generalPhoto.tryEmit(null)
            _photos.postValue(emptyList())
            _isLimitPhoto.tryEmit(false)
        }

        // Reports whether any photo is verified, not whether the list has items.
        _photosNotEmpty.postValue(hasVerifiedPhoto())
    }

    private fun hasVerifiedPhoto():Boolean = listPhotos.any{it.isVerify == true}
    private fun updateUserInform(){
        // When uploads finish close together, each earlier user update that is still running is
        // cancelled before the next one starts.
        updateUserJob?.cancel()
        updateUserJob = viewModelScope.launch {
            repo.updateUser()
        }
    }

    val limitPhotos: Int
        get() = MAXIMUM_SELECTION - listPhotos.size

    fun hasSelectedPhotos(): Boolean {
        return listPhotos.isNotEmpty()
    }

    fun deletePhoto(photoDvo: PhotoDvo) {
        listPhotos = listPhotos.filter { it.id != photoDvo.id }.toMutableList()
        dataChange()

        // For old-user photos, the name is removed from the cached user and the whole user is
        // sent. Otherwise only verified photos are deleted on the server, and unverified ones are
        // just dropped locally.
        if(photoDvo.isOldUser){
            val user = UserProfileMetadata.user
            user?.photos?.remove(photoDvo.namePhoto)
            deletePhotoOldUser(user)

        } else {
            if(photoDvo.isVerify == true){
                deletePhotoFromServer(photoDvo)}
            }

    }

    private fun deletePhotoOldUser(user: User?){
        if(user == null) return

        viewModelScope.launch {
            try {
                repo.updateUser(user)
            }catch (e: Exception){ e.message}

        }
    }

    private fun deletePhotoFromServer(photoDvo: PhotoDvo) {

            viewModelScope.launch {
                try{
                val response = repo.deletePhoto(nameImage = photoDvo.namePhoto)

                    try {
                        // The server's reply replaces the cached user. Failures are ignored and
                        // the local removal stays.
                        UserProfileMetadata.user = response.result
                    } catch (_: Exception) {
                    }
            } catch (_: Exception){}
            }
    }

    fun setAsPrimary(photoDvo: PhotoDvo) {
        // Moves the photo to the front. Because dataChange then sorts stably by verification, an
        // unverified photo stays first only when no photo is verified.
        listPhotos = listPhotos.filter { it.id != photoDvo.id }.toMutableList().apply {
            add(0,photoDvo)
        }
        dataChange()
        viewModelScope.launch{
            try{
            val response = repo.setAsPrimary(nameImage = photoDvo.namePhoto)
                try {
                    UserProfileMetadata.user = response.result
                } catch (_: Exception) {
                }
        }catch (_: Exception){}}
    }

    fun replacePhoto(replacePhoto: PhotoDvo?) {
        if (replacePhoto == null) return
        val firstOrNull = listPhotos.firstOrNull { it.id == replacePhoto.id }
       // Resetting isVerify to null sorts the entry with the unverified photos until the new
       // upload finishes.
       firstOrNull?.apply {
            localUri = replacePhoto.localUri
            remoteUrl = null
            isVerify = null
        }
        dataChange()
        if(firstOrNull != null){
        replaceOnServerPhoto(firstOrNull)}
    }

    private fun replaceOnServerPhoto( photo: PhotoDvo) {
        viewModelScope.launch {
            try {
                // The replaced photo leaves the server first, so a full gallery has room for the
                // new one; a failed delete doesn't stop the upload.
                if (photo.namePhoto.isNotEmpty()) runCatching { repo.deletePhoto(photo.namePhoto) }
                val upload = repo.upload(photo.localUri!!)
                listPhotos.firstOrNull { it.id == photo.id }?.apply {
                    remoteUrl = upload.name.getImageLinkMedium()
                    namePhoto = upload.name
                    isVerify = true
                }
                dataChange()
                updateUserInform()
            }catch (e: Exception) {
                listPhotos.firstOrNull { it.id == photo.id }?.apply {
                    isVerify = false
                }
                dataChange()
                updateUserInform()
            }
        }
    }

    fun uploadFromCamera(url: Uri) {
        // Follows the same add, emit, upload and update flow as setPhotos, for a single camera
        // image.
        val dvo = PhotoDvo(localUri = url)
        listPhotos = listPhotos + dvo
        dataChange()
        viewModelScope.launch {
            try {
                val upload = repo.upload(url)
                listPhotos.firstOrNull { it.id == dvo.id }?.apply {
                    remoteUrl = upload.name.getImageLinkMedium()
                    namePhoto = upload.name
                    isVerify = true
                }
                dataChange()
                updateUserInform()
            }catch (e: Exception) {
                listPhotos.firstOrNull { it.id == dvo.id }?.apply {
                    isVerify = false
                }
                dataChange()
                updateUserInform()
            }
        }
    }

    fun isOldUser():Boolean{
        // A missing user makes both flags false, so this returns true.
        val shouldBeBlocked = UserProfileMetadata.user?.shouldBeBlockedIfNotVerified ?: false
        val canBeVerified = UserProfileMetadata.user?.canBeVerified ?: false
        return !shouldBeBlocked && !canBeVerified

    }



}
