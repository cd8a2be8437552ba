/* Stand-in for lifecycle-process's ProcessLifecycleOwner (kept off the class path): its counters and registry. */
package androidx.lifecycle;

/**
 * Nothing updates these counters or the registry, unlike the library's activity callbacks.
 */
public class ProcessLifecycleOwner implements LifecycleOwner {
    public int startedCounter;
    public int resumedCounter;
    public boolean pauseSent = true;
    public boolean stopSent = true;
    public final LifecycleRegistry registry = new LifecycleRegistry(this);

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }
}
