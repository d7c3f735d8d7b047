/*
 * Collects the user's job during profile sign-up. Every edit to the field is pushed into the
 * activity-shared ProfileViewModel and switches the button between Skip and Next. The button
 * always navigates to the education screen, so the label is the only thing an empty field changes.
 * Profile updates from the view model write their job back into the field.
 */
package com.ixmemex.ui.authorization.profile.job

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ixmemex.R
import com.ixmemex.databinding.FragmentJobBinding
import com.ixmemex.ui.authorization.profile.ProfileViewModel
import com.ixmemex.ui.dvo.ProfileSignUpDvo
import com.ixmemex.utils.extensions.getTextOrNull

class JobFragment : Fragment() {

    private val binding: FragmentJobBinding by viewBinding(createMethod = CreateMethod.INFLATE)

    private val activityViewModel by activityViewModels<ProfileViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
        subscribeUi()
    }

    private fun initUi() {
        initToolbar()
        initJob()
        initNext()
    }

    private fun initToolbar() {
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
    }

    private fun initJob() {
        binding.job.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // This runs after every edit, including setText from setJob, so the view model and
                // the label both follow whatever the field holds.
                val text = s.getTextOrNull()
                activityViewModel.serJob(text)
                setStateNextSkip(text)
            }
        })
    }

    private fun setStateNextSkip(text: String?) {
        // isNullOrBlank treats whitespace as empty, so "  " shows Skip and "dev" shows Next.
        val textRes = if (text.isNullOrBlank()) R.string.skip else R.string.next
        binding.next.setText(textRes)
    }

    private fun initNext() {
        // Navigates the same way whichever label is shown.
        binding.next.setOnClickListener {
            findNavController().navigate(R.id.action_nav_job_fragment_to_nav_education_fragment)
        }
    }

    private fun subscribeUi() {
        observeProfile()
    }

    private fun observeProfile() {
        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed. A null profile
        // keeps the current text.
        activityViewModel.profileLiveData.observe(viewLifecycleOwner) { dvo: ProfileSignUpDvo? ->
            dvo ?: return@observe
            setJob(dvo)
        }
    }

    private fun setJob(dvo: ProfileSignUpDvo) {
        binding.job.setText(dvo.job)
    }
}
