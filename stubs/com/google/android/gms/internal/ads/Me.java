// Stand-in for an internal part of Google's ads SDK, which no registry here serves.
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface Me extends IInterface {
}
