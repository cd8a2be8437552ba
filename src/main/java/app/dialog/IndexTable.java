/*
 * Exposes a shared four-element index array holding 1 to 4, set once at class load.
 */
package app.dialog;

import app.table.NumberTable;

public abstract class IndexTable {
    public static final int[] indices;

    static {
        int[] copy = new int[4];
        System.arraycopy(NumberTable.sequence, 0, copy, 0, 4);
        indices = new int[]{1, 2, 3, 4};
    }
}
