/* Stand-in for a synthetic lambda of the store's in-app purchase SDK (not in this repo): a component factory that wraps another component's. */
package com.lanrania.sdk.iap;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.iid.GmsRpc;

public final class PurchaseClientImpl$$ExternalSyntheticLambda0 implements ComponentFactory<Object> {
    private final String name;
    private final Component<?> component;

    public PurchaseClientImpl$$ExternalSyntheticLambda0(int kind, String name, Component<?> component) {
        this.name = name;
        this.component = component;
    }

    @Override
    public Object create(GmsRpc rpc) {
        return component.getFactory().create(rpc);
    }
}
