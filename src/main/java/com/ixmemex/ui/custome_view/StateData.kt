/*
 * Inputs for StateView.setState; any null field is skipped when applied.
 */
package com.ixmemex.ui.custome_view

data class StateData(
    val icon: Int? = null,
    val title: String? = null,
    val titleRes: Int? = null,
    val description: String? = null,
    val descriptionRes: Int? = null
)
