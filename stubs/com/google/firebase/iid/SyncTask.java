/* Stand-in for Firebase instance-id's SyncTask (not on the class path). */
package com.google.firebase.iid;

import android.content.Context;

public class SyncTask {
    public Context context;
}
