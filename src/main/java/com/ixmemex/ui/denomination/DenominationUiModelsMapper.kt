/*
 * Builds a new unchecked DenominationUiModel for each DenominationModel, copying only id and name
 * and keeping the list order.
 */
package com.ixmemex.ui.denomination

import com.ixmemex.io.entities.denominations.DenominationModel

class DenominationUiModelsMapper {

    fun map(list: List<DenominationModel>): List<DenominationUiModel> {
        return list.map { model ->
            DenominationUiModel().also {
                it.id = model.id
                it.name = model.name
            }
        }
    }
}
