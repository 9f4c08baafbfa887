/*
 * Stand-in for Anko's AlertBuilder (org.jetbrains.anko:anko-commons is not served here; see
 * AndroidDialogs.kt): builds an alert dialog. Only the members the app calls are here.
 */
package org.jetbrains.anko

import android.content.DialogInterface

interface AlertBuilder<out D : DialogInterface> {
    fun positiveButton(buttonTextResource: Int, onClicked: (dialog: DialogInterface) -> Unit)

    fun negativeButton(buttonTextResource: Int, onClicked: (dialog: DialogInterface) -> Unit)

    fun show(): D
}
