/* Stand-in for Firebase's Dependency (not on the class path): what a component needs. */
package com.google.firebase.components;

public final class Dependency {
    public final Object anInterface;
    public final int type;
    public final int injection;

    public Dependency(Object anInterface, int type, int injection) {
        this.anInterface = anInterface;
        this.type = type;
        this.injection = injection;
    }
}
