package com.ixmemex.ui.util

import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatEditText
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.textfield.TextInputLayout
import com.ixmemex.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ValidationTest {

    /**
     * TextInputLayout checks the theme of its context, so the application context is wrapped in
     * the app's theme.
     */
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)

    @Test
    fun passwordErrorsGoToTheInputLayoutAndClearWhenValid() {
        val layout = TextInputLayout(context)
        val field = AppCompatEditText(context)
        layout.addView(field)
        field.setText("short")
        assertFalse(Validation.isValidPassword(field))
        assertEquals("Password should be 8 to 40 symbols in length", layout.error)
        // Eleven characters, inside the 8 to 40 range the message names.
        field.setText("long enough")
        assertTrue(Validation.isValidPassword(field))
        assertNull(layout.error)
    }

    @Test
    fun mismatchedConfirmationGetsTheCallersError() {
        // Each field's parent is a plain FrameLayout, so any error is expected on the field
        // itself.
        val first = AppCompatEditText(context).also { FrameLayout(context).addView(it) }
        val second = AppCompatEditText(context).also { FrameLayout(context).addView(it) }
        first.setText("password1")
        second.setText("password2")
        assertFalse(Validation.isValidBothPasswords(first, second, error = "no match"))
        assertNull(first.error)
        assertEquals("no match", second.error)
    }
}
