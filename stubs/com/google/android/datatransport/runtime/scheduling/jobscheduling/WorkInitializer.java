/* Stand-in for Google's datatransport WorkInitializer (not on the class path). */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public class WorkInitializer {
    public Object guard;
}
