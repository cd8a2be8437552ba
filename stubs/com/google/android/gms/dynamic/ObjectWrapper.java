/* Stand-in for Play services' ObjectWrapper (not on the class path), with the factory merged code calls. */
package com.google.android.gms.dynamic;

import android.os.IBinder;

public final class ObjectWrapper implements IObjectWrapper {
    private final IBinder binder;

    private ObjectWrapper(IBinder binder) {
        this.binder = binder;
    }

    /**
     * Wraps any non-null binder directly, while Play services first asks the binder for a local
     * interface.
     */
    public static IObjectWrapper asInterface(IBinder binder) {
        return binder == null ? null : new ObjectWrapper(binder);
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
