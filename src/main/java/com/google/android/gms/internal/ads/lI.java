/*
 * Binder stub whose a writes the wrapper, the string, the Me argument and a fixed int in that
 * order, passes them with code 1 to the inherited a, and returns the strong binder read from the
 * reply, which is recycled afterwards.
 */
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.Parcel;

public final class lI extends Ky implements kI {
  lI(IBinder binder) {
    super(binder, "com.google.android.gms.ads.internal.client.IAdLoaderBuilderCreator");
  }
  
  @Override
  public final IBinder a(c.a.a.a.a.a_2 wrapper, String s, Me me, int i) {
    Parcel parcel = a();
    My.a(parcel, wrapper);
    parcel.writeString(s);
    My.a(parcel, me);
    parcel.writeInt(14300000);
    Parcel reply = a(1, parcel);
    IBinder iBinder = reply.readStrongBinder();
    reply.recycle();
    return iBinder;
  }
}
