package app.draft;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class BaseWriteDraft implements Parcelable {
    public int currentStep;
    public PostingPhase state;
    public ArrayList steps;

    /**
     * Leaves state and steps null and currentStep 0; subclasses must set them.
     */
    public BaseWriteDraft() {
    }

    public BaseWriteDraft(Parcel in) {
        this.state = PostingPhase.READY;
        this.steps = new ArrayList<PostingPhase>();
        this.currentStep = -1;
        // The defaults above are always overwritten. Read order must match writeToParcel, and
        // ObleRexDraft's parcel layout depends on this prefix.
        this.state = (PostingPhase) in.readSerializable();
        this.currentStep = in.readInt();
        this.steps = (ArrayList) in.readSerializable();
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this.state);
        dest.writeInt(this.currentStep);
        dest.writeSerializable(this.steps);
    }

    /** The step the posting is at. */
    public PostingPhase getPhase() {
        return state;
    }

    /** The key the posting service keeps this draft's running step under. */
    public int getTaskId() {
        return currentStep;
    }

    public static final Parcelable.Creator<BaseWriteDraft> CREATOR = new MultiParcelCreator(21);
}
