/*
 * Lets the user choose a single denomination for their profile or, when started with the
 * has_filter extra set to true, several denominations for a filter. On create it shows the
 * denominations cached in AppCookies, or asks the presenter to load them and waits for
 * onLoadDenominations. The adapter is then built with items pre-checked from
 * UserProfileMetadata.user. Going back compares the checked items with the saved ones, and only a
 * change starts a presenter update, whose onFinishUpdate callback closes the screen. In filter
 * mode a select-all button toggles every item, and its label follows the adapter's all-selected
 * callback.
 */
package com.ixmemex.ui.denomination

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixmemex.R
import com.ixmemex.cookies.AppCookies
import com.ixmemex.ui.base.BaseContract
import com.ixmemex.ui.base.inject.BaseInjectActivity
import com.ixmemex.ui.profile.UserProfileMetadata
import kotlinx.android.synthetic.main.activity_denomination.*

class DenominationActivity : BaseInjectActivity(), DenominationPresenter.View {

    companion object {
        const val HAS_FILTER_KEY = "has_filter"
    }

    // Set by the adapter's all-selected listener and flipped by the select-all button, so the
    // button label and the adapter state stay in step.
    private var isAllItemsSelected = false
    // True selects multi-select filter mode, false selects single-denomination mode, and it
    // decides every branch below.
    private var hasFilter = false
    private lateinit var denominationPresenter: DenominationPresenter
    private var adapter: DenominationsAdapter? = null

    // Returns null because the activity keeps its own DenominationPresenter in
    // denominationPresenter.
    override fun getPresenter(): BaseContract.Presenter<*>? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_denomination)
        denominationPresenter = DenominationPresenter(this)
        // The setter injects prefs into the presenter, so this must happen before any update
        // response saves user metadata.
        denominationPresenter.presentationComponent = presentationComponent

        // A missing extra defaults to false, which means single-denomination mode.
        hasFilter = intent.getBooleanExtra(HAS_FILTER_KEY, false)
        initToolbar(hasFilter)
        // With an empty cache the list appears only after a successful load, and a failed load
        // leaves adapter null.
        checkIsDenominationsLoaded()
    }

    private fun checkIsDenominationsLoaded() {
        if (AppCookies.denominations.isEmpty()) {
            denominationPresenter.loadDenominations()
        } else {
            setDenominations()
        }
    }

    // Called by the presenter after it has refilled AppCookies.denominations.
    override fun onLoadDenominations() {
        setDenominations()
    }

    // Runs after both successful and failed updates, and only filter mode hands RESULT_OK back to
    // the caller.
    override fun onFinishUpdate() {
        if (hasFilter) {
            setResult(Activity.RESULT_OK, Intent())
            finish()
        } else {
            finish()
        }
    }

    // Does not call super, so the screen closes only through finish in the update methods or in
    // onFinishUpdate.
    override fun onBackPressed() {
        if (hasFilter) {
            updateUserFilterDenominations()
        } else {
            updateUserDenomination()
        }
    }

    private fun setDenominations() {
        denominationsRecyclerView.layoutManager = LinearLayoutManager(this)

        // Filter mode keeps cache order and checks each item whose id is in the saved filter, so
        // saved ids {2, 5} check items 2 and 5. Single mode sorts by name and checks the item
        // matching the saved denomination id.
        val denominationUiModels = if (hasFilter) {
            val denominations = UserProfileMetadata.user?.filter?.denominations ?: emptyList()
            DenominationUiModelsMapper().map(AppCookies.denominations).apply {
                forEach {
                    if (denominations.firstOrNull { deno -> deno.id == it.id } != null) {
                        it.isChecked = true
                    }
                }
            }
        } else {
            val deno = UserProfileMetadata.user?.denomination?.id
            DenominationUiModelsMapper().map(AppCookies.denominations)
                .sortedBy { it.name }
                .apply {
                    forEach {
                        if (it.id == deno) {
                            it.isChecked = true
                        }
                    }
                }
        }

        // The second argument is true only in single-denomination mode.
        adapter = DenominationsAdapter(denominationUiModels, !hasFilter)
        adapter?.onAllItemsSelectedListener = object : DenominationsAdapter.OnAllItemsSelectedListener {
            override fun onAllItemsSelected(isAllItemsSelected: Boolean) {
                this@DenominationActivity.isAllItemsSelected = isAllItemsSelected
                initSelectUnselectAllButton(isAllItemsSelected)
            }
        }
        denominationsRecyclerView.adapter = adapter
        // Syncs the flag and button label with the pre-checked state once the adapter exists.
        isAllItemsSelected = adapter?.isAllItemsSelected() ?: false
        initSelectUnselectAllButton(isAllItemsSelected)
    }

    private fun initSelectUnselectAllButton(isAllItemsSelected: Boolean) {
        if (isAllItemsSelected) {
            btnSelectAll.text = getString(R.string.unselect_all)
        } else {
            btnSelectAll.text = getString(R.string.select_all)
        }
    }

    // Expression body, where either branch returns Unit.
    private fun initToolbar(hasFilter: Boolean) =
        if (hasFilter) {
            initToolbarWithSelectAllButton()
        } else {
            initTitleToolbar()
        }

    private fun initToolbarWithSelectAllButton() {
        toolbarRoot.visibility = View.VISIBLE

        btnBackDenominations.setOnClickListener {
            updateUserFilterDenominations()
        }

        btnSelectAll.setOnClickListener {
            // The local flag is flipped first, and the adapter is then told to check or uncheck
            // every item to match it.
            isAllItemsSelected = !isAllItemsSelected
            adapter?.selectAll(isAllItemsSelected)
            initSelectUnselectAllButton(isAllItemsSelected)
        }
    }

    private fun initTitleToolbar() {
        toolbarTitle.visibility = View.VISIBLE
        tvToolbarTitle.text = getString(R.string.edit_denomination_title)
        btnBack.setOnClickListener {
            updateUserDenomination()
        }
    }

    private fun updateUserFilterDenominations() {
        // Only send the filter when the checked set differs from the saved one
        adapter?.getCheckedFilterDenominations()?.let { denominations ->
            val userDenominations = UserProfileMetadata.user?.filter?.denominations ?: emptyList()
            if (userDenominations.size != denominations.size) {
                denominationPresenter.updateDenominationsFilter(denominations)
                return
            } else {
                // Sizes are equal here, so one checked id missing from the saved list means a
                // change: saved {1, 2} against checked {1, 3} sends an update because 3 is absent.
                denominations.forEach { denomination ->
                    if (userDenominations.none { it.id == denomination.id }) {
                        denominationPresenter.updateDenominationsFilter(denominations)
                        return
                    }
                }
            }
        }

        // Reached when the adapter is null, when it returns no list, or when nothing changed, and
        // it closes the screen without a result.
        finish()
    }

    // A null checked denomination or an unchanged id just closes, while saved 4 against checked 7
    // sends an update and defers finish to onFinishUpdate.
    private fun updateUserDenomination() {
        adapter?.getCheckedDenomination()?.let { denomination ->
            val userDenomination = UserProfileMetadata.user?.denomination?.id
            if (userDenomination != denomination.id) {
                denominationPresenter.updateDenomination(denomination)
                return
            }
        }
        finish()
    }
}
