/*
 * List dialog whose item rows are added by ListDialogBuilder. On creation it sends a direct
 * scene-enter log for the board list.
 */
package app.dialog

import event.SceneEvent
import android.app.Activity
import android.os.Bundle
import android.widget.LinearLayout
import com.navercorp.nng.android.core.jackpot.JackpotEvent
import com.navercorp.nng.android.core.jackpot.JackpotSendType
import com.navercorp.nng.android.sdk.R

class ListDialog(
		activity: Activity
) : BaseScreenDialog(activity) {
	/**
	 * Assigned by ListDialogBuilder.create() before rows are added.
	 */
	lateinit var listItems: LinearLayout
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// 게시판 노출
		val event = SceneEvent.BOARD_LIST
		val extras = HashMap<String, String>()
		val log = JackpotEvent()
		log.attributes["action_id"] = "scene_enter"
		log.attributes["scene_id"] = event.sceneId
		log.attributes["classifier"] = event.classifier
		log.extras.putAll(extras)
		log.send(JackpotSendType.DIRECT)

		// onCreate runs inside super.show(), after BaseScreenDialog set its animation, so this
		// selector animation replaces it.
		window?.attributes?.apply { windowAnimations = R.style.SelectorDialog_Animation }?.run { window?.attributes = this }
	}
}
