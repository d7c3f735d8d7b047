/*
 * Lets the user pick a birth date on a DatePicker whose latest allowed date comes from
 * getAgeLimit. Each profile emission from the shared ProfileViewModel sets the picker's starting
 * date. Every change the user makes updates the age label and is written back through setBirthday.
 * The toolbar goes back, and Next moves on to the gender step.
 */
package com.ixmemex.ui.authorization.profile.birth_date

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
import com.ixmemex.databinding.FragmentBirthDateBinding
import com.ixmemex.ui.authorization.profile.ProfileViewModel
import com.ixmemex.ui.dvo.getAgeLimit
import com.ixmemex.utils.getAge

class BirthDateFragment : Fragment() {

    private val binding: FragmentBirthDateBinding by viewBinding(CreateMethod.INFLATE)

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
        initBirthDate()
        initNext()
    }

    private fun initToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
    }

    private fun initBirthDate() {
        // Dates after the value returned by getAgeLimit cannot be selected.
        binding.datePicker.maxDate = getAgeLimit()
    }

    private fun initNext() {
        binding.next.setOnClickListener {
            findNavController().navigate(R.id.action_nav_birth_date_fragment_to_nav_gender_fragment)
        }
    }

    private fun subscribeUi() {
        observeProfile()
    }

    private fun observeProfile() {
        activityViewModel.profileLiveData.observe(viewLifecycleOwner) { dvo ->
            if (dvo == null) return@observe
            val birthdate = dvo.birthDate
            // The triple is read as year, month, day in the order DatePicker expects, with the
            // month zero-based, so (1990, 0, 15) means 15 January 1990; each emission re-runs init
            // and replaces the change listener.
            binding.datePicker.init(birthdate.first, birthdate.second, birthdate.third) {
                view, year, month, day ->
                val birthDate = Triple(year, month, day)
                binding.age.text = buildAge(birthDate)
                activityViewModel.setBirthday(birthDate)
            }
            // init does not call the listener for the starting date, so the age label is filled in
            // here for the loaded value.
            binding.age.text = buildAge(birthdate)
        }
    }

    private fun buildAge(date: Triple<Int, Int, Int>): String {
        // The age computed by getAge from the same year, zero-based month and day fills the format
        // argument of R.string.birth_age.
        return String.format(getString(R.string.birth_age), getAge(date.first, date.second, date.third))
    }
}
