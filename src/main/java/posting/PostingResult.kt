/*
 * Four outcomes; ordinals follow declaration order, GOING first and FAIL last.
 */
package posting

/**
 * How a posting went, as the write screen's receiver hears it: still going, cancelled, posted, or
 * failed with a message.
 */
enum class PostingResult {
    GOING,
    CANCEL,
    SUCCESS,
    FAIL
}
