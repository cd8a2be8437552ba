/*
 * Receives the StackRecord each time one is added or removed.
 */
package app.ui2;

public interface ItemCallback {
    public void onItemAdded(StackRecord addedItem);

    public void onItemRemoved(StackRecord removedItem);
}
