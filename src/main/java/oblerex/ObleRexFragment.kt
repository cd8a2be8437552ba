/*
 * Provides a stacked screen where the user writes a feed post: a recycler list holds a board
 * picker, a title field, a body field and at most one attached photo. The adapter's boardItems
 * list is the only record of the draft. View holders write typed text back into it, and the photo
 * picker and board selector replace entries in it. Every adapter notification recomputes whether
 * the done button looks selected. On done, the items are checked in order and copied into a
 * FeedSimpleWriteParam, wrapped in a draft and handed to the stepwise task service. A broadcast
 * receiver is registered with the parent activity for as long as the view is attached to a window.
 */
package oblerex

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.ValueCallback
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
import app.base.BaseListener
import com.navercorp.navergamesdk.nidadapter.NaverLoginAdapter
import com.navercorp.nng.android.core.jackpot.JackpotSendType
import com.navercorp.nng.android.core.jackpot.JackpotEvent
import com.navercorp.nng.android.sdk.ActivityState
import com.navercorp.nng.android.sdk.PageParams
import com.navercorp.nng.android.sdk.R
import com.navercorp.nng.android.sdk.api.entity.community.ALL_BOARD
import com.navercorp.nng.android.sdk.api.entity.community.Board
import com.navercorp.nng.android.sdk.api.entity.community.Content
import com.navercorp.nng.android.sdk.api.entity.community.FeedSimpleWriteParam
import com.navercorp.nng.android.sdk.api.entity.community.PhotoUriContent
import com.navercorp.nng.android.sdk.api.entity.community.TextContent
import com.navercorp.nng.android.sdk.api.util.progress.ProgressDialogHelper
import com.navercorp.nng.android.sdk.upload.NNGStepwiseTaskService
import app.dialog.CommonDialogBuilder
import app.draft.ObleRexDraft
import app.draft.PostingPhase
import event.ClickEvent
import event.SceneEvent
import feed.ProgressCallback
import app.webplugin.FileUploader
import logging.Trace
import app.ui2.BaseStackView

/**
 * Builds its views in createView rather than a constructor, so the required view constructor is
 * suppressed. parentActivity must be set by onRestoreState before the view is attached or used for
 * posting, otherwise the lateinit read throws.
 */
@SuppressLint("ViewConstructor")
class ObleRexFragment(context: Activity) : BaseStackView(context) {
    /**
     * Used for receiver registration and the progress dialog; assigned only in onRestoreState from
     * ActivityState.
     */
    lateinit var parentActivity: Activity
    lateinit var fragmentRootView: View
    lateinit var linearLayout: View
    lateinit var rv: RecyclerView
    /**
     * Created once in createView and kept across later createView calls, so the item list survives
     * view rebuilds only as far as createView reseeds it.
     */
    @JvmField var adapter: ObleRexAdapter? = null
    /**
     * Keeps the done button's selected state in step with hasContent on every adapter change.
     */
    var dataChangedObserver: AdapterDataObserver = AdapterChangeObserver()
    var systemFilePicker: FileUploader? = null
    /**
     * View types are consecutive from zero: board 0, title 1, body 2, photo 3, with 99 for
     * anything unknown. The board type also serves as the board item's list index, because the
     * board entry is always seeded first.
     */
    val TYPE_BOARD: Int = 0
    val TYPE_TITLE: Int = TYPE_BOARD + 1
    val TYPE_BODY: Int = TYPE_TITLE + 1
    val TYPE_UPLOAD_PHOTO: Int = TYPE_BODY + 1
    val TYPE_NOT_SUPPORT: Int = 99
    /**
     * Appended as a photo item on createView when it holds a non-empty string.
     */
    var imageUri: Uri? = null
    lateinit var doneTv: TextView
    lateinit var addButton: View
    /**
     * When null, the board row falls back to ALL_BOARD. The board selector dereferences it with
     * !!, so it must be set before the board row is tapped.
     */
    var writeableBoards: List<Board>? = null
    /**
     * Seeds the title and body items each time createView rebuilds the list.
     */
    var title: String = ""
    var body: String = ""

    /**
     * Registered in onAttachedToWindow and unregistered in onDetachedFromWindow, so the two calls
     * stay balanced per attach.
     */
    private val postingReceiver = PostingReceiver(this)

    /**
     * Private marker subclasses let the type checks in this file tell this screen's board and
     * title entries apart from other content.
     */
    private class BoardContent : oblerex.BoardContent() {
    }

    private class TitleContent(text: String?) : oblerex.TitleContent(text)

    init {
        Trace.d("ObleRexFragment")
    }

    /**
     * An Int is a board page to load. A negative page first resets the board row to ALL_BOARD; for
     * example, page -1 clears any earlier choice before loading. When the login adapter reports a
     * logged-in user, the load runs through a login re-execution wrapped in ToggleCallback.
     * Otherwise it runs at once. A PageParams simply has its callback run.
     */
    override fun onReceiveData(data: Any?) {
        if (data is Int) {
            val page = data
            if (page < 0) {
                // Index 0 is the board entry, because every list is seeded with the board item
                // first.
                val boardContent = adapter?.boardItems?.get(0) as ObleRexFragment.BoardContent
                boardContent.boardName = ALL_BOARD.boardName
                boardContent.boardId = ALL_BOARD.boardId
                adapter?.notifyDataSetChanged()
            }
            val loadBoardsAction = LoadBoardsAction(this, page)
            val context = context
            if (NaverLoginAdapter.isLogin(context)) {
                NaverLoginAdapter.reexecuteLoginProcess(ToggleCallback(loadBoardsAction))
            } else {
                loadBoardsAction.invoke()
            }
        }
        if (data is PageParams) {
            data.callback.invoke()
        }
    }

    /**
     * Ignores the bundle and takes the current activity, which must be non-null here or the !!
     * throws.
     */
    override fun onRestoreState(bundle: Bundle?) {
        parentActivity = ActivityState.activity!!
    }

    /**
     * Inflates the form into this view and wires the add-photo and done buttons. It then resets
     * the adapter's list to exactly three items (board, title, body) plus an optional photo, so
     * earlier edits held only in the old list are replaced by the title and body fields.
     */
    override fun createView(inflater: LayoutInflater): View? {
        fragmentRootView = inflater.inflate(R.layout.nng_frag_feed_write, this, true)
        linearLayout = fragmentRootView.findViewById<View>(R.id.frag_feed_write_layout)
        rv = fragmentRootView.findViewById<RecyclerView>(R.id.frag_feed_write_rv)
        doneTv = fragmentRootView.findViewById<TextView>(R.id.frag_feed_write_done_tv)
        addButton = fragmentRootView.findViewById<View>(R.id.frag_feed_write_attach_btn)
        val layoutParams =
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        layoutParams.gravity = Gravity.CENTER
        fragmentRootView.setLayoutParams(layoutParams)
        // Only the first call creates the layout manager and adapter. Later calls reuse both and
        // only re-register the observer.
        if (adapter == null) {
            val context = ActivityState.activity
            val layoutManager = LinearLayoutManager(context)
            rv.setLayoutManager(layoutManager)
            adapter = ObleRexAdapter(this, layoutManager)
        }
        rv.setAdapter(adapter)
        adapter?.registerAdapterDataObserver(dataChangedObserver)
        adapter?.let {
            it.boardItems = mutableListOf(BoardContent(), TitleContent(title), TextContent(body))
            it.notifyDataSetChanged()
        }
        // Added after the notify call, so the photo row appears on the next layout without its own
        // notification.
        imageUri?.let {
            if (it.toString().isNotEmpty()) {
                adapter?.boardItems?.add(PhotoUriContent(it))
            }
        }
        // A full list has four items, the fourth being the photo. Below four, the system picker
        // opens; at four, a confirm-only dialog is shown instead of the picker.
        addButton.setOnClickListener {
            val adapter = adapter
            if (adapter == null || adapter.boardItems!!.size != 4) {

                // logging
                val clickEvent = ClickEvent.WRITE_IMAGE
                val extras = HashMap<String, String>()
                val jackpotEvent = JackpotEvent()
                jackpotEvent.attributes["action_id"] = "click"
                jackpotEvent.attributes["scene_id"] = clickEvent.sceneId
                jackpotEvent.attributes["classifier"] = "sdk_write_image"
                jackpotEvent.extras.putAll(extras)
                jackpotEvent.send(JackpotSendType.DIRECT)
                // The picker is kept in a field so it stays referenced while the system chooser is
                // open.
                systemFilePicker = FileUploader(ActivityState.activity).also {
                    it.uploadFile(ValueCallback<Uri?> { result ->
                        if (result != null) {
                            val adapter = this@ObleRexFragment.adapter
                            // Replaces rather than stacks photos. With four items, index 3 is
                            // dropped before the new photo is appended, so the count stays at
                            // four; with three items the photo simply becomes the fourth.
                            if (adapter != null && adapter.boardItems!!.size == 4) {
                                adapter?.boardItems?.removeAt(3)
                            }
                            adapter?.boardItems?.add(PhotoUriContent(result))
                            adapter?.notifyDataSetChanged()
                        }
                    }, null)
                }
            } else {
                ActivityState.activity?.let {
                    val dialog = CommonDialogBuilder(it)
                    dialog.title = null
                    dialog.message = "이미지는 최대 1장만 첨부할 수 있습니다."
                    dialog.positiveText = dialog.context.resources.getString(R.string.common_dialog_confirm)
                    dialog.positiveListener = null
                    dialog.create().show()
                }
            }
        }
        // Starts unselected; the observer turns it on once any title, body or photo text exists.
        doneTv.setSelected(false)
        // Hides the keyboard, then validates in list order: a board id of zero or less, or an
        // empty title, shows a dialog and stops. Posting needs at least one non-empty body or
        // photo. Only then is the draft built and sent to the service.
        doneTv.setOnClickListener {
            val inputMethodManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            inputMethodManager?.hideSoftInputFromWindow(doneTv.getWindowToken(), 0)
            val boardItems = adapter?.boardItems
            var contentCheck = false
            // The !! throws if the adapter or its list is null, so this assumes createView has
            // run.
            for (content in boardItems!!) {

                when (content) {
                    is ObleRexFragment.BoardContent -> {
                        if (content.boardId <= 0) {
                            ActivityState.activity?.let {
                                val dialog = CommonDialogBuilder(it)
                                dialog.title = null
                                dialog.message = "게시판을 선택해 주세요."
                                dialog.positiveText = dialog.context.resources.getString(R.string.common_dialog_confirm)
                                dialog.positiveListener = null
                                dialog.create().show()
                            }
                            return@setOnClickListener
                        }
                    }

                    is ObleRexFragment.TitleContent -> {
                        if (content.text == null || content.text!!.isEmpty()) {
                            ActivityState.activity?.let {
                                val dialog = CommonDialogBuilder(it)
                                dialog.title = null
                                dialog.message = "제목을 입력해 주세요."
                                dialog.positiveText = dialog.context.resources.getString(R.string.common_dialog_confirm)
                                dialog.positiveListener = null
                                dialog.create().show()
                            }
                            return@setOnClickListener
                        }
                    }

                    is TextContent -> {
                        // Either a non-empty body or a non-empty photo URI satisfies the content
                        // check; both are not required.
                        if (content.text != null && content.text!!.isNotEmpty()) {
                            contentCheck = true
                        }
                    }

                    is PhotoUriContent -> {
                        var uri = content.photoUri
                        if (uri != null && uri.toString().isNotEmpty()) {
                            contentCheck = true
                        }
                    }

                    else -> {
                    }
                }
            }
            // Reached with contentCheck false when, for example, the title is filled but the body
            // is empty and no photo is attached.
            if (!contentCheck) {
                ActivityState.activity?.let {
                    val dialog = CommonDialogBuilder(it)
                    dialog.title = null
                    dialog.message = "본문을 입력해 주세요"
                    dialog.positiveText = dialog.context.resources.getString(R.string.common_dialog_confirm)
                    dialog.positiveListener = null
                    dialog.create().show()
                }
            } else {
                val clickEvent = ClickEvent.WRITE_POST
                val extras = HashMap<String, String>()
                val jackpotEvent = JackpotEvent()
                jackpotEvent.attributes["action_id"] = "click"
                jackpotEvent.attributes["scene_id"] = clickEvent.sceneId
                jackpotEvent.attributes["classifier"] = "sdk_write_post"
                jackpotEvent.extras.putAll(extras)
                jackpotEvent.send(JackpotSendType.DIRECT)

                // Copies each item into the request by type. A null photo URI leaves imageUrl at
                // whatever FeedSimpleWriteParam starts with.
                val feedSimpleWriteParam = FeedSimpleWriteParam()
                adapter?.boardItems!!.forEach {
                    when (it) {
                        is ObleRexFragment.BoardContent -> {
                            feedSimpleWriteParam.boardId = it.boardId
                        }

                        is ObleRexFragment.TitleContent -> {
                            feedSimpleWriteParam.title = it.text
                        }

                        is TextContent -> {
                            feedSimpleWriteParam.text = it.text
                        }

                        is PhotoUriContent -> {
                            if (it.photoUri != null) {
                                feedSimpleWriteParam.imageUrl = it.photoUri.toString()
                            }
                        }
                    }
                }
                val obleRexData = ObleRexDraft(feedSimpleWriteParam).also {
                    // The step value comes from the current time in milliseconds times ten, cut to
                    // Int and passed through abs.
                    it.currentStep = Math.abs((System.currentTimeMillis() * 10).toInt())
                }

                // Shown non-cancelable, so the user stays on the progress dialog while the service
                // works.
                val iProgressCallback: ProgressCallback = ProgressCallback(this, obleRexData)

                ProgressDialogHelper.show(parentActivity, false, iProgressCallback)

                // start posting service
                val context = ActivityState.activity!!
                // Posting starts at the photo-upload phase; the service receives the draft already
                // in that state.
                obleRexData.state = PostingPhase.PHOTO_UPLOAD

                // The draft goes in as an intent extra under a fixed key, with action code 0 as
                // the second extra.
                val serviceIntent = Intent(context, NNGStepwiseTaskService::class.java).apply {
                    putExtra("PARAM_STEP_DATA", obleRexData)
                    putExtra("PARAM_POSTING_SERVICE_ACTION", 0)
                }
                context.startService(serviceIntent)
            }
        }
        return fragmentRootView
    }

    /**
     * Undoes createView's observer registration and detaches text watchers from the item views
     * still held by the recycler. Holders that are not TextItemViewHolder are skipped.
     */
    override fun onDetachCleanup() {
        if (adapter != null) adapter!!.unregisterAdapterDataObserver(dataChangedObserver)
        val count: Int = rv.childCount
        for (i in 0 until count) {
            val holder = rv.getChildViewHolder(rv.getChildAt(i)) as? TextItemViewHolder ?: continue
            holder.textWatcher?.let { holder.textView?.removeTextChangedListener(it) }
        }
    }

    override fun onShow() {}
    override fun onHide() {
        val sceneEvent = SceneEvent.WRITE
        val extras = HashMap<String, String>()
        val jackpotEvent = JackpotEvent()
        jackpotEvent.attributes["action_id"] = "scene_enter"
        jackpotEvent.attributes["scene_id"] = sceneEvent.sceneId
        jackpotEvent.attributes["classifier"] = sceneEvent.classifier
        jackpotEvent.extras.putAll(extras)
        jackpotEvent.send(JackpotSendType.DIRECT)
    }

    var internalFilePicker: BaseListener?
        get() = null
        set(fileOpenCallback) {
        }

    /**
     * True when any title, body or photo entry is non-empty. The board choice alone never counts,
     * and a missing adapter or list gives false.
     */
    fun hasContent(): Boolean {
        return adapter?.boardItems?.find {
            when (it) {
                is ObleRexFragment.TitleContent -> {
                    it.text != null && it.text!!.isNotEmpty()
                }

                is TextContent -> {
                    it.text != null && it.text!!.isNotEmpty()
                }

                is PhotoUriContent -> {
                    it.photoUri != null && it.photoUri.toString().isNotEmpty()
                }

                else -> false
            }
        } != null
    }

    /**
     * The recycler is the view the keyboard detector measures against.
     */
    override val anchorViewUsingByKeyboardDetector: View? get() {
        return rv
    }

    override val tagName: String get() {
        return "ObleRexFragment"
    }

    /**
     * The broadcast is registered as not exported, so only broadcasts from within the app reach
     * postingReceiver.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        parentActivity.registerReceiver(
            postingReceiver,
            IntentFilter("navergame.sdk.posting.event"),
            Context.RECEIVER_NOT_EXPORTED
        )
    }

    /**
     * Must pair with the registration above; unregistering a receiver that is not registered
     * throws.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        parentActivity.unregisterReceiver(postingReceiver)
    }

    /**
     * Holds the editable item list and maps each entry to a row layout by its view type.
     */
    inner class ObleRexRecyclerViewAdapter(private val mLayoutManager: LinearLayoutManager) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Nullable and mutable; the fragment's code, the text watchers and the board selector all
         * edit it in place.
         */
        var boardItems: MutableList<Content?>?

        init {
            boardItems = mutableListOf(BoardContent(), TitleContent(title), TextContent(body))
        }

        /**
         * Photo entries are not matched here, so they get type 99 and an empty placeholder view,
         * as does any null entry.
         */
        override fun getItemViewType(position: Int): Int {
            val content: Content = boardItems?.get(position) ?: return TYPE_NOT_SUPPORT
            if (content is BoardContent) return TYPE_BOARD else if (content is TextContent) return TYPE_BODY else if (content is TitleContent) return TYPE_TITLE
            return TYPE_NOT_SUPPORT
        }

        /**
         * One holder class serves board, title and body rows, branching on the type it is bound
         * with.
         */
        inner class FeedItemViewHolder(itemView: View) : ObleRexBaseViewHolder(itemView) {

            override fun initView(item: Content?, position: Int) {
                super.initView(item, position)
                // The title and body rows attach the shared watcher before setting the text, so
                // setText itself writes the same value back into the item.
                if (itemViewType == TYPE_TITLE) {
                    item as TitleContent
                    textView = itemView.findViewById<EditText>(R.id.view_feed_write_title_et)
                    textView?.addTextChangedListener(textWatcher)
                    textView?.setHint(R.string.feed_write_input_title)
                    textView?.setText(item.text)
                    textView?.setTextColor(-0x111111)
                } else if (itemViewType == TYPE_BODY) {
                    item as TextContent
                    textView =
                        itemView.findViewById<EditText>(R.id.view_feed_write_content_et)
                    textView?.addTextChangedListener(textWatcher)
                    textView?.setHint(R.string.feed_write_input_contents)
                    textView?.setText(item.text)
                    textView?.setTextColor(-0x111111)
                } else if (itemViewType == TYPE_BOARD) {
                    item as BoardContent
                    // Without writeable boards the row falls back to ALL_BOARD; the guard on
                    // boardId stops the posted refresh from repeating on the next bind.
                    if (writeableBoards == null && item.boardId != ALL_BOARD.boardId) {
                        Trace.d("onNoBoardAddAll")
                        item?.boardId = ALL_BOARD.boardId
                        item?.boardName = ALL_BOARD.boardName
                        // Not during this bind: the list is refreshed once the layout pass is over.
                        itemView.post { notifyDataSetChanged() }
                    }
                    val str = item.boardName
                    textView =
                        itemView.findViewById<EditText>(R.id.view_feed_write_board_et)
                    textView?.setBackgroundResource(R.drawable.nng_edittext_bg_selec_board)
                    textView?.setHint(R.string.feed_write_select_board)
                    textView?.setText(if (str != null && str.isNotEmpty()) str else "")
                    textView?.isFocusable = false
                    textView?.setTextColor(-0x111111)
                    // Opens the board selector over writeableBoards. A chosen Board is written
                    // into the entry at index TYPE_BOARD, which is 0, followed by a full refresh.
                    textView?.setOnClickListener { v: View? ->
                        Trace.d("onClick textView")
                        textView?.setBackgroundResource(R.drawable.nng_edittext_bg_selec_board)
                        val openBoardSelectAction = FeedBoardSelectAction()
                        openBoardSelectAction.invoke(
                            writeableBoards!!,
                            object : BaseListener() {
                                override fun onReceiveData(data: Any?) {
                                    // Null or non-Board results are ignored, leaving the current
                                    // board unchanged.
                                    if (data != null && data is Board) {
                                        (boardItems?.get(TYPE_BOARD) as BoardContent).boardName =
                                            data.boardName
                                        (boardItems?.get(TYPE_BOARD) as BoardContent).boardId =
                                            data.boardId
                                        adapter!!.notifyDataSetChanged()
                                    }
                                }
                            })
                    }
                } else if (itemViewType == TYPE_NOT_SUPPORT) {
                    textView =
                        itemView.findViewById<EditText>(R.id.view_feed_write_title_et)
                    textView?.addTextChangedListener(textWatcher)
                    textView?.setHint(R.string.feed_write_input_contents)
                    textView?.setText("")
                    textView?.setTextColor(-0x111111)
                }
            }
        }

        /**
         * Used only for the empty placeholder view created for unsupported types.
         */
        inner class TextObleRexViewHolder(itemView: View) : ObleRexBaseViewHolder(itemView)

        /**
         * Gives each row tap-to-scroll and one TextWatcher per holder. The watcher finds its item
         * by the holder's current adapter position, not by a captured index.
         */
        abstract inner class ObleRexBaseViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
            var textWatcher: TextWatcher
            var textView: TextView? = null

            init {
                // Tapping a row scrolls it to the top unless it is already fully visible. Taps
                // during removal, where no position exists, are ignored.
                itemView.setOnClickListener { view: View? ->
                    val pos = absoluteAdapterPosition
                    if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                    scrollToAsTop(pos)
                }

                // writes edited text back into the bound title or body item
                textWatcher = object : TextWatcher {
                    override fun afterTextChanged(editable: Editable) {
                        val text = editable.toString()
                        val pos: Int =
                            getValidBoardItemPosition(this@ObleRexBaseViewHolder)
                        // A negative position means the holder is detached or past the end of the
                        // list, so the edit is dropped. Only title and body entries take text;
                        // other entry types ignore edits.
                        if (pos < 0) return
                        if (boardItems?.get(pos) is TitleContent) (boardItems?.get(pos) as TitleContent).text =
                            text else if (boardItems?.get(pos) is TextContent) (boardItems!!.get(pos) as TextContent).text =
                            text
                    }

                    override fun beforeTextChanged(
                        charSequence: CharSequence,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        charSequence: CharSequence,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }
                }
            }

            /**
             * Reveals a label view when the value passed in matches one of three string resource
             * ids.
             */
            open fun initView(item: Content?, position: Int) {
                when (position) {
                    R.string.nng_feed_write_board_title -> itemView.findViewById<View>(R.id.feed_write_board_select_text)
                        .setVisibility(View.VISIBLE)

                    R.string.nng_feed_write_title_title -> itemView.findViewById<View>(R.id.feed_write_title_text)
                        .setVisibility(View.VISIBLE)

                    R.string.nng_feed_write_content_title -> itemView.findViewById<View>(R.id.feed_write_content_text)
                        .setVisibility(View.VISIBLE)
                }
            }
        }

        /**
         * Board, title and body rows each inflate their own layout. Every other type gets a bare
         * View, which has no EditText inside.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val context = context
            val obleRexBaseViewHolder: ObleRexBaseViewHolder
            if (viewType == TYPE_BOARD) {
                obleRexBaseViewHolder = FeedItemViewHolder(
                    (context.getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE
                    ) as LayoutInflater).inflate(
                        R.layout.nng_view_feed_write_board,
                        parent,
                        false
                    )
                )
            } else if (viewType == TYPE_TITLE) {
                obleRexBaseViewHolder = FeedItemViewHolder(
                    (context.getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE
                    ) as LayoutInflater).inflate(
                        R.layout.nng_view_feed_write_title,
                        parent,
                        false
                    )
                )
            } else if (viewType == TYPE_BODY) {
                obleRexBaseViewHolder = FeedItemViewHolder(
                    (context.getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE
                    ) as LayoutInflater).inflate(
                        R.layout.nng_view_feed_write_contents,
                        parent,
                        false
                    )
                )
            } else {
                obleRexBaseViewHolder = TextObleRexViewHolder(View(context))
            }
            return obleRexBaseViewHolder
        }

        /**
         * Skips null entries. It passes the view type, not the position, as initView's second
         * argument, so the row branches key on the type.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val type: Int = getItemViewType(position)
            val item: Content? = boardItems?.get(position)
            if (item == null) {
                return
            }
            var baseViewHolder: ObleRexBaseViewHolder = holder as ObleRexBaseViewHolder
            baseViewHolder.initView(item, type)
        }

        override fun getItemCount(): Int {
            return boardItems?.size ?: 0
        }

        private fun scrollToAsTop(index: Int) {
            scrollTo(index, mLayoutManager)
        }

        /**
         * Gives -1 when the holder has no position, the list is null or the position is outside
         * it. For example, with three items, position 3 gives -1.
         */
        fun getValidBoardItemPosition(viewHolder: RecyclerView.ViewHolder): Int {
            val position = viewHolder.absoluteAdapterPosition
            return if (position == RecyclerView.NO_POSITION || boardItems == null || boardItems!!.size <= position || position < 0) -1 else position
        }

        /**
         * A row that is not laid out counts as 0% visible, so it is scrolled to as well.
         */
        private fun scrollTo(index: Int, mLayoutManager: LinearLayoutManager) {
            val visibilityPercents =
                mLayoutManager.findViewByPosition(index)?.let { CommonUtil.getVisibilityPercents(it) }
                    ?: 0
            // An offset of 0 puts the row's top edge at the top of the list.
            if (visibilityPercents < 100) {
                mLayoutManager.scrollToPositionWithOffset(index, 0)
            }
        }
    }

    /**
     * Every kind of change re-evaluates hasContent. Text typed into a row updates the item without
     * notifying the adapter, so the done state changes only on the next notification.
     */
    private inner class AdapterChangeObserver : AdapterDataObserver() {
        override fun onChanged() {
            doneTv.setSelected(hasContent())
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            super.onItemRangeChanged(positionStart, itemCount, payload)
            doneTv.setSelected(hasContent())
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)
            doneTv.setSelected(hasContent())
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            super.onItemRangeRemoved(positionStart, itemCount)
            doneTv.setSelected(hasContent())
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            super.onItemRangeMoved(fromPosition, toPosition, itemCount)
            doneTv.setSelected(hasContent())
        }
    }
}
