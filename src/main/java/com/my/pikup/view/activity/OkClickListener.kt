/*
 * Dialog button listener that dismisses its dialog and does nothing else.
 */
package com.my.pikup.view.activity

import android.content.DialogInterface

internal object OkClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, i: Int) {
        dialog.dismiss()
    }
}
