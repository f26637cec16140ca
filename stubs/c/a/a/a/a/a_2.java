// Stand-in for an internal part of Google's ads SDK, which no registry here serves.
package c.a.a.a.a;

import android.os.IInterface;

public interface a_2 extends IInterface {
}
