/*
 * Defines the view callback that a candidate-preferences screen receives once its preferences are
 * saved.
 */
package com.ixmemex.ui.homescreen.fragments.discover.candidatePreferences

import com.ixmemex.ui.base.BaseContract

interface CandidatePreferencesContract : BaseContract {

    interface View : BaseContract.View {

        fun onPreferencesSaved()

    }
}
