/*
 * Shows the fourth sign-in slide as a static layout with no behaviour of its own.
 */
package com.ixmemex.ui.authorization_mvvm.signin.slides

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ixmemex.databinding.FragmentSignInSlide4Binding

class FourthSlideFragment : Fragment() {

    /**
     * With CreateMethod.INFLATE the delegate inflates the binding itself, so onCreateView ignores
     * the inflater and container and just returns the root.
     */
    private val binding by viewBinding(FragmentSignInSlide4Binding::class.java, CreateMethod.INFLATE)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
        = binding.root
}
