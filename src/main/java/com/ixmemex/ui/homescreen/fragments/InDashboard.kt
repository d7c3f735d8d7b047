/*
 * Marks a home screen page with the dashboard tab it belongs to.
 */
package com.ixmemex.ui.homescreen.fragments

import com.ixmemex.ui.homescreen.Dashboard

interface InDashboard {
    val dashboardType: Dashboard
}
