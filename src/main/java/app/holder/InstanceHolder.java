/*
 * Creates one shared InstanceHolder when the class loads and exposes it through a public static
 * field.
 */
package app.holder;

public final class InstanceHolder {

	public static final InstanceHolder instance = new InstanceHolder();

}
