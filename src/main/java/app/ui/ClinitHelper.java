/*
 * Exposes a constant set to 0 in the static initializer, which also creates an AtomicBoolean and
 * discards it.
 */
package app.ui;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ClinitHelper {
  public static final int clinitGuard;

  static {
    clinitGuard = 0;
    new AtomicBoolean(false);
  }
}
