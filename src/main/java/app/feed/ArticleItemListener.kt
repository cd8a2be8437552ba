package app.feed

import android.view.View

/**
 * A tap on an article row opens the article (the row's tag holds its id).
 */
class ArticleItemListener(fragment: FeedListFragment) : View.OnClickListener by BannerClickListener(fragment, 3)
