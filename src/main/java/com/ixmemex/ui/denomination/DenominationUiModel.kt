/*
 * Adds a mutable check flag to DenominationModel for list selection.
 */
package com.ixmemex.ui.denomination

import com.ixmemex.io.entities.denominations.DenominationModel

data class DenominationUiModel(
    var isChecked: Boolean = false
) : DenominationModel()
