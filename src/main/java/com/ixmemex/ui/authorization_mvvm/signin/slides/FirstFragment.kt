/*
 * Fragment that only shows its slide layout, inflated through a view binding delegate.
 */
package com.ixmemex.ui.authorization_mvvm.signin.slides

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ixmemex.databinding.FragmentSignInSlide1Binding

class FirstFragment : Fragment() {
    /**
     * CreateMethod.INFLATE makes the delegate inflate the binding itself on first access, which
     * onCreateView triggers by returning binding.root.
     */
    private val binding by viewBinding(FragmentSignInSlide1Binding::class.java, CreateMethod.INFLATE)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root
}
