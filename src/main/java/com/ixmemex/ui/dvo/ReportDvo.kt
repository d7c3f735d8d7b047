/*
 * Pairs a name with a mutable checked flag, unchecked by default.
 */
package com.ixmemex.ui.dvo

data class ReportDvo(val name: String, var isChecked: Boolean = false)
