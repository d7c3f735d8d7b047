/*
 * Display data for one profile row; the icon is a drawable resource id.
 */
package com.ixmemex.data.entity

import androidx.annotation.DrawableRes

data class ProfileItem(
    val title: String,
    val subTitle: String,
    @DrawableRes val icon: Int
)
