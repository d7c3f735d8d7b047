/*
 * Holds which dashboard is shown, starting on the profile dashboard.
 */
package com.ixmemex.ui.homescreen.state

import com.ixmemex.ui.homescreen.Dashboard

data class DashboardState(
    val dashboardType: Dashboard = Dashboard.PROFILE
)
