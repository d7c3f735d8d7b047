/*
 * Collects the user's first and last name as one step of a profile flow and enables Next only when
 * both names pass validation. Each field's TextWatcher pushes the text into the activity-scoped
 * ProfileViewModel, records that field's validity, then recomputes the Next button state. The
 * observer on profileLiveData writes stored names back into the fields. Because the watchers are
 * attached before the observer, a restored name goes through the same store-and-validate path as
 * typed text. Next hides the keyboard and moves to the birth-date step.
 */
package com.ixmemex.ui.authorization.profile.first_name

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
import com.ixmemex.databinding.FragmentFirstNameBinding
import com.ixmemex.ui.authorization.profile.ProfileViewModel
import com.ixmemex.ui.base.BaseActivity
import com.ixmemex.ui.util.Validation
import com.ixmemex.utils.extensions.getTextOrNull

class FirstNameFragment : Fragment() {

    private val binding: FragmentFirstNameBinding by viewBinding(CreateMethod.INFLATE)
    /**
     * Scoped to the host activity, so every profile step shares one ProfileViewModel and sees the
     * same profile.
     */
    private val activityViewModel by activityViewModels<ProfileViewModel>()

    /**
     * Both flags start false and each changes only in its own field's watcher, so Next stays
     * disabled until both fields have been edited into a valid state.
     */
    private var isFirstNameValid = false
    private var isLastNameValid = false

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
        initFirstName()
        initLastName()
        initNext()
    }

    private fun initFirstName() {
        binding.firstName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The view model is updated on every edit, even when the text is invalid; validity
                // only gates the Next button.
                activityViewModel.setFirstName(s.getTextOrNull())
                checkValidFirstName(s)
                checkIfCanRegister()
            }
        })
    }

    private fun checkValidFirstName(it: Editable?) {
        // Null or blank text, such as "   ", fails at once, so Validation is consulted only for
        // non-blank input.
        isFirstNameValid = if (it.isNullOrBlank()) {
            false
        } else {
            // The field and an error message are passed in along with the text check; the boolean
            // result becomes this field's validity flag.
            Validation.isValidName(
                binding.firstName, true,
                getString(R.string.str_msg_invalid_first_name)
            )
        }
    }

    private fun initLastName() {
        binding.lastName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                activityViewModel.setLastName(s.getTextOrNull())
                checkValidLastName(s)
                checkIfCanRegister()
            }
        })
    }

    private fun checkValidLastName(it: Editable?) {
        isLastNameValid = if (it.isNullOrBlank()) {
            false
        } else {
            Validation.isValidName(
                binding.lastName, true,
                getString(R.string.str_msg_invalid_last_name)
            )
        }
    }

    private fun checkIfCanRegister() {
        // The button is enabled only while both flags are true, so one invalid name disables Next
        // again.
        binding.next.isEnabled = isFirstNameValid && isLastNameValid
    }

    private fun initNext() {
        binding.next.setOnClickListener {
            (requireActivity() as BaseActivity).hideKeyaboard()
            findNavController().navigate(R.id.action_nav_first_name_fragment_to_nav_birth_date_fragment)
        }
    }

    private fun subscribeUi() {
        observeProfile()
    }

    private fun observeProfile() {
        // Tying the observer to viewLifecycleOwner drops it when the view is destroyed, so no
        // stale binding is written to.
        activityViewModel.profileLiveData.observe(viewLifecycleOwner) { profile ->
            profile ?: return@observe
            // setText fires the watcher from initFirstName, which stores the name again and
            // revalidates it.
            profile.firstName?.let { binding.firstName.setText(it) }
            profile.lastName?.let { binding.lastName.setText(it) }
        }
    }
}
