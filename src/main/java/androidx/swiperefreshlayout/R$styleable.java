package androidx.swiperefreshlayout;

public abstract class R$styleable {
  /**
   * Holds a single attribute id, read at index 0.
   */
  public static final int[] SwipeRefreshLayout = { 2130903540 };

  /**
   * Index of the spinner's background colour in SwipeRefreshLayout, read by its CircleImageView.
   */
  public static final int SwipeRefreshLayout_swipeRefreshLayoutProgressSpinnerBackgroundColor = 0;
}
