/*
 * Collects an optional education text and stores it in the ProfileViewModel shared with the
 * activity, then moves on to the avatar screen. Each edit goes to serEducation and flips the
 * button label between skip and next. Saved profile text is put back into the field from
 * profileLiveData, which fires the same watcher. The button navigates whether or not any text was
 * entered.
 */
package com.ixmemex.ui.authorization.profile.education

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
import com.ixmemex.databinding.FragmentEducationBinding
import com.ixmemex.ui.authorization.profile.ProfileViewModel
import com.ixmemex.ui.base.BaseActivity
import com.ixmemex.utils.extensions.getTextOrNull

class EducationFragment : Fragment() {
    private val binding: FragmentEducationBinding by viewBinding(CreateMethod.INFLATE)
    private val activityViewModel: ProfileViewModel by activityViewModels()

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
        subscribeUi()
    }

    private fun initUi() {
        initToolbar()
        initEducation()
        initNext()
    }

    private fun initToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            findNavController()
                .navigateUp()
        }
    }

    private fun initEducation() {
        binding.education.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Runs after every change, so the view model always holds the field's current
                // value, whatever getTextOrNull returns for it.
                val education = s.getTextOrNull()
                activityViewModel.serEducation(education)
                setStateNextSkip(education)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    // Button reads "skip" while no education is entered
    private fun setStateNextSkip(education: String?) {
        // Blank counts as empty, so a field holding only spaces still shows skip.
        binding.next.setText(if (education.isNullOrBlank()) R.string.skip else R.string.next)
    }

    private fun initNext() {
        binding.next.setOnClickListener {
            (requireActivity() as BaseActivity).hideKeyaboard()
            findNavController().navigate(
                R.id.action_nav_education_fragment_to_nav_avatar_fragment
            )
        }
    }

    private fun subscribeUi() {
        observeProfile()
    }

    private fun observeProfile() {
        activityViewModel.profileLiveData.observe(viewLifecycleOwner, { dvo ->
            if (dvo == null) return@observe
            // setText triggers afterTextChanged, so the restored value is sent to serEducation
            // again and the button label matches the restored text.
            binding.education.setText(dvo.education)
        })
    }
}
