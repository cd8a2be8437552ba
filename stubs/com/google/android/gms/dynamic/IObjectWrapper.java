/* Stand-in for Play services' IObjectWrapper (not on the class path). */
package com.google.android.gms.dynamic;

import android.os.IInterface;

public interface IObjectWrapper extends IInterface {
}
