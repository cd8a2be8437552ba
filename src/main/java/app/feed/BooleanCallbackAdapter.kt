/*
 * Runs a no-argument action as a Boolean callback, ignoring the Boolean.
 */
package app.feed

internal class BooleanCallbackAdapter
    (private val action: Function0<Unit>) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        action.invoke()
    }
}
