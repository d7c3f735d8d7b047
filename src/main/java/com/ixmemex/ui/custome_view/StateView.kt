/*
 * A FrameLayout that inflates view_state and fills an image, title, description and optional
 * action button from a StateData. setState first hides the button, then applies each non-null
 * field; the three-argument setState then calls setAction, which shows the button with a label and
 * a single-click handler. Views are looked up once at construction.
 */
package com.ixmemex.ui.custome_view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.google.android.material.textview.MaterialTextView
import com.ixmemex.R
import com.ixmemex.utils.extensions.hide
import com.ixmemex.utils.extensions.setOnSingleClickListener
import com.ixmemex.utils.extensions.show

class StateView constructor(
    context: Context, attr: AttributeSet
    ) : FrameLayout(context, attr) {

    private var image: ImageView? = null
    private var title: MaterialTextView? = null
    private var description: MaterialTextView? = null
    private var button: Button? = null

    init {
        val view = inflate(context, R.layout.view_state, this)
        initUi(view)
    }

    private fun initUi(view: View?) {
        image = view?.findViewById(R.id.image)
        title = view?.findViewById(R.id.title)
        description = view?.findViewById(R.id.description)
        button = view?.findViewById(R.id.action)
    }

    fun setState(
        data: StateData,
        @StringRes name: Int,
        action: () -> Unit
    ) {
        setState(data)

        setAction(name, action)
    }

    fun setState(data: StateData) {
        // Hiding first means a state set without an action never keeps a button left over from an
        // earlier call.
        setActionVisibility(false)

        setImage(data.icon)

        // Applied in order, so when a string and a resource are both given, the resource wins;
        // with neither, the previous text stays.
        data.title?.let { setTitle(it) }
        data.titleRes?.let { setTitle(it) }
        data.description?.let { setDescription(it) }
        data.descriptionRes?.let { setDescription(it) }
    }

    fun setImage(@DrawableRes icon: Int?) {
        // A null icon leaves the previous image in place.
        icon?.let { image?.setImageResource(icon) }
    }

    fun setTitle(tetx: String?) {
        // Unlike the resource overload, a null string here clears the text.
        title?.text = tetx
    }

    fun setTitle(@StringRes text: Int?) {
        text?.let {
            title?.setText(text)
        }
    }

    fun setDescription(text: String?) {
        description?.text = text
    }

    fun setDescription(@StringRes text: Int?) {
        text?.let {
            description?.setText(text)
        }
    }

    fun setAction(@StringRes name: Int, action: () -> Unit) {
        setActionVisibility(true)
        button?.setText(name)
        button?.setOnSingleClickListener { action() }
    }

    fun setActionVisibility(isVisible: Boolean) {
        if (isVisible) {
            button?.show()
        } else {
            button?.hide()
        }
    }
}
