/* Stand-in for Firebase's CycleDetector (not on the class path): the graph nodes merged code builds. */
package com.google.firebase.components;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

/**
 * Firebase's detect, which throws DependencyCycleException when components form a dependency
 * cycle, has no counterpart here.
 */
public final class CycleDetector {
    public static final class Dep {
        public final Object anInterface;
        public final boolean set;

        public Dep(Object anInterface, boolean set) {
            this.anInterface = anInterface;
            this.set = set;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Dep && ((Dep) other).anInterface.equals(anInterface) && ((Dep) other).set == set;
        }

        @Override
        public int hashCode() {
            return Objects.hash(anInterface, set);
        }
    }

    public static final class ComponentNode {
        public final Component<?> component;
        public final Set<ComponentNode> dependencies = new HashSet<>();
        public final Set<ComponentNode> dependents = new HashSet<>();

        public ComponentNode(Component<?> component) {
            this.component = component;
        }
    }
}
