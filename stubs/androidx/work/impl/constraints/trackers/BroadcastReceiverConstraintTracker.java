/* Stand-in for WorkManager's broadcast constraint tracker (work is kept off the class path). */
package androidx.work.impl.constraints.trackers;

import android.content.Intent;

public abstract class BroadcastReceiverConstraintTracker {
    public abstract void onBroadcastReceive(Intent intent);
}
