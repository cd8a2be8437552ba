/* Stand-in for Firebase's ComponentRegistrar (not on the class path). */
package com.google.firebase.components;

import java.util.List;

public interface ComponentRegistrar {
    List<Component<?>> getComponents();
}
