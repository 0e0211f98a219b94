// Stand-in under the short name of AppCompat's alert-dialog builder: it keeps what is set in its
// params t and builds a real androidx.appcompat.app.AlertDialog from them.
package com.google.android.gms.internal.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import compat.DialogParams;

public final class dn0 {
    public final Context context;
    public final DialogParams t = new DialogParams();

    public dn0(Context context) {
        this.context = context;
    }

    public void k(CharSequence title) {
        t.title = title;
    }

    public void h(boolean cancelable) {
        t.cancelable = cancelable;
    }

    public void i(CharSequence message) {
        t.message = message;
    }

    public void j(CharSequence text, DialogInterface.OnClickListener listener) {
        t.positiveText = text;
        t.positiveListener = listener;
    }

    public Dialog a() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(t.title)
                .setMessage(t.message)
                .setCancelable(t.cancelable)
                .setPositiveButton(t.positiveText, t.positiveListener)
                .setNegativeButton(t.negativeText, t.negativeListener)
                .setNeutralButton(t.neutralText, t.neutralListener);
        if (t.iconId != 0) {
            builder.setIcon(t.iconId);
        }
        return builder.create();
    }
}
