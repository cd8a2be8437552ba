/* Stand-in for AndroidX ads-adservices' GetTopicsRequest (not on the class path). */
package androidx.privacysandbox.ads.adservices.topics;

public class GetTopicsRequest {
    public final String adsSdkName;
    public final boolean shouldRecordObservation;

    public GetTopicsRequest(String adsSdkName, boolean shouldRecordObservation) {
        this.adsSdkName = adsSdkName;
        this.shouldRecordObservation = shouldRecordObservation;
    }
}
