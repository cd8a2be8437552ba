/* Stand-in for Firebase's ComponentFactory (not on the class path), in the form merged code implements it. */
package com.google.firebase.components;

import com.google.firebase.iid.GmsRpc;

public interface ComponentFactory<T> {
    T create(GmsRpc rpc);
}
