/* Stand-in for Firebase's Event (not on the class path): its payload as merged code reads it (the data-collection switch). */
package com.google.firebase.events;

public class Event<T> {
    public final Payload payload;

    public Event(boolean enabled) {
        this.payload = new Payload(enabled);
    }

    public static class Payload {
        public final boolean enabled;

        public Payload(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
