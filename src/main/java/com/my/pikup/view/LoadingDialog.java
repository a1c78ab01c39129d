/*
 * Wraps one ProgressDialog tied to the given activity and reused across calls. show sets the
 * loading title from resources and displays the dialog, and dismiss hides it again.
 */
package com.my.pikup.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.my.pikup.R;

public final class LoadingDialog {
    private final AppCompatActivity activity;
    private final ProgressDialog progressDialog;

    public final void show() {
        this.progressDialog.setTitle(R.string.loading);
        this.progressDialog.show();
    }

    public final void dismiss() {
        this.progressDialog.dismiss();
    }

    public LoadingDialog(AppCompatActivity activity) {
        super();
        this.activity = activity;
        this.progressDialog = new ProgressDialog((Context) this.activity);
    }
}
