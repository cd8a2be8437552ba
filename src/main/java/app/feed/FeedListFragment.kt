/*
 * Shows a board's article list with pull-to-refresh, a header that opens a board-picker dialog, a
 * write button and an error panel with a retry button. A board id delivered through onReceiveData
 * starts board loading, after re-running login when a user is logged in. selectBoard then matches
 * an id against the loaded boards, works out whether the board is writable, and hands the result
 * to BoardInfoCallback, directly or after a login check. loadArticles fetches one page at a time
 * from the shared ArticleServiceViewModel, using nextPage and pagingFinished as a cursor that a
 * refresh rewinds. createView must run before attachKeyboardListener and onReceiveData, because
 * both use lateinit views that createView binds.
 */
package app.feed

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.navercorp.navergamesdk.nidadapter.NaverLoginAdapter
import com.navercorp.nng.android.core.jackpot.JackpotSendType
import com.navercorp.nng.android.core.jackpot.JackpotEvent
import com.navercorp.nng.android.sdk.R
import com.navercorp.nng.android.sdk.api.controller.ArticleServiceViewModel
import com.navercorp.nng.android.sdk.api.entity.community.ALL_BOARD
import com.navercorp.nng.android.sdk.api.entity.community.ALL_BOARD_INFO
import com.navercorp.nng.android.sdk.api.entity.community.Board
import com.navercorp.nng.android.sdk.api.entity.community.BoardInfo
import com.navercorp.nng.android.sdk.api.entity.community.Boards
import com.navercorp.nng.android.sdk.api.entity.paging.Page
import com.navercorp.nng.android.sdk.LoungeUtils
import com.navercorp.nng.android.sdk.ui.custom.CommonApiErrorLayout
import com.navercorp.nng.android.sdk.ui.custom.QuickHeaderView
import com.navercorp.nng.android.sdk.ActivityState
import kotlin.jvm.internal.Ref
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean
import base.BaseFragment
import oblerex.BoardSelectListener
import oblerex.NoOpDismissListener
import app.dialog.SelectorListItem
import dialog.DialogUtils
import app.dialog.ListDialogBuilder
import event.ClickEvent
import event.SceneEvent
import list.ArticleAdapter
import nng.sdk.support.AnalyticsTracker
import app.ui.ToastUtils
import app.webplugin.FileUploader
import oblerex.ToggleCallback

/**
 * createView inflates its layout into this object with attachToRoot set to true, so the fragment
 * is itself the container of its views.
 */
class FeedListFragment(context: Context) : BaseFragment(context) {

    /**
     * Created in attachKeyboardListener rather than createView, so showError before that call
     * would hit an uninitialized property.
     */
    lateinit var adapter: ArticleAdapter

    lateinit var recyclerView: RecyclerView
    lateinit var headerView: QuickHeaderView
    lateinit var root: View
    lateinit var writeButton: View
    lateinit var errorContainer: CommonApiErrorLayout
    lateinit var titleButton: View
    lateinit var titleView: TextView

    var openPage: Boolean = false
    var sendSceneEnter: Boolean = false

    /**
     * Paging cursor: loadArticles requests nextPage, and a refresh rewinds it to FIRST_PAGE and
     * clears pagingFinished before the request; no other code in this class writes them.
     */
    var nextPage: Page = Page.FIRST_PAGE
    var pagingFinished: Boolean = false

    /**
     * Read by the header dialog and by selectBoard; while null, the dialog never opens and any
     * positive board id takes the invalid-board branch.
     */
    var boards: Boards? = null
    /**
     * Set to true when a board id arrives in onReceiveData; in this class it is cleared only on
     * the invalid-board branch of selectBoard.
     */
    var onBoardLoading: AtomicBoolean = AtomicBoolean()

    var currentBoardInfo: BoardInfo? = null
    /**
     * Zero or below stands for the all-boards view; the write click, pull-to-refresh and retry all
     * read the current value.
     */
    var boardId: Int = 0

    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var webViewFileUploader: FileUploader

    override val tagName: String get() {
        return "FeedListFragment"
    }

    override fun onCreate(bundle: Bundle?) {
    }

    /**
     * An Int payload is taken as a board id and starts board loading. For PageParams, its callback
     * is run directly. Any other payload is ignored.
     */
    override fun onReceiveData(data: Any?) {
        when (data) {
            is Int -> {
                // the view model reference is shared with the board loading task
                val viewModelRef = Ref.ObjectRef<ArticleServiceViewModel>()
                viewModelRef.element = ArticleServiceViewModel.getInstance()
                // The flag is raised before the loader runs, so it is already true while boards
                // load.
                onBoardLoading.set(true)
                writeButton.visibility = View.VISIBLE
                val loadBoards = BoardsLoader(viewModelRef, this, data)
                // Logged in: login is re-run and loadBoards is passed on wrapped in
                // ToggleCallback. Logged out: loadBoards runs at once on this thread.
                if (NaverLoginAdapter.isLogin(context)) {
                    NaverLoginAdapter.reexecuteLoginProcess(ToggleCallback(loadBoards))
                } else {
                    loadBoards.invoke()
                }
            }

            is com.navercorp.nng.android.sdk.PageParams -> {
                data.callback.invoke()
            }
        }
    }

    override fun createView(inflater: LayoutInflater): View {
        // With attachToRoot true, inflate returns its parent argument, so root is this fragment,
        // and the layout params set below apply to it.
        root = inflater.inflate(R.layout.nng_frag_feed_list, this, true)
        swipeRefreshLayout = root.findViewById(R.id.nng_swipe_refresh_layout)
        headerView = root.findViewById(R.id.nng_list_header)
        recyclerView = root.findViewById(R.id.nng_recycler_view)
        recyclerView.addOnScrollListener(headerView.getOnScrollListener())

        writeButton = root.findViewById(R.id.write_btn)
        writeButton.setOnClickListener {
            // The id is read at click time, so it reflects the latest selectBoard call.
            val currentBoardId = boardId
            val params = HashMap<String, Any?>()
            params["lounge_id"] = AnalyticsTracker.lounge.loungeId
            params["board_id"] = currentBoardId
            val writeEvent = ClickEvent.ARTICLE_LIST_WRITE
            val logEvent = JackpotEvent()
            logEvent.attributes.put("action_id", "click")
            logEvent.attributes.put("scene_id", writeEvent.sceneId)
            logEvent.attributes.put("classifier", "sdk_article_list_write")
            logEvent.extras.putAll(params)
            logEvent.send(JackpotSendType.DIRECT)
            // The write flow continues only through MemberWriteCheck, once the login requirement
            // is handled.
            LoungeUtils.requireLogin(context, MemberWriteCheck(this))
        }

        val titleButton = root.findViewById<View>(R.id.header_button)
        titleButton.setOnClickListener {
            //Dialog 노출처리
            val dialogItemList = ArrayList<SelectorListItem>()
            // The current title marks the preselected dialog row by text; titleView is bound later
            // in createView, but always before any click can arrive.
            val currentBoardTitle = titleView.text.toString()

            val selectEvent = ClickEvent.ARTICLE_LIST_SELECT_BOARD
            val selectParams = HashMap<String, Any?>()
            val logEvent = JackpotEvent()
            logEvent.attributes.put("action_id", "click")
            logEvent.attributes.put("scene_id", selectEvent.sceneId)
            logEvent.attributes.put("classifier", "sdk_article_list_select_board")
            logEvent.extras.putAll(selectParams)
            logEvent.send(JackpotSendType.DIRECT)

            // When boards or its accessibleBoardViews is null, the click event is still logged but
            // no dialog opens.
            boards?.let { boards ->
                boards.accessibleBoardViews?.let { boardViewList ->
                    dialogItemList.add(SelectorListItem(3, "전체 게시판"))

                    // Each BOARD_GROUP view adds a type-1 header, each other view with a board
                    // adds a type-3 row, and views with neither are skipped. For [group, board A,
                    // view without board], items are [leading entry, group, A]: three rows against
                    // four for a one-to-one match. BoardSelectListener receives both lists.
                    for (item in boardViewList) {
                        if (item.viewType == "BOARD_GROUP") {
                            dialogItemList.add(SelectorListItem(1, item.groupName))
                        } else {
                            item.board?.let {
                                dialogItemList.add(SelectorListItem(3, it.boardName))
                            }
                        }
                    }

                    // If ActivityState.activity is null, no dialog is shown.
                    ActivityState.activity?.let {
                        val listener = BoardSelectListener(this, dialogItemList, boardViewList)
                        val dismissListener = NoOpDismissListener(1)

                        ListDialogBuilder(it).apply {
                            title = "게시판 선택"
                            items.addAll(dialogItemList)
                            selectedItem = currentBoardTitle
                            clickListener = listener
                            this.dismissListener = dismissListener
                        }.create().apply {
                            setCancelable(true)
                            setCanceledOnTouchOutside(true)
                            show()
                        }
                    }
                }
            }
        }

        titleView = root.findViewById(R.id.header_title)
        errorContainer = root.findViewById(R.id.error_layout)

        // Only the start offset moves. At density 2.0, 15 × 2.0 + 0.5 = 30.5 truncates to 30 px,
        // so the spinner starts 30 px lower and ends where it did.
        val swipeLayoutOffsetStart = swipeRefreshLayout.progressViewStartOffset
        val swipeLayoutOffsetEnd = swipeRefreshLayout.progressViewEndOffset
        val density: Float = root.context.resources.displayMetrics.density
        val progressBarOffset = (15f * density + 0.5f).toInt()
        swipeRefreshLayout.setProgressViewOffset(false, swipeLayoutOffsetStart + progressBarOffset, swipeLayoutOffsetEnd)

        root.let {
            // Because root is this fragment, it fills its parent and is centered within it.
            val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            params.gravity = Gravity.CENTER
            it.layoutParams = params
        }

        return root
    }

    override fun attachKeyboardListener(view: View?, arguments: Bundle?) {
        super.attachKeyboardListener(view, arguments)
        // The adapter, item listener, refresh listener and layout manager are all wired here,
        // after createView has bound the views.
        adapter = ArticleAdapter()
        adapter.listener = ArticleItemListener(this)

        swipeRefreshLayout.setOnRefreshListener {
            // Pull-to-refresh reloads whatever boardId is current, starting again from the first
            // page.
            loadArticles(boardId, true)
        }

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        // The uploader gets whatever ActivityState.activity holds at this moment, which may be
        // null.
        webViewFileUploader = FileUploader(ActivityState.activity)
    }

    fun loadArticles(boardId: Int, isRefresh: Boolean) {
        if (isRefresh) {
            nextPage = Page.FIRST_PAGE
            pagingFinished = false
        }

        // A null handler ends the call with no request and no callback; on refresh the cursor has
        // already been rewound by then.
        val responseHandler = ArticleServiceViewModel.getInstance().getArticles(boardId, nextPage) ?: return
        val activity = ActivityState.activity
        // The activity is captured when the request is made, not when the response arrives.
        responseHandler.enqueue(FeedsCallback(this, isRefresh, activity), BoardErrorCallback(this, 1))
    }

    override fun onShow() {
        sendSceneEnter = false
    }

    /**
     * error true empties the list and shows the panel; error false only hides it. A null errorText
     * leaves the old message and retry listener as they were, so showError(null, false) just hides
     * the panel.
     */
    fun showError(errorText: String?, error: Boolean) {
        if (error) {
            adapter.items.clear()
            adapter.notifyDataSetChanged()
        }

        errorContainer.visibility = if (error) View.VISIBLE else View.GONE

        errorText?.let {
            errorContainer.findViewById<TextView>(R.id.common_view_api_error_tv)?.let { tv ->
                tv.text = errorText
            }
            errorContainer.findViewById<View>(R.id.common_view_api_error_retry_fl)?.let { vw ->
                vw.setOnClickListener {
                    // Retry hides the panel first, then reloads the current board from the first
                    // page.
                    errorContainer.visibility = View.GONE
                    loadArticles(this.boardId, true)
                }
            }
        }
    }

    override fun onHide() {
        // Logs an event with action_id scene_enter for the ARTICLE_LIST scene; params stays empty,
        // so it carries no extras.
        val sceneEvent = SceneEvent.ARTICLE_LIST
        val params = HashMap<String, Any?>()
        val logEvent = JackpotEvent()
        logEvent.attributes.put("action_id", "scene_enter")
        logEvent.attributes.put("scene_id", sceneEvent.sceneId)
        logEvent.attributes.put("classifier", sceneEvent.classifier)
        logEvent.extras.putAll(params)
        logEvent.send(JackpotSendType.DIRECT)
    }

    fun selectBoard(boardId: Int, isRefresh: Boolean) {
        val params = HashMap<String, Any?>()
        params["lounge_id"] = AnalyticsTracker.lounge.loungeId
        params["board_id"] = boardId
        val selectEvent = ClickEvent.BOARD_LIST_SELECT
        val logEvent = JackpotEvent()
        logEvent.attributes.put("action_id", "click")
        logEvent.attributes.put("scene_id", selectEvent.sceneId)
        logEvent.attributes.put("classifier", "sdk_board_list_item")
        logEvent.extras.putAll(params)
        logEvent.send(JackpotSendType.DIRECT)

        val invalidBoardCallback = BoardInfoCallback(this)
        // The id is stored before validation; every later step reads this.boardId, and the invalid
        // branch overwrites it with 0.
        this.boardId = boardId

        // Zero or a negative id selects all boards, treated as writable, with no membership check
        // and no lookup.
        if (this.boardId <= 0) {
            invalidBoardCallback.invoke(ALL_BOARD.boardName, ALL_BOARD_INFO, true)
            return
        }

        // Starts false and stays false unless writableBoardViews holds a board with this id;
        // MemberBoardLoginCallback receives the ref itself.
        val isWritable = Ref.BooleanRef()
        boards?.let { boardList ->
            boardList.writableBoardViews?.let { boardViewList ->
                boardViewList.forEach { boardView ->
                    boardView.board?.let {
                        if (it.boardId == this.boardId) {
                            isWritable.element = true
                            // return@forEach ends only this lambda call and the loop keeps going;
                            // since the flag is only ever set to true, the result is unchanged.
                            return@forEach
                        }
                    }
                }
            }
        }

        var targetBoard: Board? = null
        val boardViewList = boards?.accessibleBoardViews
        if (boardViewList != null) {
            for (boardView in boardViewList) {
                // The first view whose board id matches wins, so duplicate ids resolve to the
                // earliest view.
                if (boardView.board?.boardId == this.boardId) {
                    targetBoard = boardView
                    break
                }
            }
        }

        val targetInfo = targetBoard?.board
        // Unknown id, for example 42 when no accessible view holds board 42: the fragment falls
        // back to all boards, clears the loading flag, shows a toast and reloads.
        if (targetBoard == null || targetInfo == null) {
            this.boardId = 0
            titleView.text = ALL_BOARD.boardName
            currentBoardInfo = ALL_BOARD_INFO
            onBoardLoading.set(false)
            ToastUtils.showToast("잘못된 게시판 아이디 값입니다.")

            // this.boardId is 0 here, so the all-boards list is loaded.
            loadArticles(this.boardId, true)
        } else {
            // member-only boards need a login check first
            if (targetInfo.memberAccessBoard == true) {
                // Returns with no load when ActivityState.activity is null, after boardId was already set.
                val activity = ActivityState.activity ?: return
                // The login callback gets the writability flag and the refresh flag, so it can
                // finish the selection after login.
                LoungeUtils.requireLogin(activity, MemberBoardLoginCallback(invalidBoardCallback, targetBoard, isWritable, isRefresh, this))
            } else {
                // Public boards go straight to BoardInfoCallback with the computed writability.
                invalidBoardCallback.invoke(targetInfo.boardName, targetInfo, isWritable.element)
            }
        }
    }

    fun showJoinedToast(loungeName: String, callback: () -> Unit) {
        // Shows a dialog with this message and confirm and cancel buttons; only confirm has a
        // listener, which runs callback.
        val message = "${loungeName} 라운지에 가입했습니다"
        // No dialog when LoungeUtils.getCurrentActivity() returns null. The callback runs only on confirm; cancel has no
        // listener.
        LoungeUtils.getCurrentActivity()?.let {
            val listener = DialogInterface.OnClickListener { _, _ ->
                callback.invoke()
            }
            DialogUtils.show(
                it,
                null,
                message,
                R.string.common_dialog_confirm,
                listener,
                R.string.common_dialog_cancel,
                null,
                null,
                null,
                true
            )
        }
    }
}
