/*
 * Holds five public int constants and no other code or logic that reads them.
 */
package androidx.work.impl.utils.futures.Tjm.gfttixeceegdnehtnhgizcn;

public final class pulvqqaayvrbsubassrrwabrmwqmr {
  public static final int AQBZXGLOLV = 60261777;
  public static final int FWKKIUQERY = 100626333;
  public static final int HWEHSYUADN = -188599593;
  public static final int KWFHFNEFQS = 1666616700;
  public static final int WSCOZVGPBS = -1907832762;
}
