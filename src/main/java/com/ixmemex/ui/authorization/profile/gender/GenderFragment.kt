/*
 * Lets the user pick a gender as one step of the profile flow, storing the choice in the
 * activity-scoped ProfileViewModel. Checking a radio button sets the Sex value and enables Next.
 * The observer on profileLiveData re-checks the stored choice, or disables Next for NATHINGS. Next
 * moves to the denomination step, and the toolbar arrow goes back.
 */
package com.ixmemex.ui.authorization.profile.gender

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ixmemex.R
import com.ixmemex.data.entity.Sex
import com.ixmemex.databinding.FragmentGenderBinding
import com.ixmemex.ui.authorization.profile.ProfileViewModel

class GenderFragment : Fragment() {

    private val binding: FragmentGenderBinding by viewBinding(CreateMethod.INFLATE)
    private val activityViewModel by activityViewModels<ProfileViewModel>()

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
        initGenderGroup()
        initNext()
    }

    private fun initToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
    }

    private fun initGenderGroup() {
        // Next is enabled for any checked change, before the id is mapped to a Sex value.
        binding.genderGroup.setOnCheckedChangeListener { _, checkedId ->
            binding.next.isEnabled = true
            // Ids other than male and female change nothing in the view model.
            when (checkedId) {
                R.id.male -> {
                    activityViewModel.setGender(Sex.MALE)
                }
                R.id.female -> {
                    activityViewModel.setGender(Sex.FEMALE)
                }
            }
        }
    }

    private fun initNext() {
        binding.next.setOnClickListener {
            findNavController().navigate(R.id.action_nav_gender_fragment_to_nav_denomination_fragment)
        }
    }

    private fun subscribeUi() {
        observeProfile()
    }

    private fun observeProfile() {
        activityViewModel.profileLiveData.observe(viewLifecycleOwner) { profile ->
            profile ?: return@observe
            // Checking a button inside the group fires the listener set in initGenderGroup, so the
            // stored value is passed to setGender again; initUi runs first, so that listener is
            // already attached.
            when(profile.sex) {
                Sex.MALE -> {
                    binding.male.isChecked = true
                    binding.next.isEnabled = true
                }
                Sex.FEMALE -> {
                    binding.female.isChecked = true
                    binding.next.isEnabled = true
                }
                Sex.NATHINGS -> {
                    // NATHINGS means no gender is stored yet, so Next stays disabled until a
                    // button is checked.
                    binding.next.isEnabled = false
                }
            }
        }
    }
}
