/* Stand-in for AndroidX ads-adservices' GetTopicsResponse (not on the class path). */
package androidx.privacysandbox.ads.adservices.topics;

import java.util.List;

public class GetTopicsResponse {
    /**
     * Drops the list, unlike the library's, which keeps it as topics.
     */
    public GetTopicsResponse(List<?> topics) {
    }
}
