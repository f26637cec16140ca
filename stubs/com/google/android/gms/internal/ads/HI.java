// Stand-in for an internal part of Google's ads SDK, which no registry here serves.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;

public interface HI extends IInterface {
    IBinder c(c.a.a.a.a.a_2 wrapper, int i);
}
