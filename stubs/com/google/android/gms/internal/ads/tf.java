// Stand-in for the ad service's start-up switches (the ad service is not served here): both are
// off, so the start-up runs on the calling thread.
package com.google.android.gms.internal.ads;

public final class tf {
    public static final tf a = new tf(Boolean.FALSE);
    public static final tf b = new tf(Boolean.FALSE);

    private final Object value;

    public tf(Object value) {
        this.value = value;
    }

    public Object k() {
        return value;
    }
}
