/*
 * Shows a static read-more screen about the selfie step. Its layout is inflated by the binding
 * delegate, and the only behaviour is the toolbar's up navigation.
 */
package com.ixmemex.ui.authorization.profile.selfie_read_more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ixmemex.databinding.FragmentSelfieReadMoreBinding

class SelfieReadMoreFragment : Fragment() {

    private val binding: FragmentSelfieReadMoreBinding by viewBinding(CreateMethod.INFLATE)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
    }

    private fun initUi() {
        initToolbar()
    }

    private fun initToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            // The result of navigateUp is ignored. Unlike the selfie screen, nothing happens when
            // there is no destination to go up to.
            findNavController().navigateUp()
        }
    }

}
