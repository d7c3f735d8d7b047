/*
 * Collects the device location during profile setup and lets the user finish the profile once a
 * location is known. A single button drives the flow. While no location is held, clicking checks
 * location services and then permissions, showing a dialog or requesting permissions as needed,
 * and starts location updates through LocationImpl once both pass. The listener stores the first
 * non-null fix in the activity-scoped ProfileViewModel, stops the service and sets isLocationFill.
 * From then on, clicking finishes the profile when a connection exists, and update failures from
 * the view model restore the button.
 */
package com.ixmemex.ui.authorization.profile.location

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixmemex.R
import com.ixmemex.databinding.FragmentLocationBinding
import com.ixmemex.io.utils.ConnectionHandler
import com.ixmemex.ui.authorization.profile.ProfileViewModel
import com.ixmemex.ui.base.BaseActivity
import com.ixmemex.ui.base.BaseFragment
import com.ixmemex.utils.AppManagerScreenHelper
import com.ixmemex.utils.app_dialog.AppDialog
import com.ixmemex.utils.location.LocationImpl
import com.tbruyelle.rxpermissions2.RxPermissions

class LocationFragment : BaseFragment() {

    private val binding: FragmentLocationBinding by viewBinding(CreateMethod.INFLATE)
    private val activityViewModel: ProfileViewModel by activityViewModels()

    /**
     * Becomes true once a location is stored, either from the listener or from a profile that
     * already holds one. It switches the button's click from requesting a location to finishing
     * the profile.
     */
    private var isLocationFill = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
        subscribeUi()
    }

    /**
     * Init ui
     * [initToolbar]
     * [startLocationUpdates]
     * [initEnableLocation]
     */
    private fun initUi() {
        initToolbar()
        // Starts updates right away when services and permissions are already in place; otherwise
        // it only labels the button to enable location.
        startLocationUpdates()
        initEnableLocation()
    }

    /**
     * Disabled location services are reported before missing permissions, so the permission prompt
     * appears only after services are on. The last branch's condition holds whenever the first two
     * fail.
     */
    private fun checkForLocationPermissions() {
        val gpsDisabled = !LocationImpl.INSTANCE.isLocationEnabled()
        val permissionsMissing = !LocationImpl.INSTANCE.permissionsGranted()

        if (gpsDisabled) {
            buildAlertMessageNoGps()
        } else if (permissionsMissing) {
            requestLocationPermission()
        } else if (!gpsDisabled && !permissionsMissing) {
            startLocationUpdates()
        }
    }

    /**
     * Build alert message no gps
     */
    private fun buildAlertMessageNoGps() {
        AppDialog().apply {
            title(this@LocationFragment.getString(R.string.location_disabled_title))
            description(this@LocationFragment.getString(R.string.location_disabled_description))
            setCancelable(false)
            positiveButton(R.string.open_settings, false) { openLocationSettings() }
            negativeButton(R.string.btn_text_cancel)
            show(this@LocationFragment.childFragmentManager, TAG)
        }
    }

    /**
     * Open location settings
     */
    private fun openLocationSettings() {
        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    /**
     * Request location permission
     */
    private fun requestLocationPermission() {
        // The subscriber counts each permission result. Updates start only when both fine and
        // coarse are granted, and the no-permissions dialog appears only when both are denied.
        // With one granted and one denied, neither counter reaches 2 and nothing further happens.
        var grantedPermCount = 0
        var deniedPermCount = 0
        RxPermissions(requireActivity())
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
            }, { exception ->
                FirebaseCrashlytics.getInstance().recordException(exception)
            })
    }

    /**
     * Start location updates
     */
    private fun startLocationUpdates() {
        // Re-checks both conditions because initUi calls this without the checks in
        // checkForLocationPermissions. On success the button shows a white spinner and stays
        // disabled until the listener reports back.
        if (LocationImpl.INSTANCE.isLocationEnabled() && LocationImpl.INSTANCE.permissionsGranted()) {

            binding.finish.showProgress {
                progressColor = Color.WHITE
                textMarginPx = 2
                progressRadiusRes = R.dimen.progress_button_radius
            }
            binding.finish.isEnabled = false

            LocationImpl.INSTANCE.startLocationService(buildLocationListener())
        } else {
            binding.finish.hideProgress(R.string.enable_location)
            binding.finish.isEnabled = true
        }
    }

    private fun buildLocationListener() = object : LocationImpl.OnGetLocationListener {
        // A null location leaves isLocationFill false and does not stop the service. The button is
        // re-enabled in both cases so the user can click again.
        override fun onLocation(loc: Location?) {
            if (loc != null) {
                LocationImpl.INSTANCE.stopLocationService()
                activityViewModel.setLocation(loc)
                binding.finish.hideProgress(R.string.finish)
                isLocationFill = true
            } else {
                binding.finish.hideProgress(R.string.enable_location)
            }

            binding.finish.isEnabled = true
        }

        // Stops location updates, shows the connection warning and restores the button so the user
        // can retry.
        override fun noInternet() {
            LocationImpl.INSTANCE.stopLocationService()

            noInternetDialog()
            binding.finish.hideProgress(R.string.enable_location)
            binding.finish.isEnabled = true
        }
    }

    private fun noInternetDialog() {
        ConnectionHandler.showWarningDialog(requireContext(), childFragmentManager)
    }

    /**
     * Build alert message no permissions
     */
    private fun buildAlertMessageNoPermissions() {
        AppDialog().apply {
            title(this@LocationFragment.getString(R.string.location_permissions_title))
            description(this@LocationFragment.getString(R.string.location_permissions_description))
            setCancelable(false)
            positiveButton(R.string.open_settings, false) { openAppLocationPermissions() }
            negativeButton(R.string.btn_text_cancel)
            show(this@LocationFragment.childFragmentManager, TAG)
        }
    }

    /**
     * Open app location permissions
     */
    private fun openAppLocationPermissions() {
        // Opens the settings screen for this package so the user can grant the permissions after
        // denying both.
        AppManagerScreenHelper.openSettings(requireActivity(), "com.ixmemex")
    }

    /**
     * Init toolbar
     */
    private fun initToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
    }

    /**
     * Init enable location
     */
    private fun initEnableLocation() {
        binding.finish.setOnClickListener {
            if (isLocationFill) {
                // Casts the host to BaseActivity. When the connection check fails, this handler
                // does nothing further and the button stays enabled.
                if ((requireActivity() as BaseActivity).checkInternetConnection()) {
                    showProgress()
                    binding.finish.isEnabled = false
                    // The button stays disabled with its spinner until updateFailed emits and
                    // restores it.
                    activityViewModel.onFinishFullProfile()
                }
            } else {
                checkForLocationPermissions()
            }
        }
    }

    /**
     * Subscribe ui
     * [observeProfile]
     */
    private fun subscribeUi() {
        observeProfile()
        // Each emission of updateFailed clears the progress and re-enables the button so the user
        // can retry finishing.
        activityViewModel.updateFailed.observe(viewLifecycleOwner) {
            hideProgress()
            binding.finish.isEnabled = true
        }
    }

    /**
     * Observe profile
     */
    private fun observeProfile() {
        activityViewModel.profileLiveData.observe(viewLifecycleOwner) { profile ->
            if (profile == null) return@observe
            // A profile that already has a location skips the location step: the button reads
            // finish, and the next click completes the profile.
            if (profile.location != null) {
                isLocationFill = true
                binding.finish.setText(R.string.finish)
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the location service when the fragment is destroyed, so updates started here do
        // not keep running afterwards.
        LocationImpl.INSTANCE.stopLocationService()
    }

    companion object {
        private const val TAG = "LocationFragment"
    }
}
