// Stand-in for the ad service's flag registry (the ad service is not served here): a(context)
// puts each flag's default in the store.
package com.google.android.gms.internal.ads;

import android.content.Context;

import adsinit.Flags;

public final class ue {
    public static final String p9 = "init_on_background_thread";

    public static void a(Context context) {
        Flags.instance.store.putIfAbsent(p9, Boolean.FALSE);
    }
}
