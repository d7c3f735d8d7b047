/*
 * Shows a value in a TextView with an error label beneath it, inside a LinearLayout. The
 * android:text attribute gives the starting value. setError swaps the value's background and shows
 * or hides the label. setValue replaces the text and forces a black color.
 */
package com.ixmemex.ui.util

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ixmemex.R

class ErrorButton @JvmOverloads constructor(context: Context, attrs: AttributeSet)
    : LinearLayout(context, attrs) {

    init {
        // attachToRoot is true, so the layout's views become children of this view and the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.view_error_button, this, true)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ErrorButton)
        findViewById<TextView>(R.id.tv_value).text =
            typedArray.getString(R.styleable.ErrorButton_android_text)
        typedArray.recycle()
    }

    fun setError(text: String?) {
        if (text == null) {
            findViewById<TextView>(R.id.tv_value).background =
                context.getDrawable(R.drawable.bg_input_field)
            findViewById<TextView>(R.id.tv_error).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tv_value).background =
                context.getDrawable(R.drawable.bg_input_field_error)
            findViewById<TextView>(R.id.tv_error).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_error).text = text
        }
    }

    /**
     * Until setValue runs, this returns the android:text attribute value, or empty text if none
     * was set.
     */
    fun getValue() = findViewById<TextView>(R.id.tv_value).text.toString()
    fun setValue(value: String) {
        findViewById<TextView>(R.id.tv_value).text = value
        findViewById<TextView>(R.id.tv_value).setTextColor(
            ContextCompat.getColor(context, R.color.colorBlack))
    }
}
