/*
 * Shows one radio button per denomination held in AppCookies and records the chosen one in the
 * ProfileViewModel shared with the activity, enabling Next once a choice is made. When the cache
 * is empty, a DenominationPresenter is started with this fragment as its view, and its
 * onLoadDenominations callback builds the buttons again. The profile observer re-checks a stored
 * denomination id, which makes the group listener write that id back. Next always leads to the job
 * screen.
 */
package com.ixmemex.ui.authorization.profile.denomination

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ixmemex.R
import com.ixmemex.cookies.AppCookies
import com.ixmemex.databinding.FragmentDenominationBinding
import com.ixmemex.ui.authorization.profile.ProfileViewModel
import com.ixmemex.ui.base.BaseFragment
import com.ixmemex.ui.denomination.DenominationPresenter
import com.ixmemex.utils.extensions.buildDenomination

class DenominationFragment : BaseFragment(), DenominationPresenter.View {
    private val binding: FragmentDenominationBinding by viewBinding(CreateMethod.INFLATE)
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
        // The presenter is created only when the cache is empty, so a filled cache means no load
        // on this screen.
        if (AppCookies.denominations.isEmpty()) DenominationPresenter(this).loadDenominations()
        initDenomination()
        initDenominationGroup()
        initNext()
    }

    private fun initToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            findNavController()
                .navigateUp()
        }
    }

    private fun initDenomination() {
        // The index is the button's position in the cache list, which is handed to
        // buildDenomination together with the model name.
        for ((index, model) in AppCookies.denominations.withIndex()) {
            val denomination = RadioButton(requireContext(), null, R.attr.denominationStyle).buildDenomination(
                index,
                model.name
            )
            binding.denominationGroup.addView(denomination)
        }
    }

    override fun onLoadDenominations() {
        // Skipped when the fragment has no view at callback time, because the buttons are added to
        // the view's group.
        if (view != null) initDenomination()
    }

    override fun onFinishUpdate() {}

    private fun initDenominationGroup() {
        binding.denominationGroup.setOnCheckedChangeListener { _, checkedId ->
            activityViewModel.setDenominationId(checkedId)
            // Nothing here sets Next back to disabled, so once any button is checked it stays
            // enabled.
            binding.next.isEnabled = true
        }
    }

    private fun initNext() {
        binding.next.setOnClickListener {
            findNavController().navigate(R.id.action_nav_denomination_fragment_to_nav_job_fragment)
        }
    }

    private fun subscribeUi() {
        observeProfile()
    }

    private fun observeProfile() {
        activityViewModel.profileLiveData.observe(viewLifecycleOwner, { dvo ->
            if (dvo == null) return@observe
            dvo.denominationId?.let {
                binding.denominationGroup.apply {
                    // Checking a child of a RadioGroup fires the group listener, so restoring also
                    // stores the id again and enables Next.
                    findViewById<RadioButton>(it).isChecked = true
                }
            }
        })
    }
}
