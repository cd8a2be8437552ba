/*
 * Handles board API errors after the base handler runs: classId 0 clears the board-loading flag
 * and shows the error, while any other classId shows the error and stops the swipe refresh only
 * when no board load is in progress.
 */
package app.feed

import com.navercorp.nng.android.sdk.api.exception.ApiCallExceptionHandler

internal class BoardErrorCallback(
    private val viewModel: FeedListFragment,
    private val classId: Int
) :
    ApiCallExceptionHandler() {
    override fun onErrors(errorDepth: Int, code: Int, errorMessage: String) {
        when (this.classId) {
            0 -> {
                super.onErrors(errorDepth, code, errorMessage)
                viewModel.getOnBoardLoading().set(false)
                viewModel.showError(errorMessage, true)
            }

            else -> {
                super.onErrors(errorDepth, code, errorMessage)
                if (!viewModel.getOnBoardLoading().get()) {
                    viewModel.showError(errorMessage, true)
                    viewModel.getSwipeRefreshLayout().setRefreshing(false)
                }
            }
        }
    }
}
