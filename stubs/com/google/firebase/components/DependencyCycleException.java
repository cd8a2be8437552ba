/* Stand-in for Firebase's DependencyCycleException (not on the class path). */
package com.google.firebase.components;

import java.util.List;

public class DependencyCycleException extends IllegalArgumentException {
    public DependencyCycleException(List<Component<?>> componentsInCycle) {
        super("Dependency cycle detected: " + componentsInCycle);
    }
}
