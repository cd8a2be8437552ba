package app.util

typealias WriteImageEvent = event.ClickEvent

typealias ScreenshotEvent = event.SceneEvent
