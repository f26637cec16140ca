/*
 * Client-side binder stub whose c writes the wrapper and a fixed int into a parcel, passes it with
 * code 1 to the inherited a, and returns the strong binder read from the reply.
 */
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.Parcel;

public final class II extends Ky implements HI {
  II(IBinder binder) {
    super(binder, "com.google.android.gms.ads.internal.client.IMobileAdsSettingManagerCreator");
  }
  
  @Override
  public final IBinder c(c.a.a.a.a.a_2 wrapper, int i) {
    Parcel parcel = a();
    My.a(parcel, wrapper);
    parcel.writeInt(14300000);
    Parcel reply = a(1, parcel);
    IBinder iBinder = reply.readStrongBinder();
    reply.recycle();
    return iBinder;
  }
}
