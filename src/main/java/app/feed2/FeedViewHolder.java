/*
 * RecyclerView view holder base for feed rows. bind takes a SimpleFeed and a flag, and does
 * nothing unless a subclass overrides it.
 */
package app.feed2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.navercorp.nng.android.sdk.api.entity.community.SimpleFeed;

public abstract class FeedViewHolder extends RecyclerView.ViewHolder {
    public FeedViewHolder(View view) {
        super(view);
    }

    public void bind(SimpleFeed feed, boolean typeA) {

    }
}
