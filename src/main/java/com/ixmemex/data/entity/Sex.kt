/*
 * Sex options, each with a numeric id and a display label.
 */
package com.ixmemex.data.entity

enum class Sex {
    FEMALE,
    MALE,
    NATHINGS;

    val id: Int
        get() = when (this) {
            FEMALE -> 0
            MALE -> 1
            // NATHINGS gets -1, outside the 0 and 1 used by the other values.
            NATHINGS -> -1
        }

    val field: String
        get() = when (this) {
            FEMALE -> "Female"
            MALE -> "Male"
            NATHINGS -> ""
        }
}
