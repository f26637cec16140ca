// Stand-in for an internal part of Google's ads SDK, which no registry here serves.
package com.google.android.gms.internal.ads;

import android.os.IInterface;
import android.os.Parcel;

public final class My {
    public static void a(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
