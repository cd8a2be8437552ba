package app.screenshot

/**
 * The screenshot prompt's data; it holds nothing of its own.
 */
class ScreenshotDialogModel
