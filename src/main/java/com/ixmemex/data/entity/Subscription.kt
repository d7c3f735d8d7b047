/*
 * Subscription offer that keeps the billing SkuDetails alongside its display fields.
 */
package com.ixmemex.data.entity

import com.android.billingclient.api.SkuDetails

data class Subscription(
    val productId: String,
    val price: String,
    val title: String,
    val description: String,
    val countMonth: Int,
    val skuDetails: SkuDetails
)
