/*
 * Converts Topics requests and responses between the library's types and the platform's, with the
 * path chosen by classId. For classId 0, 1, 2 or 4, a request is rebuilt carrying only the
 * observation flag. For classId 1 or 2, a response is converted by CountryCodeResolver. Any other
 * id falls back to the parent class.
 */
package androidx.privacysandbox.ads.adservices.topics

import android.adservices.topics.TopicsManager
import app.ui.CountryCodeResolver

public class TopicsManagerApi31Ext9Impl(topicsManager: TopicsManager, val classId: Int) : TopicsManagerImplCommon(topicsManager) {
    override fun convertRequest(request: GetTopicsRequest): android.adservices.topics.GetTopicsRequest {
        when (classId) {
            0, 1, 2, 4 -> {
                var builder = android.adservices.topics.GetTopicsRequest.Builder();
                return builder.setShouldRecordObservation(request.shouldRecordObservation).build();
            }
        }
        return super.convertRequest(request)
    }
    override fun convertResponse(response: android.adservices.topics.GetTopicsResponse): GetTopicsResponse {
        when (classId) {
            1 -> return CountryCodeResolver.convertResponseWithEncryptedTopics(response);
            2 -> return CountryCodeResolver.convertResponseWithEncryptedTopics(response);
        }
        return super.convertResponse(response)
    }
}
