/* Stand-in for AndroidX ads-adservices' TopicsManagerImplCommon (not on the class path): converts requests and responses. */
package androidx.privacysandbox.ads.adservices.topics;

import android.adservices.topics.TopicsManager;

public class TopicsManagerImplCommon {
    public TopicsManagerImplCommon(TopicsManager topicsManager) {
    }

    public android.adservices.topics.GetTopicsRequest convertRequest(GetTopicsRequest request) {
        return new android.adservices.topics.GetTopicsRequest.Builder().setAdsSdkName(request.adsSdkName).build();
    }

    /**
     * Passes the platform topics unconverted, unlike the library, which maps each into its own
     * Topic.
     */
    public GetTopicsResponse convertResponse(android.adservices.topics.GetTopicsResponse response) {
        return new GetTopicsResponse(response.getTopics());
    }
}
