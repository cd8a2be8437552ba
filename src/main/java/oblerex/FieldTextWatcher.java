/*
 * Text watcher for an editable row that copies each finished edit into the row's content object
 * and then triggers the fragment's data-changed observer. kind picks the content: 0 stores into
 * the row's TextContent, and any other value treats that same field as a TitleContent. The holder
 * must be a TextItemViewHolder for either kind. The before and during callbacks do nothing, so all
 * work happens in afterTextChanged once the edit is complete. When the row has no content, the
 * text is dropped but the observer still runs.
 */
package oblerex;

import android.text.Editable;
import android.text.TextWatcher;

import com.navercorp.nng.android.sdk.api.entity.community.TextContent;

public final class FieldTextWatcher implements TextWatcher {

    /**
     * 0 selects body text; any other value selects a title.
     */
    public final int kind;

    public final FeedItemViewHolder holder;
    /**
     * The fragment whose data-changed observer is run after every edit.
     */
    public final ObleRexFragment adapter;

    public FieldTextWatcher(FeedItemViewHolder holder, ObleRexFragment adapter, int i) {
        this.kind = i;
        this.holder = holder;
        this.adapter = adapter;
    }

    private final void beforeTextChangedForText(int start, int count, int after, CharSequence s) {
    }

    private final void beforeTextChangedForTitle(int start, int count, int after, CharSequence s) {
    }

    private final void onTextChangedForText(int start, int before, int count, CharSequence s) {
    }

    private final void onTextChangedForTitle(int start, int before, int count, CharSequence s) {
    }

    @Override  // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        TextContent content;
        switch (kind) {
            case 0: {
                // Precondition: holder must be a TextItemViewHolder, or this cast throws
                // ClassCastException.
                content = ((TextItemViewHolder) holder).textContent;
                // With no content bound, the text has nowhere to go, but the observer at the end
                // still runs.
                if (content == null) {
                    break;
                }
                content.setText(String.valueOf(editable));
                break;
            }
            default: {
                // For non-zero kinds, a non-null content that is not a TitleContent makes this
                // cast throw ClassCastException. A null content passes the cast.
                content = (TitleContent) ((TextItemViewHolder) holder).textContent;
                if (content == null) {
                    break;
                }
                content.setText(String.valueOf(editable));
            }
        }
        // Runs after every edit, even when nothing was stored, so checks over the items always see
        // the latest text.
        adapter.getDataChangedObserver().onChanged();
    }

    @Override  // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        int currentKind = kind;
    }

    @Override  // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        int currentKind = kind;
    }
}
