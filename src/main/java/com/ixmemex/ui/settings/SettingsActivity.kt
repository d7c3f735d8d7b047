/*
 * Shows and edits the signed-in user's account settings, reading the profile from
 * UserProfileMetadata.user and sending changes through SettingsPresenter, which reports back via
 * the SettingsContract.View callbacks. Clicks lead to dialogs, other activities or web pages, most
 * of them only when checkInternetConnection passes. A location refresh checks that location is on,
 * asks for permissions, takes one fix and saves it as the user's location. After an email change
 * returns, a Timer polls the presenter until the unconfirmed email is cleared. onDestroy stops
 * both the timer and the location service.
 */
package com.ixmemex.ui.settings

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.provider.Settings
import com.doneit.ladyfly.utils.extensions.string
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixmemex.R
import com.ixmemex.io.utils.ConnectionHandler
import com.ixmemex.ui.authorization.signup.DatePickerFragmentDialog
import com.ixmemex.ui.authorization_mvvm.signin.SignInActivity
import com.ixmemex.ui.base.BaseContract
import com.ixmemex.ui.base.inject.BaseInjectActivity
import com.ixmemex.ui.billing.SubscriptionActivity
import com.ixmemex.ui.profile.UserProfileMetadata
import com.ixmemex.ui.settings.changeEmail.ChangeEmailActivity
import com.ixmemex.ui.settings.changePassword.ChangePasswordActivity
import com.ixmemex.ui.util.emailIntent
import com.ixmemex.ui.webviewactivity.WebViewActivity
import com.ixmemex.utils.AppManagerScreenHelper
import com.ixmemex.utils.checkExpiredSubscription
import com.ixmemex.utils.formatTo
import com.ixmemex.utils.toDate
import com.ixmemex.utils.app_dialog.AppDialog
import com.ixmemex.utils.extensions.animate
import com.ixmemex.utils.extensions.checkInternetConnection
import com.ixmemex.utils.extensions.showActiveSubscriptionDialog
import com.ixmemex.utils.location.LocationImpl
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlinx.android.synthetic.main.activity_settings.*
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import timber.log.Timber

/**
 * Also acts as the date picker's listener, so a picked birth date arrives in onDatePicked.
 */
class SettingsActivity : BaseInjectActivity(), SettingsContract.View, DatePickerFragmentDialog.DatePickerListener {

    @Inject
    lateinit var presenter: SettingsPresenter

    /**
     * Held so that startEmailStatus, onUserEmailUpdated and onDestroy can each cancel the same
     * polling timer.
     */
    private var emailStatusTimer: Timer? = null
    /**
     * Last non-null fix from the location service, kept only to build the coordinates sent to
     * updateUser.
     */
    private var lastUserLocation: Location? = null
    override fun getPresenter(): BaseContract.Presenter<*> {
        return presenter
    }

    /**
     * Gate read by the timer task on each tick; once false, ticks still fire but skip the
     * presenter call.
     */
    private var userEmailUpdated = true
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to come before attachToView, because reading the lateinit presenter before
        // it is set throws UninitializedPropertyAccessException.
        presentationComponent.inject(this)
        presenter.attachToView(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        shouldCheckConnection = false

        setupUI()
        initListeners()
        // Initial load passes true; the polling timer passes false.
        presenter.getUserEmailInfo(true)
    }

    private fun setupUI() {
        tvToolbarTitle.text = string(this, R.string.account_info_title)

        // Empty text is shown when there is no user or the field is null.
        tvEmail.text = UserProfileMetadata.user?.email ?: ""
        tvLocation.text = UserProfileMetadata.user?.metroArea ?: ""

        setupDob()
    }

    /**
     * Leaves tvBirthDate as it is when there is no user or no birth date. The stored value is read
     * as year-month-day and shown as a short US month name, the day without padding and the year.
     * parse throws ParseException for text that does not match the pattern.
     */
    private fun setupDob() {
        UserProfileMetadata.user?.dateOfBirth?.let {
            val sourceFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val date = sourceFormat.parse(it)
            val targetFormat = SimpleDateFormat("MMM d, yyyy", Locale.US)
            tvBirthDate.text = targetFormat.format(date)
        }
    }

    private fun initListeners() {
        btnBack.setOnClickListener {
            finish()
        }

        layoutDeleteAccount.setOnClickListener {
            if (checkInternetConnection(this)) {
                val title = getString(R.string.delete_account_title)
                val desc = getString(R.string.delete_account)

                val dialog = AppDialog()
                dialog.title(title)
                dialog.description(desc)
                // Confirming does not delete at once; checkPremiumUser decides whether a
                // subscription warning comes first.
                dialog.positiveButton(R.string.delete, true) {
                    checkPremiumUser()
                }
                dialog.negativeButton(R.string.btn_text_cancel)
                dialog.show(supportFragmentManager, TAG)
            }
        }

        manageSubscriptions.setOnClickListener {
            openWebView("https://play.google.com/store/account/subscriptions")
        }

        layoutLogout.setOnClickListener {
            if (checkInternetConnection(this)) {
                val title = getString(R.string.logout_title)
                val desc = getString(R.string.logout)

                val dialog = AppDialog()
                dialog.title(title)
                dialog.description(desc)
                dialog.positiveButton(R.string.btn_text_yes) {
                    presenter.logout()
                }
                dialog.negativeButton(R.string.btn_text_cancel)
                dialog.show(supportFragmentManager, TAG)
            }
        }

        layoutBilling.setOnClickListener {
            if (checkInternetConnection(this)) {
                // Opens the subscription screen only when the callback reports true; otherwise it
                // shows the active-subscription dialog.
                checkExpiredSubscription { isValid ->
                    if (isValid) {
                        SubscriptionActivity.startActivity(this)
                    } else {
                        showActiveSubscriptionDialog(this)
                    }
                }
            }
        }

        layoutEmail.setOnClickListener {
            if (checkInternetConnection(this)) {
                // 199 is the request code checked in onActivityResult
                startActivityForResult(Intent(this, ChangeEmailActivity::class.java).also {
                    it.putExtra("email", UserProfileMetadata.user?.email ?: "")
                }, RC_CHANGE_EMAIL)
            }
        }

        layoutPassword.setOnClickListener {
            if (checkInternetConnection(this)) {
                ChangePasswordActivity.startActivity(this)
            }
        }

        // Both the refresh button and the whole location row spin the icon and run the same
        // permission check.
        btnRefreshLocation.setOnClickListener {
            btnRefreshLocation.animate(R.anim.rotate)
            checkForLocationPermissions()
        }

        layoutLocation.setOnClickListener {
            btnRefreshLocation.animate(R.anim.rotate)
            checkForLocationPermissions()
        }

        layoutFaq.setOnClickListener {
            openWebView("https://www.datingapp.example/faq")
        }

        layoutCodeOfConduct.setOnClickListener {
            openWebView("https://www.datingapp.example/code")
        }

        layoutTerms.setOnClickListener {
            openWebView("https://www.datingapp.example/terms-conditions")
        }

        layoutPrivacyPolicy.setOnClickListener {
            openWebView("https://www.datingapp.example/privacy-policy")
        }


        layoutContactUs.setOnClickListener {
            activityContext.startActivity(emailIntent("hello@datingapp.example", "", ""))
        }
    }

    /**
     * A premium user must get through the active-subscription dialog before deleteAccount runs. A
     * missing user or a non-premium one is deleted directly.
     */
    fun checkPremiumUser() {
        val user = UserProfileMetadata.user
        if (user?.isPremium == true) {
            showActiveSubscriptionDialog(this) {
                presenter.deleteAccount()
            }
        } else {
            presenter.deleteAccount()
        }
    }

    private fun checkForLocationPermissions() {
        // Location services come first: if they are off, the user is sent to the settings dialog
        // and no permissions are requested.
        if (!LocationImpl.INSTANCE.isLocationEnabled()) {
            buildAlertMessageNoGps()
            return
        }

        if (!LocationImpl.INSTANCE.permissionsGranted()) {
            var grantedPermCount = 0
            var deniedPermCount = 0
            val rxPermissions = RxPermissions(this)
            // requestEach emits one result per requested permission, so a count of 2 means both
            // fine and coarse were granted, or both denied. With one granted and one denied,
            // neither updates nor the dialog start.
            rxPermissions
                .requestEach(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
                .subscribe({ permission ->
                    if (permission.granted) {
                        grantedPermCount++
                        if (grantedPermCount == 2) {
                            startLocationUpdates()
                        }
                    } else {
                        deniedPermCount++
                        if (deniedPermCount == 2) {
                            buildAlertMessageNoPermissions()
                        }
                    }
                }) { e ->
                    FirebaseCrashlytics.getInstance().recordException(e)
                    Timber.e("checkForLocationPermissions.onError = ${e.message}")
                }
        } else {
            Timber.e("checkForLocationPermissions.startLocationUpdates")
            startLocationUpdates()
        }
    }

    private fun buildAlertMessageNoGps() {
        val title = getString(R.string.location_disabled_title)
        val desc = getString(R.string.location_disabled_description)

        val dialog = AppDialog()
        dialog.title(title)
        dialog.description(desc)
        // Not cancelable, so the user has to pick one of the two buttons.
        dialog.setCancelable(false)
        dialog.positiveButton(R.string.open_settings) {
            openLocationSettings()
        }
        dialog.negativeButton(R.string.btn_text_cancel)
        dialog.show(supportFragmentManager, TAG)
    }

    private fun openLocationSettings() {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        startActivity(intent)
    }

    private fun buildAlertMessageNoPermissions() {
        val title = getString(R.string.location_permissions_title)
        val desc = getString(R.string.location_permissions_description)

        val dialog = AppDialog()
        dialog.title(title)
        dialog.description(desc)
        dialog.setCancelable(false)
        dialog.positiveButton(R.string.open_settings) {
            openAppLocationPermissions()
        }
        dialog.negativeButton(R.string.btn_text_cancel)
        dialog.show(supportFragmentManager, TAG)
    }

    private fun openAppLocationPermissions() {
        AppManagerScreenHelper.openSettings(this, packageName)
    }

    /**
     * The month arrives zero-based, so one is added. The parts are joined without zero padding,
     * and setupDob then reformats the result for display.
     */
    override fun onDatePicked(year: Int, month: Int, day: Int) {
        val date = "$year-${month + 1}-$day"
        // Inside apply, this is the user object, so the whole updated profile goes to updateUser.
        // Nothing happens when there is no user.
        UserProfileMetadata.user?.apply {
            dateOfBirth = date
            setupDob()

            presenter.updateUser(this)
        }
    }

    private fun noInternetDialog() {
        ConnectionHandler.showWarningDialog(this, supportFragmentManager)
    }

    private fun startLocationUpdates() {
        // Both conditions are checked again because this is also reached from the permission
        // callback.
        if (LocationImpl.INSTANCE.isLocationEnabled() && LocationImpl.INSTANCE.permissionsGranted()) {
            val onGetLocationListener = object: LocationImpl.OnGetLocationListener {
                override fun onLocation(loc: Location?) {
                    loc?.let {
                        // The service stops on the first non-null fix, so each refresh sends at
                        // most one location. A null fix is ignored and leaves the service running.
                        LocationImpl.INSTANCE.stopLocationService()

                        lastUserLocation = it
                        Timber.e("location 1 = $lastUserLocation, ${lastUserLocation?.altitude}, ${lastUserLocation?.latitude}, ${lastUserLocation?.longitude}")

                        UserProfileMetadata.user?.let { u ->
                            u.location = arrayListOf(lastUserLocation?.longitude ?: 35.042235, lastUserLocation?.latitude ?: 47.8240762)
                            // The presenter's answer comes back through onUserUpdated, which shows
                            // the resolved location text.
                            presenter.updateUser(u)
                        }
                    }
                }

                override fun noInternet() {
                    // Stops the service before warning, so no more fixes come in after
                    // connectivity is lost.
                    LocationImpl.INSTANCE.stopLocationService()
                    noInternetDialog()
                }
            }
            LocationImpl.INSTANCE.startLocationService(onGetLocationListener)
        }
    }

    /**
     * Passes the address to WebViewActivity under the "url" extra. Without a connection nothing
     * opens.
     */
    private fun openWebView(url: String) {
        if (checkInternetConnection(this)) {
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("url", url)
            startActivity(intent)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed email changes do not start polling; only RESULT_OK for
        // RC_CHANGE_EMAIL does.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RC_CHANGE_EMAIL) {
                startEmailStatus()
            }
        }
    }

    /**
     * Each call cancels emailStatusTimer and replaces it with a new Timer that first runs at
     * once, then every 2000 ms. The run() body executes on the timer's background thread, not the
     * main thread.
     * Polling continues until onUserEmailUpdated sees no unconfirmed email, or until onDestroy
     * cancels the timer.
     */
    private fun startEmailStatus() {
        // Set again because an earlier poll may have cleared it, which would make the new timer's
        // ticks do nothing.
        userEmailUpdated = true
        emailStatusTimer?.cancel()
        emailStatusTimer = Timer()
        emailStatusTimer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                if (userEmailUpdated) {
                    presenter.getUserEmailInfo(false)
                }
            }
        }, 0, 2000)
    }

    override fun onUserEmailUpdated(updateAllUI: Boolean) {
        Timber.e("onUserEmailUpdated, unConfirmed email = ${UserProfileMetadata.user?.unconfirmedEmail}")
        // A null unconfirmedEmail means the email change is finished, so the polling started by
        // startEmailStatus stops here.
        if (UserProfileMetadata.user?.unconfirmedEmail == null) {
            emailStatusTimer?.cancel()
            userEmailUpdated = false
        }
        // The email text is refreshed on every callback, polling or not; the other fields only
        // when updateAllUI is true.
        tvEmail.text = UserProfileMetadata.user?.email ?: ""

        if (updateAllUI) {
            setupUI()
        }
    }

    /**
     * Logout and account deletion both end the same way: a fresh sign-in task, then this screen
     * closes.
     */
    override fun onLogout() {
        routeToSignIn()
        finish()
    }

    override fun onAccountDeleted() {
        routeToSignIn()
        finish()
    }

    /**
     * newLocation is the text shown in tvLocation after the confirmation dialog appears.
     */
    override fun onUserUpdated(newLocation: String) {
        val title = getString(R.string.your_current_location_title)
        val desc = getString(R.string.your_current_location)

        val dialog = AppDialog()
        dialog.title(title)
        dialog.description(desc)
        dialog.positiveButton(R.string.btn_ok)
        dialog.show(supportFragmentManager, TAG)

        tvLocation.text = newLocation
    }

    /**
     * Runs on every return to the foreground, so the premium label reflects the user's premium
     * state and expiry as they are at that moment. Non-premium users keep the layout's default
     * text.
     */
    override fun onResume() {
        super.onResume()
        val user = UserProfileMetadata.user
        if (user != null && user.isPremium) {
            val premium = "${string(this, R.string.profile_premium)} ${buildDateExpired(user.premiumTill)}"
            tvDescription.text = premium
        }
    }

    /**
     * A null input gives an empty string. Otherwise the value is parsed as a timestamp with
     * literal T and Z and shown as a short month, a two-digit day and the year.
     */
    private fun buildDateExpired(dateTime: String?): String {
        return dateTime?.run {
            val nextDate = toDate(this, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            formatTo(nextDate!!, "MMM dd yyyy")
        } ?: ""
    }

    private fun routeToSignIn() {
        val intent = Intent(this, SignInActivity::class.java)
        // CLEAR_TASK with NEW_TASK removes every activity in the current task, so Back from
        // sign-in cannot return to settings.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    override fun onDestroy() {
        // Stops both background sources, so neither polling nor location callbacks reach this
        // activity after it is destroyed.
        emailStatusTimer?.cancel()
        LocationImpl.INSTANCE.stopLocationService()
        super.onDestroy()
    }

    companion object {
        private const val TAG = "SettingsActivity"

        /**
         * Request code for ChangeEmailActivity, matched in onActivityResult.
         */
        private const val RC_CHANGE_EMAIL = 199

        /**
         * Starts this screen from any Context without extras, since everything is read from
         * UserProfileMetadata.
         */
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, SettingsActivity::class.java))
        }
    }
}
