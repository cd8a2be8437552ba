/* Stand-in for Room's RoomOpenHelper (room is kept off the class path): the open-helper callback of a database. */
package androidx.room;

/**
 * Empty, so no schema setup or migration runs, unlike Room's.
 */
public class RoomOpenHelper {
}
