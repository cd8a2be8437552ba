/*
 * Holds the screenshot prompt's write action; while it is null, the button does nothing.
 */
package app.mediation.adapter

/**
 * What the screenshot prompt's write button does.
 */
class ScreenshotPresenter {
    var action: kotlin.jvm.functions.Function0<Unit>? = null
}
