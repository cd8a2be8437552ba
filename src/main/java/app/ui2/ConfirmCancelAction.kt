package app.ui2

typealias ConfirmCancelAction = StackClickListener
