/*
 * MiscHelpers looks up the screen name from the id on every read of classifier; the name is not
 * stored.
 */
package event

import app.util.MiscHelpers

/**
 * The screens (scenes) whose display the SDK reports, with their id and screen name.
 */
enum class SceneEvent(val sceneId: Int) {
    HOME_BANNER(2),
    ARTICLE_LIST(3),
    BOARD_LIST(4),
    WRITE(5),
    SCREENSHOT(6);

    val classifier: String
        get() = MiscHelpers.getScreenName(sceneId)
}
