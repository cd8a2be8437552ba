/*
 * Getter and setter functions over BaseStackView's tag, keyboard detector, pager indicator and
 * parent view. Each setter stores its argument as given, null included.
 */
package app.ui2

import app.ui.KeyboardDetector
import android.view.ViewGroup

/**
 * The accessor forms under which the page actions set up a page.
 */
fun BaseStackView.getTagName(): String = tagName

fun BaseStackView.setKeyboardDetector(detector: KeyboardDetector?) {
    keyboardDetector = detector
}

fun BaseStackView.setViewPagerCallback(callback: IndicatorRef?) {
    viewPagerCallback = callback
}

fun BaseStackView.setParentView(parent: ViewGroup?) {
    parentView = parent
}
