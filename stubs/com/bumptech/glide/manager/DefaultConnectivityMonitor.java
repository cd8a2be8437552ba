/* Stand-in for Glide 3's connectivity monitor (Glide is kept off the class path). */
package com.bumptech.glide.manager;

public class DefaultConnectivityMonitor {
    public boolean isConnected;
    public Listener listener;

    public static class Listener {
        public Object mScrollEventAdapter;
    }
}
