/*
 * Hosts the home screen's tab pager and passes events into it. onCreate injects first, then builds
 * the view model and the tabs. It then collects dashboardState to switch pages and userDisable to
 * refresh user info, and shows each TotalUnreadEvent from the bus on the chats tab. The launch
 * intent and any later intent both go through handleExtras, which asks the view model to open a
 * chat or switch to the profile tab. Results of requests started here are either posted on the bus
 * or handed to the attached fragments.
 */
package com.ixmemex.ui.homescreen

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.ixmemex.R
import com.ixmemex.data.model.userProfile.UserProfileModel
import com.ixmemex.events.RxEventBus
import com.ixmemex.events.TotalUnreadEvent
import com.ixmemex.events.UpdateProfileItemsEvent
import com.ixmemex.managers.VersionManager
import com.ixmemex.ui.authorization.phoneverification.initRegionNameForEmojiesList
import com.ixmemex.ui.base.BaseContract
import com.ixmemex.ui.base.inject.BaseInjectActivity
import com.ixmemex.ui.util.TabLayout
import com.ixmemex.utils.extensions.launchWhenStarted
import dagger.Lazy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach

/**
 * The tab shell: profile, discover and chats pages under a tab bar.
 */
class MainActivity : BaseInjectActivity() {

    @Inject
    lateinit var factory: Lazy<MainActivityViewModelFactory>

    @Inject
    lateinit var userProfileModel: UserProfileModel

    @Inject
    lateinit var rxEventBus: RxEventBus

    /**
     * The factory is fetched from the Lazy on first access, so viewModel must not be touched
     * before presentationComponent.inject has run.
     */
    private val viewModel: MainActivityViewModel by viewModels { factory.get() }
    private lateinit var pager: ViewPager2
    private lateinit var tabs: TabLayout

    override fun getPresenter(): BaseContract.Presenter<*>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before anything below reads the lateinit fields.
        presentationComponent.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        refresh = true
        // Created before any tab fragment asks for it through activityViewModels().
        viewModel
        initRegionNameForEmojiesList()
        initTabs()

        // The page index is the Dashboard ordinal, so the adapter's page order must match the enum
        // order; false switches without animation.
        viewModel.dashboardState.onEach { pager.setCurrentItem(it.dashboardType.ordinal, false) }.launchWhenStarted(lifecycleScope)
        viewModel.userDisable.onEach { updateUserInfo() }.launchWhenStarted(lifecycleScope)
        // The chats tab is looked up by the CHATS ordinal and asserted non-null, which holds once
        // initTabs has attached the mediator; the subscription ends with destroyDisposable.
        rxEventBus.filteredObservable(TotalUnreadEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ tabs.setTabMessagesCounter(tabs.getTabAt(Dashboard.CHATS.ordinal)!!, it.totalUnread) }, { it.printStackTrace() })
            .addTo(destroyDisposable)

        handleExtras(intent)
        VersionManager.getInstance().init(this)
    }

    private fun initTabs() {
        val adapter = TabsAdapter(this)
        pager = findViewById(R.id.mainPager)
        tabs = findViewById(R.id.mainTabs)
        pager.adapter = adapter
        // Swiping is off, so pages change only through the tabs or dashboardState.
        pager.isUserInputEnabled = false
        // A limit equal to the number of dashboards keeps every page's fragment alive once
        // created, instead of destroying far pages on a switch.
        pager.offscreenPageLimit = Dashboard.values().size
        TabLayoutMediator(tabs, pager) { tab, position -> tab.customView = adapter.getTabView(position, this) }.attach()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleExtras(intent)
    }

    /** Push messages open a chat or the profile tab. */
    private fun handleExtras(intent: Intent?) {
        // A missing or empty chat id is ignored.
        intent?.getStringExtra("openChatById")?.takeIf { it.isNotEmpty() }?.let { viewModel.openChat(it) }
        // A null intent, or one without the flag, leaves the current page as it is.
        if (intent?.getBooleanExtra("openProfilePage", false) == true) viewModel.setDashboard(Dashboard.PROFILE)
    }

    /** ProfileFragment starts requests 108 and 4456 on this activity; their results are handed on here. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // A result is posted only when it is RESULT_OK and carries a newValue; a missing
            // "type" defaults to 3.
            RC_EDIT_USER_INFO -> data?.getStringExtra("newValue")?.takeIf { resultCode == RESULT_OK }?.let {
                rxEventBus.post(UpdateProfileItemsEvent(data.getIntExtra("type", 3), it))
            }
            // The result goes to every attached fragment, so the one that started the request can
            // handle it.
            RC_PHONE_VERIFICATION -> supportFragmentManager.fragments.forEach { it.onActivityResult(requestCode, resultCode, data) }
        }
    }

    companion object {
        /** Set on every create, so a re-created ProfileFragment rebuilds its photo pager. */
        var refresh: Boolean = false
        private const val RC_EDIT_USER_INFO = 108
        private const val RC_PHONE_VERIFICATION = 4456
    }
}
