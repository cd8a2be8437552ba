package app.screenshot

/**
 * The screenshot prompt's data; it shows nothing of its own yet.
 */
class ScreenshotDialogModel
