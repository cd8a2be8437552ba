package analytics

typealias ClickEvent = event.ClickEvent

typealias SceneEvent = event.SceneEvent
