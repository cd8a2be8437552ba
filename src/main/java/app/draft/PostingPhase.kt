/*
 * Names the stages a draft passes through while it is being posted.
 */
package app.draft

/**
 * The step a draft's posting is at.
 */
enum class PostingPhase {
    READY,
    PHOTO_UPLOAD,
    API_CALL,
    DONE,
    CANCEL
}
