/*
 * Abstract class holding one public static int array, filled with the values one through eight in
 * order.
 */
package app.table;

public abstract class NumberTable {

	public static final int [] sequence = new int[] { 1, 2, 3, 4, 5, 6, 7, 8 };

}
