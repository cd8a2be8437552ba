/*
 * Two static utilities: one makes a Task that is already complete, and the other rejects negative
 * integers.
 */
package app.common;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Small helpers the shrinker merged out of library code: a finished task, an argument check.
 */
public final class Helpers {
    private Helpers() {
    }

    public static <T> Task<T> forResult(T result) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        source.setResult(result);
        return source.getTask();
    }

    /**
     * Returns the value unchanged, so a call can wrap an argument inline; 0 passes, while -1 named
     * "count" throws "count cannot be negative but was: -1".
     */
    public static int checkNonnegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
