/*
 * Process-wide singleton that holds the denomination list, which is replaced whole through the
 * denominations property.
 */
package com.ixmemex.cookies

import com.ixmemex.io.entities.denominations.DenominationModel

object AppCookies {
    private var denominationsModel: MutableList<DenominationModel> = ArrayList()
    var denominations: MutableList<DenominationModel>
        get() = denominationsModel
        set(denominationsModel) {
            // Stores the caller's list reference, not a copy.
            this.denominationsModel = denominationsModel
        }
}
