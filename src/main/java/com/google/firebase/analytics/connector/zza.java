/*
 * Reads the enabled flag from an event's payload and hands it, wrapped in a new zzeh object, to
 * the measurement object reached through the static AnalyticsConnectorImpl instance, all while
 * holding that class's lock.
 */
package com.google.firebase.analytics.connector;

import com.google.android.gms.common.internal.zzae;
import com.google.android.gms.internal.measurement.zzeh;
import com.google.android.gms.internal.measurement.zzez;
import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;

// This class handles events that change the collection enabled state.
public final class zza implements EventHandler {

  /**
   * Single shared handler instance; the class keeps no fields of its own.
   */
  public static final zza zza = new zza();

  @Override
  public final void handle(Event event) {
    boolean isCollectionEnabled = event.payload.enabled;
    synchronized (AnalyticsConnectorImpl.class) {
      AnalyticsConnectorImpl delegate = AnalyticsConnectorImpl.zzc_2;
      zzae.checkNotNull(delegate);
      zzez measurement = delegate.zza.zza;
      measurement.zzV(new zzeh(measurement, isCollectionEnabled));
    }
  }
}
