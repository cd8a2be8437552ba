/*
 * Describes a source that gives a limit, a list of names and a code, which dialog handlers use to
 * find a waiting callback.
 */
package app.ui;

public interface ItemSource {

    public int getLimit();

    public String[] getNames();

    public int getCode();
}
