/*
 * Stand-in for the measurement service: it only leads to its host.
 */
package com.google.firebase.a;

import com.google.android.gms.measurement.internal.bd;

public final class a {
    public final bd a;

    public a(bd host) {
        a = host;
    }
}
