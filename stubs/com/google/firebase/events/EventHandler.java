/* Stand-in for Firebase's EventHandler (not on the class path). */
package com.google.firebase.events;

public interface EventHandler<T> {
    void handle(Event<T> event);
}
