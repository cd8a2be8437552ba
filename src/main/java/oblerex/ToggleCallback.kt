/*
 * Ignores the Boolean it receives and runs the wrapped action.
 */
package oblerex

class ToggleCallback(val action: Function0<*>): (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
       action.invoke()
    }
}
