/*
 * Holds the values gathered to create an account. Because location is a DoubleArray, the data
 * class's generated equals and hashCode would compare it by reference, so both are written out by
 * hand to compare its contents.
 */
package com.ixmemex.io.entities

import com.ixmemex.io.entities.denominations.DenominationModel

data class SignUpModel(
    val email: String,
    val firstName: String,
    val lastName: String,
    val password: String,
    val gender: Int,
    val dateOfBirth: String,
    val denomination: DenominationModel,
    val location: DoubleArray
) {
    // Arrays are compared by content, not by reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SignUpModel

        if (email != other.email) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (password != other.password) return false
        if (gender != other.gender) return false
        if (dateOfBirth != other.dateOfBirth) return false
        if (denomination != other.denomination) return false
        // contentEquals compares element by element, so two separate arrays holding [1.0, 2.0]
        // count as equal.
        if (!location.contentEquals(other.location)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = email.hashCode()
        result = 31 * result + firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + password.hashCode()
        // gender is an Int, so it is added directly rather than through hashCode().
        result = 31 * result + gender
        result = 31 * result + dateOfBirth.hashCode()
        result = 31 * result + denomination.hashCode()
        // contentHashCode keeps equal-content arrays hashing alike, matching the equals check
        // above.
        result = 31 * result + location.contentHashCode()
        return result
    }
}
