/*
 * Shows and edits the user's profile on the home dashboard: name, age, location, a photo pager, an
 * info list, a verification badge and a public/private switch. Presenter data and the shared
 * UserProfileMetadata.user object feed every screen refresh through showProfileInfo. That method
 * runs on view creation, on each UpdateUserProfileEvent from the event bus and after each
 * presenter update. Edits to occupation, university or description arrive as
 * UpdateProfileItemsEvent, are applied to the shared user and are saved through
 * presenter.updateUser. The companion keeps the last photo list and selected page across fragment
 * instances, so the pager is rebuilt only when photos change.
 */
package com.ixmemex.ui.profile

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils
import com.doneit.ladyfly.utils.extensions.color
import com.doneit.ladyfly.utils.extensions.string
import com.ixmemex.R
import com.ixmemex.data.entity.ProfileItem
import com.ixmemex.databinding.FragmentProfileBinding
import com.ixmemex.events.RxEventBus
import com.ixmemex.events.UpdateProfileItemsEvent
import com.ixmemex.events.UpdateUserProfileEvent
import com.ixmemex.ui.add_selfie.AddSelfieActivity
import com.ixmemex.ui.authorization.phoneverification.PhoneVerificationActivity
import com.ixmemex.ui.base.BaseContract
import com.ixmemex.ui.base.inject.BaseInjectFragment
import com.ixmemex.ui.base.recycler.ItemClickListener
import com.ixmemex.ui.denomination.DenominationActivity
import com.ixmemex.ui.gallery.PhotoGalleryActivity
import com.ixmemex.ui.homescreen.Dashboard
import com.ixmemex.ui.homescreen.MainActivity
import com.ixmemex.ui.homescreen.MainActivityViewModel
import com.ixmemex.ui.homescreen.fragments.InDashboard
import com.ixmemex.ui.profile.ImageBig.ImageBigActivity
import com.ixmemex.ui.profile.changeUserInfo.ChangeUserInfoActivity
import com.ixmemex.ui.profile.general_info.GeneralInfoAdapter
import com.ixmemex.ui.selfie_verify_inform.SelfieVerifyInformActivity
import com.ixmemex.ui.settings.SettingsActivity
import com.ixmemex.utils.app_dialog.AppDialog
import com.ixmemex.utils.extensions.getAge
import com.ixmemex.utils.extensions.hide
import com.ixmemex.utils.extensions.show
import com.ixmemex.utils.extensions.showChangeEducationDialog
import com.ixmemex.utils.extensions.showChangeProfessionDialog

import io.reactivex.rxkotlin.addTo

import kotlinx.android.synthetic.main.fragment_profile.*

import java.util.TimeZone

import javax.inject.Inject

class ProfileFragment : BaseInjectFragment(), ProfileContract.View, BaseContract.View,
    InDashboard {
    /**
     * Created in initInfoRecycler over presenter.list. It stays null until the view exists, hence
     * the safe call in showProfileInfo.
     */
    private var adapter: GeneralInfoAdapter? = null

    @Inject
    lateinit var presenter: ProfilePresenter

    @Inject
    lateinit var rxEventBus: RxEventBus
    /**
     * Inflated here and returned as the fragment's root in onCreateView; the rest of the code
     * reaches views through the synthetic imports of fragment_profile.
     */
    private val binding: FragmentProfileBinding by viewBinding(createMethod = CreateMethod.INFLATE)
    /**
     * Set to the attaching context in onAttach and cleared in onDetach.
     */
    private var listener: BaseContract.View? = null
    /**
     * Scoped to the host activity, so dashboard switches and profile refresh requests go to the
     * activity's shared model.
     */
    private val activityViewModel by activityViewModels<MainActivityViewModel>()
    override val dashboardType: Dashboard = Dashboard.PROFILE

    companion object {
        /**
         * Static, so the chosen photo page outlives this fragment instance. The pager callback
         * writes it and setupPhotosPager restores it.
         */
        var lastImageSelected: Int = 0
        /**
         * Photo names last shown in the pager, compared in checkIfShouldRefreshPhotos to skip
         * rebuilding an unchanged pager.
         */
        var lastPhotos: ArrayList<String> = ArrayList()
        private val TAG = "ProfileFragment"

        /**
         * Request code used when the info list opens ChangeUserInfoActivity.
         */
        const val RC_EDIT_USER_INFO = 108
    }


    override fun getPresenter(): BaseContract.Presenter<*> {
        return presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen here, before onCreateView subscribes through rxEventBus and later
        // steps read the presenter.
        presentationComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Both subscriptions are added to destroyDisposable, so they are disposed together with
        // it.
        initRxSubscribe()
        return binding.root
    }

    /**
     * Registered as a property initializer because AndroidX requires result launchers to be
     * registered before the fragment is created.
     */
    private val startForResult = buildResultActivity()

    private fun buildResultActivity() =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            // 200 is the success code of the selfie screen
            if (activityResult.resultCode == 200) {
                // Only the local shared user is changed here; no update is sent to the presenter,
                // and the badge is redrawn from the presenter's answer.
                UserProfileMetadata.user?.canBeVerified = true
                initVerifyBadge()
            }
        }

    private fun initRxSubscribe() {
        rxEventBus.filteredObservable(UpdateUserProfileEvent::class.java)
            .subscribe({
                // The view refresh is posted to the UI thread, since views may only be touched
                // there.
                ThreadUtils.runOnUiThread {
                    showProfileInfo()
                }
            }, {
                it.printStackTrace()
            }).addTo(destroyDisposable)

        rxEventBus.filteredObservable(UpdateProfileItemsEvent::class.java)
            .subscribe({
                ThreadUtils.runOnUiThread {
                    // Type 0 is occupation and 1 is university, matching what the profession and
                    // education dialogs post; any other value is taken as the description.
                    when (it.type) {
                        0 -> UserProfileMetadata.user?.occupation = it.text
                        1 -> UserProfileMetadata.user?.university = it.text
                        else -> {
                            UserProfileMetadata.user?.description = it.text
                            // Clearing the description forces the profile private. The message
                            // shows unless isPublic is already false, so both null and true count
                            // as public.
                            if (it.text.isEmpty() && UserProfileMetadata.user?.isPublic != false) {
                                UserProfileMetadata.user?.isPublic = false
                                showProfilePrivateMessage()
                            }
                        }
                    }

                    // Every event, even one that changes nothing, sends the whole user to the
                    // presenter; nothing happens when no user is loaded.
                    UserProfileMetadata.user?.let { user ->
                        presenter.updateUser(user)
                    }
                }
            }, {
                it.printStackTrace()
            }).addTo(destroyDisposable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The presenter is attached before initUi and showProfileInfo, both of which read from it.
        presenter.attachToView(this)
        super.onViewCreated(view, savedInstanceState)
        initUi()
        showProfileInfo()
        // Delegates to the presenter; showSelfieVerification is the matching view callback that
        // opens the verification screen.
        checkIsVerifySelfie()
    }

    private fun initUi() {
        initInfoRecycler()
        initListeners()
    }

    private fun initInfoRecycler() {
        // The adapter is given presenter.list, and showProfileInfo later calls
        // notifyDataSetChanged after presenter.fillList.
        adapter = GeneralInfoAdapter(presenter.list, setClickListener())
        infoRecycler.adapter = adapter
        infoRecycler.setHasFixedSize(true)
        infoRecycler.layoutManager = LinearLayoutManager(requireContext())
    }

    private fun showProfileStatus() {
        // Mirrors the presenter's public flag into the status label and switch.
        if (presenter.getUserProfileIsPublic()) {
            checkProfileStatus(true)
        } else {
            checkProfileStatus(false)
        }
    }

    private fun showProfilePhotos() {
        if (presenter.getIsUserHavePhotos()) {
            configureFilledProfile()
        } else {
            val user = UserProfileMetadata.user
            if (user != null) {
                // A user without photos is forced private. If isPublic is true or null, the
                // message is shown, the flag is set to false and the user is saved; the empty
                // layout follows either way.
                if (user.isPublic != false) {
                    showProfilePrivateMessage()
                    user.isPublic = false
                    presenter.updateUser(user)
                }
            }
            configureNewProfile()
        }
        // Both badge calls run after either layout is chosen, because each depends on both
        // verification and photo state.
        initVerifyBadge()
        initBagdeg()
    }

    private fun initVerifyBadge() {
        val verifySelfie = presenter.isVerifySelfie()
        // A verified selfie puts the verified icon at the end of both name labels, one per layout.
        // Otherwise both icons are cleared, so an earlier icon does not stay.
        if (verifySelfie) {
            tvProfileUserName2.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_verified,
                0
            )
            tvProfileUserName.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_verified,
                0
            )
        } else {
            tvProfileUserName2.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            tvProfileUserName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        }
    }

    private fun configureNewProfile() {
        btnEdit.hide()
        layoutUserEmptyProfile.show()
        layoutUserFilledProfile.hide()
        btnEdit.hide()
    }

    private fun configureFilledProfile() {
        btnEdit.show()
        tvVerifyProfile
        layoutUserFilledProfile.show()
        layoutUserEmptyProfile.hide()
        // Only the filled layout sets up the pager; setupPhotosPager decides for itself whether a
        // rebuild is needed.
        setupPhotosPager()
        btnEdit.show()
    }

    private fun checkIfShouldRefreshPhotos(): Boolean {
        // A refresh is needed when the sizes differ or any shared index holds a different name.
        // Example: last [a,b] and now [a,c] have equal sizes but differ at index 1, so the result
        // is true. Last [a,b] and now [a,b] give false unless MainActivity.refresh is set. With an
        // empty last list, only the size check applies.
        var shouldRefresh = presenter.getUserPhotos().size != lastPhotos.size
        if (lastPhotos.isNotEmpty()) {
            var index = 0
            presenter.getUserPhotos().forEach {
                // The bound check skips positions past the end of lastPhotos; the size comparison
                // already covers those.
                if (lastPhotos.size >= (index + 1))
                    if (it != lastPhotos[index])
                        shouldRefresh = true
                index++
            }
        }

        // MainActivity.refresh forces one rebuild and is reset here, so the next call goes back to
        // comparing lists.
        if (MainActivity.refresh) {
            MainActivity.refresh = false
            return true
        }
        return shouldRefresh
    }

    private fun setupPhotosPager() {
        val userPhotos = presenter.getUserPhotos()
        // A rebuild replaces the adapter, restores the saved page and stores the new list.
        // Otherwise only the indicator is resynced, in a task posted to the pager's message queue.
        if (checkIfShouldRefreshPhotos()) {
            val adapter = PhotosPagerAdapter(
                userPhotos,
                setPhotosClickListener()
            )
            viewPager.adapter = adapter
            viewPager.offscreenPageLimit = 3
            // With zero or one photo there is nothing to page between, so the indicator is hidden.
            if (userPhotos.size <= 1) {
                pageIndicatorView.hide()
            } else {
                pageIndicatorView!!.count = userPhotos.size
                pageIndicatorView!!.selection = lastImageSelected
                val lastImageSelected = lastImageSelected
                pageIndicatorView!!.count = userPhotos.size
                // Passing false jumps straight to the saved page instead of animating through the
                // pages before it.
                viewPager!!.setCurrentItem(lastImageSelected, false)
                pageIndicatorView!!.selection = lastImageSelected
                // The callback keeps the indicator and the companion's lastImageSelected in step
                // with swipes.
                viewPager!!.registerOnPageChangeCallback(object :
                    ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        pageIndicatorView.selection = position
                        ProfileFragment.lastImageSelected = position
                    }
                })
                pageIndicatorView!!.show()
            }
            viewPager.show()
            // Copying into the static list after a rebuild lets the next check skip the rebuild
            // when photos are unchanged.
            lastPhotos.clear()
            lastPhotos.addAll(userPhotos)
        } else {
            viewPager.post {
                if (pageIndicatorView != null) {
                    pageIndicatorView!!.count = userPhotos.size
                    pageIndicatorView!!.selection = lastImageSelected
                }
            }
        }

    }

    private fun setPhotosClickListener(): ItemClickListener<String> {
        return object : ItemClickListener<String> {
            override fun onItemClick(view: View, pos: Int, item: String) {
                // Opens the full-size viewer with all current photos and the tapped image name
                // rather than its position.
                ImageBigActivity.startActivity(activityContext, presenter.getUserPhotos(), item)
            }

        }
    }

    private fun initListeners() {
        btnSettings.show()
        // The edit button and layoutPreHolder2 both open the photo editor, and only when
        // checkInternetConnection passes.
        btnSettings.setOnClickListener {
            SettingsActivity.startActivity(activityContext)
        }
        btnEdit.setOnClickListener {
            if (checkInternetConnection()) {
                starEditPhotosActivity()
            }
        }
        layoutPreHolder2.setOnClickListener {
            if (checkInternetConnection()) {
                starEditPhotosActivity()
            }
        }

        // Sets the initial switch state from UserProfileMetadata before the click listener is
        // attached.
        checkProfileStatus(UserProfileMetadata.isPublicAccount())
        initSwitcherProfileStatusListener()
        initBagdeg()
    }

    private fun initBagdeg() {
        val verifySelfie = presenter.isVerifySelfie()
        // The verify label is hidden only when the selfie is verified and photos exist. Otherwise
        // a tap starts the selfie camera while unverified. When verified but without photos, a tap
        // shows a dialog whose positive button opens the photo editor.
        if (verifySelfie && presenter.getIsUserHavePhotos()) {
            tvVerifyProfile.hide()
        } else {
            tvVerifyProfile.show()
            val title = getString(R.string.str_profile_verification_title)
            val description = getString(R.string.str_profile_verification_description)
            // The dialog is built once per call and reused by each tap on the label.
            val dialog = AppDialog().apply {
                title(title)
                description(description)
                positiveButton(R.string.str_profile_verification_button) {
                    starEditPhotosActivity()
                }
                negativeButton(R.string.btn_text_cancel)
            }
            tvVerifyProfile.setOnClickListener {
                if (!presenter.isVerifySelfie()) {
                    startCameraSelfie()
                } else {
                    if (!presenter.getIsUserHavePhotos()) {
                        dialog.show(childFragmentManager, TAG)
                    }
                }
            }
        }
    }

    private fun startCameraSelfie() {
        val intent = Intent(requireContext(), AddSelfieActivity::class.java)
        // Launched through startForResult, so a 200 result marks the user verifiable and redraws
        // the badge.
        startForResult.launch(intent)
    }

    private fun initSwitcherProfileStatusListener() {
        switcherProfileStatus.setOnClickListener {
            // isChecked is read before anything changes it, so it holds the value the tap just
            // produced.
            val switcherStatus = switcherProfileStatus.isChecked
            if (checkInternetConnection()) {
                if (!UserProfileMetadata.isPublicAccount()) {
                    // While the account is not public, the switch is first forced off. It turns
                    // back on only when the data is valid and the user was public before;
                    // otherwise phone verification starts.
                    switcherProfileStatus.isChecked = false
                    if (!presenter.isValideData()) {
                        // The add-a-few-words dialog appears only when the tap tried to turn the
                        // switch on.
                        if (switcherStatus) {
                            showAddFewWordsDialog()
                        }
                    } else {
                        val user = UserProfileMetadata.user
                        // A user who was public before is made public again at once, tempPublic is
                        // cleared and the user is saved with the extra true argument.
                        if (user?.wasPublic == true) {
                            switcherProfileStatus.isChecked = true
                            UserProfileMetadata.user?.isPublic = true
                            UserProfileMetadata.tempPublic = false
                            UserProfileMetadata.user?.let { presenter.updateUser(it, true) }
                        } else {
                            val intent = Intent(activity, PhoneVerificationActivity::class.java)
                            // Started through the activity with request code 4456, the code that
                            // onActivityResult below handles.
                            requireActivity().startActivityForResult(
                                intent,
                                4456
                            )
                        }
                    }
                } else {
                    // For an already public account, the label follows the new switch value, and
                    // the user is saved only when isPublic actually differs.
                    checkProfileStatus(switcherProfileStatus.isChecked)
                    val user = UserProfileMetadata.user
                    if (user != null) {
                        if (user.isPublic != switcherProfileStatus.isChecked) {
                            user.isPublic = switcherProfileStatus.isChecked
                            presenter.updateUser(user)
                        }
                    }
                }
            } else {
                // no connection: revert the switcher
                switcherProfileStatus.isChecked = switcherProfileStatus.isChecked.not()
            }
        }
    }


    private fun showAddFewWordsDialog() {
        val title = getString(R.string.str_profile_add_inform_title)
        val description = getString(R.string.str_profile_add_inform_description)
        AppDialog().apply {
            title(title)
            description(description)
            positiveButton(R.string.btn_ok)
        }.show(childFragmentManager, TAG)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful 4456 result acts: it asks the activity model to update the profile and
        // switches the dashboard to Discover.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                // phone verification before making the profile public
                4456 -> {
                    activityViewModel.actionUpdateProfile()
                    activityViewModel.setDashboard(Dashboard.DISCOVER)
                }
            }
        }
    }


    private fun setUserTimeZone() {
        val user = UserProfileMetadata.user
        if (user != null) {
            val timezone = user.timezone
            // A missing or empty timezone is filled with the device's default zone ID, such as
            // Europe/Berlin, and saved; an existing value is left alone.
            if (timezone.isNullOrEmpty()) {
                user.timezone = TimeZone.getDefault().id
                presenter.updateUser(user)
            }
        }
    }

    private fun showProfileInfo() {
        // Order matters here. The timezone fix and status label come first, and the list is
        // refilled before the adapter is notified. Photos and badges come last, and that step may
        // also force the profile private.
        setUserTimeZone()
        showProfileStatus()
        presenter.fillList()
        // Both layouts get the same label: name, comma, age, e.g. "Name, 27".
        tvProfileUserName.text = presenter.getUserName() + ", " + presenter.getUserBirthdate().getAge()
        tvLocation.text = presenter.getUserLocation()

        tvProfileUserName2.text = presenter.getUserName() + ", " + presenter.getUserBirthdate().getAge()
        tvLocation2.text = presenter.getUserLocation()

        adapter?.notifyDataSetChanged()
        showProfilePhotos()
    }

    private fun setClickListener(): ItemClickListener<ProfileItem> {
        return object : ItemClickListener<ProfileItem> {
            override fun onItemClick(view: View, pos: Int, item: ProfileItem) {
                if (checkInternetConnection()) {
                    val intent = Intent(activityContext, ChangeUserInfoActivity::class.java)
                    // The position goes into the type extra. Positions 0 and 1 open edit dialogs
                    // and 2 opens denominations. Any other position opens ChangeUserInfoActivity,
                    // with the current description added only for position 3.
                    intent.putExtra("type", pos)
                    when (pos) {
                        0 -> openChangeProfessionDialog()
                        1 -> openChangeEducationDialog()
                        2 -> openDenominationsActivity()
                        else -> {
                            if (pos == 3) {
                                intent.putExtra("text", UserProfileMetadata.user?.description ?: "")
                            }
                            activityContext.startActivityForResult(
                                intent,
                                RC_EDIT_USER_INFO
                            )
                        }
                    }
                }
            }
        }
    }


    private fun checkProfileStatus(isPublic: Boolean) {
        // Private shows a red background and an unchecked switch; public shows orange and a
        // checked switch.
        if (!isPublic) {
            tvAccountStatus.text = activityContext.string(R.string.str_your_account_is_private)
            tvAccountStatus.setBackgroundColor(activityContext.color(R.color.colorAppRed))
            switcherProfileStatus.isChecked = false
        } else {
            tvAccountStatus.text = activityContext.string(R.string.str_your_account_is_public)
            tvAccountStatus.setBackgroundColor(activityContext.color(R.color.colorOrange))
            switcherProfileStatus.isChecked = true
        }
    }

    private fun showProfilePrivateMessage() {
        val title = getString(R.string.str_profile_becomes_private_title)
        val description = getString(R.string.str_profile_becomes_private)
        AppDialog().apply {
            title(title)
            description(description)
            positiveButton(R.string.btn_ok)
        }.show(childFragmentManager, TAG)
    }


    /**
     * Refreshes the screen and optionally switches to Discover, then always asks the activity
     * model to update the profile.
     */
    override fun onUserUpdated(openDiscover: Boolean) {
        showProfileInfo()
        if (openDiscover) {
            activityViewModel.setDashboard(Dashboard.DISCOVER)
        }
        activityViewModel.actionUpdateProfile()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a context that is not a BaseContract.View throws, so the host must
        // implement it.
        if (context is BaseContract.View) {
            listener = context
        } else {
            throw RuntimeException(
                context.toString() + " must implement ProfileContract.CallBack"
            )
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }


    private fun starEditPhotosActivity() {
        val intent = Intent(requireContext(), PhotoGalleryActivity::class.java)
        // The boolean extra opens the gallery in edit mode.
        intent.putExtra("com.ixmemex.ui.PhotoGalleryActivity_edit_key", true)
        startActivity(intent)
    }

    private fun openDenominationsActivity() {
        startActivity(Intent(context, DenominationActivity::class.java))
    }

    private fun openChangeProfessionDialog() {
        val occupation = UserProfileMetadata.user?.occupation ?: ""
        activityContext.showChangeProfessionDialog(occupation) {
            // Posting sends the new occupation, as type 0, through the same event handler as other
            // edits instead of changing the user directly.
            rxEventBus.post(UpdateProfileItemsEvent(0, it))
        }
    }

    private fun openChangeEducationDialog() {
        val university = UserProfileMetadata.user?.university ?: ""
        activityContext.showChangeEducationDialog(university) {
            // Posted as type 1, so the event handler stores it as the university.
            rxEventBus.post(UpdateProfileItemsEvent(1, it))
        }
    }

    private fun checkIsVerifySelfie() {
        presenter.checkIsVerifySelfie()
    }

    override fun showSelfieVerification(key: String) {
        val context = requireContext()
        // Hands the presenter's key to SelfieVerifyInformActivity through its prepareIntent
        // helper.
        startActivity(SelfieVerifyInformActivity.prepareIntent(context, key))
    }

}
