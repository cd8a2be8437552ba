package feed

typealias RetryClickListener = app.feed.BannerClickListener
