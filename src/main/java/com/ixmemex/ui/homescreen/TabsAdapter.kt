/*
 * Gives the home screen pager one page per entry of Dashboard.tabs. It also builds the custom tab
 * header view for each position from that entry's dashboard type.
 */
package com.ixmemex.ui.homescreen

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ixmemex.R
import com.ixmemex.ui.homescreen.fragments.InDashboard
import kotlinx.android.synthetic.main.custom_tab.view.*

class TabsAdapter(val activity: AppCompatActivity) : FragmentStateAdapter(activity) {
    private var tabs: List<InDashboard> = Dashboard.tabs

    // Each entry of Dashboard.tabs must be a Fragment, since it is cast and returned as the page.
    override fun createFragment(position: Int): Fragment = tabs[position] as Fragment

    override fun getItemCount(): Int = tabs.size

    fun getTabView(position: Int, context: Context): View {
        val dashboard = tabs[position]
        val v = LayoutInflater.from(context).inflate(R.layout.custom_tab, null)
        v.tvTabTitle.setText(dashboard.dashboardType.title)
        v.ivTabIcon.setImageResource(dashboard.dashboardType.iconUnselected)
        // Both icons are set, with the selected one in its own view.
        v.ivTabIconSelected.setImageResource(dashboard.dashboardType.icon)
        return v
    }
}
