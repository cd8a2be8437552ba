/* Stand-in for Firebase's Component (not on the class path): a named factory with its interfaces and dependencies. */
package com.google.firebase.components;

import java.util.Set;

public final class Component<T> {
    private final String name;
    private final Set<Object> providedInterfaces;
    private final Set<Dependency> dependencies;
    private final int instantiation;
    private final int type;
    private final ComponentFactory<T> factory;
    private final Set<Object> publishedEvents;

    /**
     * Public and unchecked here; Firebase builds a Component through its builder, which rejects a
     * missing factory.
     */
    public Component(String name, Set<Object> providedInterfaces, Set<Dependency> dependencies, int instantiation, int type, ComponentFactory<T> factory, Set<Object> publishedEvents) {
        this.name = name;
        this.providedInterfaces = providedInterfaces;
        this.dependencies = dependencies;
        this.instantiation = instantiation;
        this.type = type;
        this.factory = factory;
        this.publishedEvents = publishedEvents;
    }

    public String getName() {
        return name;
    }

    public Set<Object> getProvidedInterfaces() {
        return providedInterfaces;
    }

    public Set<Dependency> getDependencies() {
        return dependencies;
    }

    public int getInstantiation() {
        return instantiation;
    }

    public int getType() {
        return type;
    }

    public ComponentFactory<T> getFactory() {
        return factory;
    }

    public Set<Object> getPublishedEvents() {
        return publishedEvents;
    }
}
