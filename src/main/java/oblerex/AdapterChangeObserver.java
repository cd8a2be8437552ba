/*
 * Adapter observer that recomputes the done button's selected state each time the data changes,
 * for kind 0 only. It walks the adapter's board items. A board item with a negative boardId, or a
 * title with null or empty text, marks the form incomplete. Text and photo items never make it
 * incomplete, but a non-empty one counts as entered content. The done view is selected only when
 * nothing is incomplete and at least one piece of content exists. Any other kind does nothing
 * here.
 */
package oblerex;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.navercorp.nng.android.sdk.api.entity.community.PhotoUriContent;
import com.navercorp.nng.android.sdk.api.entity.community.TextContent;

import java.util.ArrayList;
import java.util.WeakHashMap;

/**
 * kind 0 expects a ObleRexFragment target and drives its done button. Any other kind expects a
 * RecyclerView.
 */
public final class AdapterChangeObserver extends RecyclerView.AdapterDataObserver {

    public final int kind;
    public final ViewGroup target;

    public AdapterChangeObserver(ViewGroup target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override  // androidx.recyclerview.widget.RecyclerView$AdapterDataObserver
    public final void onChanged() {
        switch (kind) {
            case 0: {
                // Precondition: for kind 0, target must be an ObleRexFragment, or this cast throws
                // ClassCastException.
                ObleRexFragment fragment = (ObleRexFragment) target;
                TextView doneTextView = fragment.getDoneTv();
                // Starts true and can only be cleared, by the fall-through step near the end of
                // the loop.
                boolean allComponentsFilled = true;
                // Set once any text or photo content has been entered
                int hasFilledContent = 0;
                ObleRexAdapter adapter = fragment.adapter;
                // With a null adapter or null boardItems the loop is skipped, hasFilledContent
                // stays 0, and the done view ends up unselected.
                if (adapter != null) {
                    Iterable boardItems = adapter.boardItems;
                    if (boardItems != null) {
                        for (Object item : boardItems) {
                            if (item instanceof BoardContent) {
                                // A boardId of 0 or more counts as chosen. A negative one, such as
                                // -1, falls through and clears allComponentsFilled.
                                if (((BoardContent) item).boardId >= 0) {
                                    continue;
                                }
                            } else {
                                // TitleContent is tested before TextContent because
                                // FieldTextWatcher stores a TitleContent in a TextContent
                                // variable. A title is therefore also a TextContent and would
                                // otherwise be counted as body text.
                                if (item instanceof TitleContent) {
                                    String title = ((TitleContent) item).getText();
                                    if (title != null && title.length() != 0) {
                                        continue;
                                    }
                                } else {
                                    if (item instanceof TextContent) {
                                        String text = ((TextContent) item).getText();
                                        if (text != null && text.length() > 0) {
                                            hasFilledContent = 1;
                                        }
                                        // An empty text item only adds no content; it never clears
                                        // allComponentsFilled.
                                        continue;
                                    }
                                    if (item instanceof PhotoUriContent) {
                                        PhotoUriContent content = (PhotoUriContent) item;
                                        // A photo counts when its uri is non-null and its string
                                        // form is non-empty.
                                        if (content.getPhotoUri() != null && String.valueOf(content.getPhotoUri()).length() > 0) {
                                            hasFilledContent = 1;
                                        }
                                        continue;
                                    }
                                    // Items of any other type are ignored.
                                    continue;
                                }
                            }
                            // Reached only by a board item with a negative id or a title with null
                            // or empty text.
                            allComponentsFilled = false;
                        }
                    }
                }
                // Example: a title "Hi", boardId 3, an empty text item and a photo with a uri give
                // true and 1, so the view is selected. Removing the photo leaves hasFilledContent
                // at 0, so it is not selected.
                doneTextView.setSelected(allComponentsFilled && hasFilledContent != 0);
                break;
            }
        }
    }
}
