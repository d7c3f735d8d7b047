package com.ixmemex.utils.extensions

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * GONE frees the view's layout space, while invisible() keeps it.
 */
fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Focuses the view, then asks for the keyboard once the view is laid out.
 */
fun View.showKeyboard() {
    requestFocus()
    // Run directly after requestFocus, showSoftInput can be ignored because the window has no
    // focused view yet, so it is posted instead.
    post {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }
}

fun View.setOnSingleClickListener(action: (View) -> Unit) = setOnClickListener(OnSingleClickListener(action))

/**
 * Keeps the sheet from being swiped away: it only moves between collapsed and expanded.
 */
fun BottomSheetBehavior<*>.addBottomSheetSlider() {
    // With isHideable false the sheet should not reach STATE_HIDDEN. If it does, the callback puts
    // it back to collapsed.
    isHideable = false
    addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) state = BottomSheetBehavior.STATE_COLLAPSED
        }

        // The body is empty only because the callback's abstract method must be implemented.
        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    })
}
