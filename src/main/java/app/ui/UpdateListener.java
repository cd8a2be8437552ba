/*
 * A callback that receives one update as three int values and a success flag.
 */
package app.ui;

public interface UpdateListener {
  void onUpdate(int res, int score, int errorCode, boolean ok);
}
