/* Stand-in for lifecycle-viewmodel's ViewModelLazy (kept off the class path), with the fields merged code reads. */
package androidx.lifecycle;

/**
 * Not a Lazy and builds nothing, unlike the library's, whose value creates the ViewModel.
 */
public class ViewModelLazy<VM> {
    public Object viewModelClass;
    public Object storeProducer;
    public Object factoryProducer;
    public Object extrasProducer;
}
