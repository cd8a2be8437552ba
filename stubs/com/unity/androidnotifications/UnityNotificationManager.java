/* Stand-in for the Unity notifications plug-in (Unity is the host and is not rebuilt): keeps builders by id and posts them. */
package com.unity.androidnotifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.util.SparseArray;

public class UnityNotificationManager {
    private final Context context;
    private final SparseArray<Notification.Builder> builders = new SparseArray<>();

    public UnityNotificationManager(Context context) {
        this.context = context;
    }

    public Notification.Builder deserializeNotificationBuilder(int id) {
        return builders.get(id);
    }

    public void notify(Notification.Builder builder, int id) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, builder.build());
    }
}
