/*
 * Builds one scene-enter analytics event from a SceneEvent's id and classifier, adds the caller's
 * extras, and sends it at once. Extras are copied in order, so a key given twice keeps its last
 * value.
 */
package app.analytics

import android.util.Pair
import com.navercorp.nng.android.core.jackpot.JackpotSendType
import com.navercorp.nng.android.core.jackpot.JackpotEvent
import event.SceneEvent

/**
 * Analytics events of the community screens.
 */
object CommunityEvents {
    /** The screen [event] was shown; [extras] are its details. */
    @JvmStatic
    fun send_scene_enter(event: SceneEvent, vararg extras: Pair<String, Any?>) {
        val log = JackpotEvent()
        log.attributes["action_id"] = "scene_enter"
        log.attributes["scene_id"] = event.sceneId
        log.attributes["classifier"] = event.classifier
        for (extra in extras) log.extras[extra.first] = extra.second
        log.send(JackpotSendType.DIRECT)
    }
}
