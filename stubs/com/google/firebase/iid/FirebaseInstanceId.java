/* Stand-in for Firebase instance-id (not on the class path). */
package com.google.firebase.iid;

public class FirebaseInstanceId {
    public static Object store;

    /**
     * Schedules nothing; Firebase's version runs the task after the delay.
     */
    public static void enqueueTaskWithDelaySeconds(SyncTask task, long delaySeconds) {
    }
}
