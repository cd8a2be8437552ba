/* Stand-in for a class of the Unity player (Unity is the host and is not rebuilt): a deferred task. */
package com.unity3d.player.a;

public class z_2 implements Runnable {
    public z_2(Object target, int kind) {
    }

    @Override
    public void run() {
    }
}
