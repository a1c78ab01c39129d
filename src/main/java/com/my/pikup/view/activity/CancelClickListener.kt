/*
 * Dialog button listener that only dismisses the dialog it belongs to.
 */
package com.my.pikup.view.activity

import android.content.DialogInterface

internal object CancelClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, i: Int) {
        dialog.dismiss()
    }
}
