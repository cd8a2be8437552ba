/*
 * Draft of a simple feed post, built either from a FeedSimpleWriteParam or restored from a Parcel.
 * A new draft starts in READY with no current step and two phases queued. getContentMap lazily
 * turns the param's image URL into a keyed photo entry, and getPhotos hands out that same map.
 * writeToParcel writes the base prefix (state, currentStep, steps) and then this class's fields,
 * in exactly the order the Parcel constructor reads them back.
 */
package app.draft;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.navercorp.nng.android.sdk.api.entity.community.FeedSimpleWriteParam;
import com.navercorp.nng.android.sdk.api.entity.community.FeedWriteResponse;
import com.navercorp.nng.android.sdk.api.entity.community.PhotoUriContent;

import java.util.ArrayList;
import java.util.HashMap;

public final class ObleRexDraft extends BaseWriteDraft {
    public int quality;
    public FeedWriteResponse response;
    public String text;
    public int uploadCount;
    public final FeedSimpleWriteParam writeParam;
    public HashMap contents;

    public ObleRexDraft(FeedSimpleWriteParam param) {
        super();
        // Starts in READY with currentStep -1, so no step has begun yet.
        state = PostingPhase.READY;
        steps = new ArrayList();
        currentStep = -1;
        this.quality = 75;
        contents = null;
        this.writeParam = param;
        steps = new ArrayList();
        // steps ends with two entries: PHOTO_UPLOAD at index 0 and API_CALL at index 1.
        steps.add(PostingPhase.PHOTO_UPLOAD);
        steps.add(PostingPhase.API_CALL);
    }

    /**
     * super reads state, currentStep and steps first. This constructor then reads text,
     * writeParam, uploadCount, quality and response, matching writeToParcel field for field.
     * contents is not parcelled, so it is rebuilt on the next getContentMap.
     */
    public ObleRexDraft(Parcel source) {
        super(source);
        this.quality = 75;
        contents = null;
        text = source.readString();
        writeParam = (FeedSimpleWriteParam) source.readParcelable(FeedSimpleWriteParam.class.getClassLoader());
        uploadCount = source.readInt();
        // Replaces the default of 75 with the parcelled value.
        quality = source.readInt();
        response = (FeedWriteResponse) source.readParcelable(FeedWriteResponse.class.getClassLoader());
    }

    /**
     * Builds the map once, on the first call. With a null or empty image URL the map stays empty
     * but non-null, so later calls return it without retrying. At most one entry is added, keyed
     * by the decimal string of the PhotoUriContent's hashCode.
     */
    public final HashMap getContentMap() {
        if (contents == null) {
            contents = new HashMap();
            if (writeParam.getImageUrl() != null && writeParam.getImageUrl().length() != 0) {
                PhotoUriContent photoUriContent = new PhotoUriContent(Uri.parse(writeParam.getImageUrl()));
                contents.put(String.valueOf(photoUriContent.hashCode()), photoUriContent);
            }
        }
        return contents;
    }

    /** The photos still to upload, by key. */
    @SuppressWarnings("unchecked")
    public final HashMap<String, Object> getPhotos() {
        // Returns the same map instance as getContentMap, so edits made through either are shared.
        return getContentMap();
    }

    public final FeedWriteResponse getObleRexResponse() {
        return response;
    }

    public final void setObleRexResponse(FeedWriteResponse response) {
        this.response = response;
    }

    @Override  // app.draft.BaseWriteDraft
    public final void writeToParcel(Parcel dest, int flags) {
        // Writes the base prefix itself rather than calling super.writeToParcel, so the order here
        // must stay in step with BaseWriteDraft's reader.
        dest.writeSerializable(state);
        dest.writeInt(currentStep);
        dest.writeSerializable(steps);
        dest.writeString(text);
        dest.writeParcelable(writeParam, flags);
        dest.writeInt(uploadCount);
        dest.writeInt(quality);
        dest.writeParcelable(response, flags);
    }

    public static final Parcelable.Creator<ObleRexDraft> CREATOR = new MultiParcelCreator(0);
}
