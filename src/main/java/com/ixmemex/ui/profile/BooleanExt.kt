/*
 * Lets a Boolean act as an expression: cond.yes { a }.otherwise { b } gives a when cond is true
 * and b when it is false, running only the chosen block.
 */
package com.ixmemex.ui.profile

sealed class BooleanExt<out T>

class WithData<T>(val data: T) : BooleanExt<T>()

object Otherwise : BooleanExt<Nothing>()

inline fun <T> Boolean.yes(block: () -> T): BooleanExt<T> = if (this) WithData(block()) else Otherwise

inline fun <T> BooleanExt<T>.otherwise(block: () -> T): T = when (this) {
    is WithData -> data
    Otherwise -> block()
}
