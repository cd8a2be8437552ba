package app.ui2

/**
 * A view that shows which page of a pager is on screen.
 */
interface IndicatorRef
