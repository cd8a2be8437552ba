package ui.view

typealias RoundedImageView = RoundImageView

typealias BoardContent = RoundImageView
