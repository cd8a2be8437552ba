package app.feed

import com.navercorp.nng.android.sdk.api.entity.community.SimpleFeed

typealias Article = SimpleFeed

typealias LoadBoardsTask = BoardsLoader

internal typealias WriteArticleCallback = MemberWriteCheck

typealias ArticlesResponseHandler = FeedsCallback

internal typealias ApiErrorHandler = BoardErrorCallback

internal typealias BoardSelectedCallback = BoardInfoCallback

typealias LoginResultCallback = oblerex.ToggleCallback

internal typealias ViewClickListener = ActionClickListener

typealias PhotoItemListener = BannerClickListener
