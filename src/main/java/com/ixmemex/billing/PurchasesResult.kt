/*
 * Purchase state snapshot; the defaults mean idle, with no outcome and no error.
 */
package com.ixmemex.billing

data class PurchasesResult(
    val isProgress: Boolean = false,
    val isSuccessPurchase: Boolean? = null,
    val error: String? = null
)
