/*
 * Shows the second sign-in slide, and once its view exists, passes textView3 to addImage with an
 * icon token and the check drawable.
 */
package com.ixmemex.ui.authorization_mvvm.signin.slides

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ixmemex.R
import com.ixmemex.databinding.FragmentSignInSlide2Binding
import com.ixmemex.utils.extensions.addImage

class SecondSlideFragment : Fragment() {
    private val binding by viewBinding(FragmentSignInSlide2Binding::class.java, CreateMethod.INFLATE)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    /**
     * Runs after onCreateView has returned binding.root, so the binding's views exist when
     * initIconText uses them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initIconText()
    }

    private fun initIconText() {
        // Both size arguments come from the same ic_text_size dimension, turned into whole pixels
        // by getDimensionPixelOffset, so width and height get equal values.
        binding.textView3.addImage("[icon-check]", R.drawable.ic_check,
            resources.getDimensionPixelOffset(R.dimen.ic_text_size),
            resources.getDimensionPixelOffset(R.dimen.ic_text_size))
    }
}
