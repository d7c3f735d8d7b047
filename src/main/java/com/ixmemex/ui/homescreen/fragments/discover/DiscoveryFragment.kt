/*
 * Shows one discovery candidate at a time, driven by the view model's discoveryState flow. Each
 * emitted state either fills the candidatesState panel with a message and an optional action, or
 * hides that panel and shows the candidate's photos, details and like/ignore buttons. Like, ignore
 * and report go back to the view model through makeAction, and a newChatId emission opens a match
 * dialog. A single result launcher serves the preferences and subscription screens and reloads
 * candidates on success. An updateProfile event from the activity-wide view model also reloads
 * candidates.
 */
package com.ixmemex.ui.homescreen.fragments.discover

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixmemex.R
import com.ixmemex.appContext
import com.ixmemex.databinding.FragmentDiscoveryBinding
import com.ixmemex.appComponent
import com.ixmemex.io.entities.User
import com.ixmemex.ui.base.recycler.ItemClickListener
import com.ixmemex.ui.billing.SubscriptionActivity
import com.ixmemex.ui.homescreen.Dashboard
import com.ixmemex.ui.homescreen.MainActivityViewModel
import com.ixmemex.ui.homescreen.fragments.InDashboard
import com.ixmemex.ui.homescreen.fragments.discover.candidatePreferences.CandidatePreferencesActivity
import com.ixmemex.ui.profile.ImageBig.ImageBigActivity
import com.ixmemex.ui.profile.PhotosPagerAdapter
import com.ixmemex.ui.report_dialog.reportDialog
import com.ixmemex.utils.app_dialog.AppDialog
import com.ixmemex.utils.extensions.addBottomSheetSlider
import com.ixmemex.utils.extensions.checkInternetConnection
import com.ixmemex.utils.extensions.getAge
import com.ixmemex.utils.extensions.hide
import com.ixmemex.utils.extensions.launchWhenStarted
import com.ixmemex.utils.extensions.setOnSingleClickListener
import com.ixmemex.utils.extensions.show
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach

class DiscoveryFragment : Fragment(), InDashboard {

    /**
     * Wrapped in Lazy so the factory is only built when the viewModels delegate first asks for it;
     * it must be injected before viewModel is first read.
     */
    @Inject lateinit var factory : Lazy<DiscoveryViewModelFactory>

    /**
     * Stays null until initBottomSheet runs. The photo click listener and the swipe arrow read its
     * state to tell whether the info sheet is expanded.
     */
    private var sheetBehavior: BottomSheetBehavior<*>?=null

    private val activityViewModel : MainActivityViewModel by activityViewModels()
    private val binding : FragmentDiscoveryBinding by viewBinding(CreateMethod.INFLATE)
    /**
     * Registered while the fragment is being constructed, because the Activity Result API requires
     * registration before the fragment reaches CREATED. The preferences screen and the no-profile
     * subscription action both launch through it.
     */
    private val startForResult : ActivityResultLauncher<Intent> = buildRegistrationForResult()

    override val dashboardType: Dashboard = Dashboard.DISCOVER

    /**
     * Scoped to this fragment; factory.get() runs only on this property's first access.
     */
    internal val viewModel : DiscoveryViewModel by viewModels { factory.get() }

    /**
     * The delegate inflates the binding on first access, so this returns a freshly inflated
     * CoordinatorLayout root.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): CoordinatorLayout {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must come before initUi and observeUi, since both read viewModel and its factory comes
        // from injection; reading the lateinit field earlier would throw.
        appContext.appComponent.inject(this)
        super.onViewCreated(view, savedInstanceState)

        initUi()
        observeUi()
    }

    private fun initUi(){
        initBottomSheet()
        initListeners()
    }

    private fun observeUi(){
        observeChatId()
        observeDiscoveryState()
        observeUpdateProfile()
    }

    //-----------------------------------------------------------------------------------
    // Observe Chat ID
    //-----------------------------------------------------------------------------------
    private fun observeChatId(){
        // launchWhenStarted keeps collection tied to the started state, so the match dialog is
        // never shown through a stopped fragment's childFragmentManager; the view's scope ends
        // the collection with the view.
        viewModel.newChatId.onEach { onMatch(it) }.launchWhenStarted(viewLifecycleOwner.lifecycleScope)
    }

    //-----------------------------------------------------------------------------------
    // Observe State
    //-----------------------------------------------------------------------------------
    private fun observeDiscoveryState(){
        // Each emission carries the state plus userIsPremium and candidate, and every branch
        // rebuilds the whole screen for that one state.
        viewModel.discoveryState.onEach {
            when (it.state){
                DiscoverState.EMPTY -> {hideAll()}
                DiscoverState.NO_CONNECTION -> { setNoConnection() }
                DiscoverState.NOT_DISCOVERABLE ->{ setNotDiscoverable() }
                DiscoverState.ALL_FOR_TODAY -> {setAllForToday(it.userIsPremium) }
                DiscoverState.NO_PROFILE_FOUND -> { setNoProfileFound(it.userIsPremium) }
                DiscoverState.SHOW_CANDIDATES -> { setCandidatesLoaded(it.candidate) }
            }
        }.launchWhenStarted(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Hides the candidate views and the adjust button, but candidatesHide shows the state panel
     * again with whatever it last displayed.
     */
    private fun hideAll() {
        candidatesHide()
        binding.btnAdjustSettings.hide()
    }

    private fun setNoConnection() {
        binding.candidatesState.setState(DiscoverState.getStateData(DiscoverState.NO_CONNECTION))
        binding.btnAdjustSettings.hide()
        candidatesHide()
    }

    private fun setNotDiscoverable(){
        // The panel's action switches the dashboard to the profile tab, where discoverability is
        // presumably set.
        binding.candidatesState.setState(DiscoverState.getStateData(DiscoverState.NOT_DISCOVERABLE), DiscoverState.NOT_DISCOVERABLE.getTitleButton()) {
            activityViewModel.setDashboard(Dashboard.PROFILE)
        }
        binding.btnAdjustSettings.hide()
        candidatesHide()
    }

    private fun setAllForToday(isPremium: Boolean){
        binding.candidatesState.setState(DiscoverState.getStateData(DiscoverState.ALL_FOR_TODAY))
        binding.btnAdjustSettings.hide()
        candidatesHide()

        // Premium users get the message only. Others get a button that starts the subscription
        // screen directly, outside startForResult, so returning from it does not trigger a reload
        // here.
        if (!isPremium)
            binding.candidatesState.setAction(DiscoverState.ALL_FOR_TODAY.getTitleButton()) {
                SubscriptionActivity.startActivity(requireContext())
            }
    }

    private fun setNoProfileFound(isPremium: Boolean){
        binding.candidatesState.setState(DiscoverState.getStateData(DiscoverState.NO_PROFILE_FOUND))
        binding.btnAdjustSettings.hide()
        candidatesHide()

        // Goes through startForResult, so a RESULT_OK or SUBSCRIPTION_OK result on return reloads
        // candidates.
        if (!isPremium)
            binding.candidatesState.setAction(DiscoverState.NO_PROFILE_FOUND.getTitleButton()) {
                startForResult.launch(Intent(context, SubscriptionActivity::class.java))
            }

        // Set explicitly so the action is hidden for premium users even if an earlier state had
        // made it visible.
        binding.candidatesState.setActionVisibility(!isPremium)
    }

    /**
     * The exact mirror of candidatesShow: after either call, only one of the state panel and the
     * candidate views is visible.
     */
    private fun candidatesHide(){
        binding.contentCandidate.hide()
        binding.bottomSheet.root.hide()
        binding.btnIgnore.hide()
        binding.btnAccept.hide()
        binding.candidatesState.show()
    }

    private fun candidatesShow(){
        binding.contentCandidate.show()
        binding.bottomSheet.root.show()
        binding.btnIgnore.show()
        binding.btnAccept.show()
        binding.candidatesState.hide()
    }

    private fun setCandidatesLoaded(user: User?){
        // A SHOW_CANDIDATES state without a candidate leaves the screen as it already was.
        user ?: return
        candidatesShow()
        binding.btnAdjustSettings.hide()
        setupPhotosPager(user)
        setUserInfo(user)
    }

    private fun setupPhotosPager(user: User?){
        if (user == null) return
        val photos = user.getPhotoUser()
        // A new adapter is built for every candidate, so the pager never mixes photos from two
        // users.
        val adapter = PhotosPagerAdapter(photos, setPhotosClickListener(photos))
        binding.photoViewer.setAdapter(adapter)
        binding.photoViewer.offscreenPageLimit = 3
        // The page indicator appears only when there is something to page through. For example, 3
        // photos gives count 3 with the indicator shown, while 1 photo hides it.
        if (photos.size > 1) {
            binding.pageIndicatorView.setCount(photos.size)
            binding.pageIndicatorView.setViewPager(binding.photoViewer)
            binding.pageIndicatorView.show()
        }else{
            binding.pageIndicatorView.hide()
        }
    }

    /**
     * A tap opens the full-screen viewer with the whole photo list. The tap is ignored while the
     * info sheet is expanded over the pager.
     */
    private fun setPhotosClickListener(photos: ArrayList<String>): ItemClickListener<String> {
        return object : ItemClickListener<String> {
            override fun onItemClick(view: View, pos: Int, item: String) {
                if (sheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED){
                    return
                }
                ImageBigActivity.startActivity(requireContext(), photos)
            }
        }
    }

    private fun setUserInfo(user: User){
        // Shows the name and the age computed from dateOfBirth, e.g. "Name, 29".
        binding.tvUserName.text = "${user.firstName}, ${user.dateOfBirth.getAge()}"
        binding.tvUserLocation.text = user.metroArea
        binding.bottomSheet.tvProfession.text = user.occupation
        binding.bottomSheet.tvDenomination.text = user.denomination?.name
        binding.bottomSheet.tvEducation.text = user.university
        binding.bottomSheet.tvAbout.text = user.description

        // Toggles the button; each candidate starts with the explanation hidden until it is tapped.
        if (user.notExactlyMatched) binding.btnNotMatchExactly.show() else binding.btnNotMatchExactly.hide()
        // Reset for every candidate, so an explanation opened for the previous candidate does not
        // carry over.
        binding.tvNotMatchExactly.hide()

        //Edge cases
        val profession = user.occupation
        // Each row is shown again when its field is present, so a row hidden for an earlier
        // candidate comes back for the next one.
        if (profession.isNullOrEmpty()){
            binding.bottomSheet.layoutProfession.hide()
        }else{
            binding.bottomSheet.layoutProfession.show()
        }

        val education = user.university
        if (education.isNullOrEmpty()){
            binding.bottomSheet.layoutEducation.hide()
        }else{
            binding.bottomSheet.layoutEducation.show()
        }
    }

    //-----------------------------------------------------------------------------------
    // Bottom sheet
    //-----------------------------------------------------------------------------------

    private fun initBottomSheet(){
        // BottomSheetBehavior.from throws unless the view sits in a CoordinatorLayout with a
        // bottom sheet behavior, which the layout provides. The sheet starts collapsed.
        sheetBehavior = BottomSheetBehavior.from(binding.bottomSheet.root)
        sheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        sheetBehavior?.addBottomSheetSlider()
    }

    //-----------------------------------------------------------------------------------
    // Init Listeners
    //-----------------------------------------------------------------------------------

    private fun initListeners() {
        initSettingsListener()
        initSwipeArrowListener()
        initIgnoreListener()
        initAcceptListener()
        initReportListener()
        initNotMatchExactlyListener()
    }

    private fun initSettingsListener() {
        // The toolbar settings button and the adjust-settings button both open the same
        // preferences screen through startForResult.
        binding.toolbarRoot.btnSettings.setOnSingleClickListener {
            startPreferencesActivity()
        }
        binding.btnAdjustSettings.setOnSingleClickListener {
            startPreferencesActivity()
        }
    }

    private fun initSwipeArrowListener() {
        binding.bottomSheet.swipeArrow.setOnSingleClickListener {
            // Any state other than expanded, including dragging or settling, expands the sheet;
            // only the expanded state collapses it.
            if (sheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED){
                sheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            }else{
                sheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    private fun initIgnoreListener() {
        binding.btnIgnore.setOnSingleClickListener {
            // Nothing is sent when checkInternetConnection returns false. The action strings
            // "ignore", "like" and "report" are what makeAction receives.
            if (checkInternetConnection()) viewModel.makeAction("ignore")
        }
    }

    private fun initAcceptListener() {
        binding.btnAccept.setOnSingleClickListener {
            if (checkInternetConnection()) viewModel.makeAction("like")
        }
    }

    private fun initReportListener() {
        binding.bottomSheet.btnReport.setOnSingleClickListener {
            if (checkInternetConnection()) {
                showReportDialog()
            }
        }
    }

    private fun initNotMatchExactlyListener() {
        binding.btnNotMatchExactly.setOnSingleClickListener {
            // Each tap toggles the explanation text between VISIBLE and GONE.
            if (binding.tvNotMatchExactly.isVisible) {
                binding.tvNotMatchExactly.visibility = View.GONE
                return@setOnSingleClickListener
            }
            binding.tvNotMatchExactly.visibility = View.VISIBLE
        }
    }

    //-----------------------------------------------------------------------------------
    // Candidates preferences
    //-----------------------------------------------------------------------------------

    private fun buildRegistrationForResult(): ActivityResultLauncher<Intent> {
        // Both RESULT_OK and the fragment's own SUBSCRIPTION_OK code reload candidates. Any other
        // code, including a cancel, changes nothing.
        return registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.updateCandidates()
            }
            if (result.resultCode == SUBSCRIPTION_OK) {
                viewModel.updateCandidates()
            }
        }
    }

    private fun startPreferencesActivity() {
        val intent = Intent(requireContext(), CandidatePreferencesActivity::class.java)
        startForResult.launch(intent)
    }

    //-----------------------------------------------------------------------------------
    // Report dialog
    //-----------------------------------------------------------------------------------

    private fun showReportDialog() {
        // The text passed to onSend goes to makeAction together with the "report" action.
        reportDialog {
            onSend = {
                viewModel.makeAction("report", it)
            }
        }.show(childFragmentManager, TAG)
    }

    //-----------------------------------------------------------------------------------
    // Match
    //-----------------------------------------------------------------------------------

    private fun onMatch(chatId: String){
        // The dialog is not cancelable, so the user must press one of its buttons. The positive
        // "later" button has no callback here, and the negative "now" button opens the matched
        // chat through the activity view model.
        val title = getString(R.string.discovery_page_match_2)
        val text = getString(R.string.discovery_page_match_1)
        AppDialog().apply {
            isCancelable = false
            title(title)
            description(text)
            positiveButton(R.string.chats_message_later)
            negativeButton(
                R.string.chats_message_now,
                { activityViewModel.openChat(chatId)  }
            )
            }.show(childFragmentManager, TAG)
    }

    private fun observeUpdateProfile() {
        // Only events with isUpdate set reload the candidate list.
        activityViewModel.updateProfile.onEach {
            if (it.isUpdate) {
                viewModel.updateCandidates()
            }
        }.launchWhenStarted(viewLifecycleOwner.lifecycleScope)
    }

    companion object {
        private const val TAG = "DiscoveryFragment"
        /**
         * Compared against the resultCode delivered to startForResult. It differs from
         * Activity.RESULT_OK (-1) and RESULT_CANCELED (0), so the two checks there never overlap.
         */
        const val SUBSCRIPTION_OK = 888
    }

}
