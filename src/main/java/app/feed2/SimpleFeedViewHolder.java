/*
 * Concrete feed view holder that adds nothing and keeps the no-op bind.
 */
package app.feed2;

import android.view.View;

public final class SimpleFeedViewHolder extends FeedViewHolder {
    public SimpleFeedViewHolder(View itemView) {
        super(itemView);
    }
}
