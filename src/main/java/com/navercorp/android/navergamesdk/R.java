package com.navercorp.android.navergamesdk;

public final class R {
  private R() {}
}
