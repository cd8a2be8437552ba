/*
 * Several clicks share a scene id, which matches the SceneEvent of their screen, for example 5 for
 * WRITE.
 */
package event

/**
 * The clicks the SDK reports, each with the id of the screen (scene) it happens on.
 */
enum class ClickEvent(val sceneId: Int) {
    ARTICLE_LIST_WRITE(3),
    ARTICLE_LIST_SELECT_BOARD(3),
    ARTICLE_LIST_DETAIL(3),
    BOARD_LIST_SELECT(4),
    BOARD_LIST_CLOSE(4),
    WRITE_IMAGE(5),
    WRITE_POST(5),
    WRITE_SELECT_BOARD(5)
}
