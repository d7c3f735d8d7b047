/*
 * Supplies the fixed list of report reasons and a small builder that creates a ReportDialog and
 * runs a configuration block on it, for example to set onSend.
 */
@file:JvmName("ReportDialogKt")

package com.ixmemex.ui.report_dialog

import com.ixmemex.ui.dvo.ReportDvo

fun getReportItems(): List<ReportDvo> {

    val list = mutableListOf<ReportDvo>()

    val reasons = listOf(
        "Fake Profile",
        "Inappropriate content",
        "Scam or commercial",
        "Hate Speech",
        "Behavior off of Meet & Right",
        "Underage"
    )

    // Each call creates new ReportDvo objects, so checked state does not carry over from one
    // dialog to another.
    reasons.forEach {
        val reason = ReportDvo(it)
        list.add(reason)
    }

    return list
}

fun reportDialog(bloc: ReportDialog.() -> Unit): ReportDialog = ReportDialog().also(bloc)
