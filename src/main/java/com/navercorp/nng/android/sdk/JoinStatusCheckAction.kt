/*
 * Acts as a gate that ignores its boolean argument. If the current user's join status is anything
 * other than "JOIN", or there is no user, a join prompt opens with the callback wrapped. Otherwise
 * the callback runs at once.
 */
package com.navercorp.nng.android.sdk

class JoinStatusCheckAction(private val joinCallback: () -> Unit) : (kotlin.Boolean) -> Unit {
    override fun invoke(it: kotlin.Boolean) {
        if (ActivityState.user?.joinStatus != "JOIN") {
            LoungeUtils.showJoinDialog(
                    "라운지에 가입해야 글을 볼 수 있는 게시판입니다.\n가입하시겠습니까?",
                    JoinActionCallback(joinCallback),
                    CallbackDefaults.INSTANCE
            )
        } else {
            joinCallback.invoke()
        }
    }

}
