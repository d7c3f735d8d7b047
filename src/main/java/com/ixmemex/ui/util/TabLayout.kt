/*
 * Extends the Material TabLayout so that tabs with custom views switch between an unselected icon
 * with regular font and a selected icon with bold font as selection changes. Tabs can also show a
 * numeric counter. Every constructor registers the selection listener, so the styling applies
 * however the view is created. Styled tabs need a custom view holding ivTabIcon,
 * ivTabIcon_selected, tvTabTitle and tvTabCounter.
 */
package com.ixmemex.ui.util

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.ixmemex.R
import com.ixmemex.utils.extensions.hide
import com.ixmemex.utils.extensions.show

class TabLayout : com.google.android.material.tabs.TabLayout {

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?,
                defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    private var mUnselectedTypeFace: Typeface? = null

    private fun init(context: Context, attrs: AttributeSet?) {
        addOnTabSelectedListener()
    }

    /**
     * A positive number is shown as its digits, so 3 shows "3". Zero or a negative number clears
     * the text and hides the counter through the project's show and hide extensions. The tab must
     * have a custom view that contains tvTabCounter.
     */
    fun setTabMessagesCounter(tab: Tab, number: Int) {
        if (number > 0) {
            val tvCounter =
                tab.customView!!.findViewById<TextView>(R.id.tvTabCounter)
            tvCounter.text = "$number"
            tvCounter.show()
        } else {
            val tvCounter =
                tab.customView!!.findViewById<TextView>(R.id.tvTabCounter)
            tvCounter.text = ""
            tvCounter.hide()
        }
    }

    private fun addOnTabSelectedListener() {
        this.addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab?) {
                // Tabs without a custom view are left unstyled here.
                val customView = tab?.customView ?: return
                customView.findViewById<ImageView>(R.id.ivTabIcon).visibility = View.GONE
                customView.findViewById<ImageView>(R.id.ivTabIcon_selected).visibility =
                    View.VISIBLE

                val selectedTypeface = ResourcesCompat.getFont(customView.context,
                    R.font.avenir_next_bold)
                customView.findViewById<TextView>(R.id.tvTabTitle).typeface =
                    selectedTypeface
                // The title color is the same in both states, so only the font and the icon mark
                // the selection.
                customView.findViewById<TextView>(R.id.tvTabTitle).setTextColor(resources.getColor(R.color.colorMainText));
            }

            override fun onTabUnselected(tab: Tab?) {
                // Unlike onTabSelected, this requires a custom view and throws a
                // NullPointerException when the tab or its custom view is null.
                val customView = tab?.customView!!
                customView.findViewById<ImageView>(R.id.ivTabIcon).visibility = View.VISIBLE
                customView.findViewById<ImageView>(R.id.ivTabIcon_selected).visibility =
                    View.GONE

                val unselectedTypeface = ResourcesCompat.getFont(customView.context,
                    R.font.avenir_next_regular)
                customView.findViewById<TextView>(R.id.tvTabTitle).typeface =
                    unselectedTypeface
                customView.findViewById<TextView>(R.id.tvTabTitle).setTextColor(resources.getColor(R.color.colorMainText));
            }

            override fun onTabReselected(tab: Tab?) {
            }

        })
    }
}
