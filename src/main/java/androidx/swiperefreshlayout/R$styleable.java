package androidx.swiperefreshlayout;

public abstract class R$styleable {
  /**
   * Holds a single attribute id, read at index 0.
   */
  public static final int[] SwipeRefreshLayout = { 2130903540 };
}
