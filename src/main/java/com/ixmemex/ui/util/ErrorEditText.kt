/*
 * Combines an EditText and an error label inside a LinearLayout, set up from the android:hint and
 * android:inputType attributes. setError switches between two states: the normal selector
 * background with the label gone, or the error background with the label showing the message.
 * getEditText exposes the inner field so callers can attach listeners such as
 * setOnFocusMissedListener.
 */
package com.ixmemex.ui.util

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.ixmemex.R

class ErrorEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet)
    : LinearLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_error_edit_text, this, true)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ErrorEditText)
        findViewById<EditText>(R.id.editText).hint =
            typedArray.getString(R.styleable.ErrorEditText_android_hint)
        // Without an android:inputType attribute, the field falls back to plain text input.
        findViewById<EditText>(R.id.editText).inputType =
            typedArray.getInt(R.styleable.ErrorEditText_android_inputType,
                InputType.TYPE_CLASS_TEXT)
        typedArray.recycle()
    }

    fun setError(text: String?) {
        if (text == null) {
            findViewById<EditText>(R.id.editText).background =
                context.getDrawable(R.drawable.selector_input_field)
            // GONE rather than INVISIBLE, so the label takes no space when there is no error.
            findViewById<TextView>(R.id.tv_error).visibility = View.GONE
        } else {
            findViewById<EditText>(R.id.editText).background =
                context.getDrawable(R.drawable.bg_input_field_error)
            findViewById<TextView>(R.id.tv_error).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_error).text = text
        }
    }

    fun getValue() = findViewById<EditText>(R.id.editText).text.toString()

    fun getEditText() = findViewById<EditText>(R.id.editText)
}
