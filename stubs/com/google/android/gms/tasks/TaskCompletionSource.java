/* Stand-in for Play services' TaskCompletionSource (not on the class path): completes its Task once. */
package com.google.android.gms.tasks;

public class TaskCompletionSource<T> {
    private final Task<T> task = new Task<>();

    public Task<T> getTask() {
        return task;
    }

    public void setResult(T result) {
        task.complete(result, null);
    }

    /**
     * A null exception completes the task as a success here, while Play services rejects null.
     */
    public void setException(Exception exception) {
        task.complete(null, exception);
    }

    public boolean trySetResult(T result) {
        if (task.isComplete()) {
            return false;
        }
        task.complete(result, null);
        return true;
    }
}
