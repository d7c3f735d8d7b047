/*
 * Throws IllegalArgumentException naming the given class when the item is null.
 */
package com.ixmemex.utils

object ExceptionUtils {

    fun <T> checkNull(item: Any?, clazz: Class<T>) {
        if (item == null) throw IllegalArgumentException("${clazz.name}is null!")
    }
}
