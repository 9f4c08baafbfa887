/*
 * Stand-in for Anko's alert dialogs (org.jetbrains.anko:anko-commons is not served here): alert
 * makes an AlertBuilder over android.app.AlertDialog with the given message and title, and runs
 * the given block on it. Only the members the app calls are here.
 */
package org.jetbrains.anko

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

fun Context.alert(
    messageResource: Int,
    titleResource: Int? = null,
    init: (AlertBuilder<DialogInterface>.() -> Unit)? = null
): AlertBuilder<DialogInterface> {
    val builder = AndroidAlertBuilder(this)
    builder.builder.setMessage(messageResource)
    if (titleResource != null) {
        builder.builder.setTitle(titleResource)
    }
    if (init != null) {
        builder.init()
    }
    return builder
}

internal class AndroidAlertBuilder(ctx: Context) : AlertBuilder<AlertDialog> {
    val builder = AlertDialog.Builder(ctx)

    override fun positiveButton(buttonTextResource: Int, onClicked: (dialog: DialogInterface) -> Unit) {
        builder.setPositiveButton(buttonTextResource) { dialog, _ -> onClicked(dialog) }
    }

    override fun negativeButton(buttonTextResource: Int, onClicked: (dialog: DialogInterface) -> Unit) {
        builder.setNegativeButton(buttonTextResource) { dialog, _ -> onClicked(dialog) }
    }

    override fun show(): AlertDialog = builder.show()
}
