package dialog

typealias AppDialog = app.dialog.CommonDialogBuilder

typealias MessageDialogBuilder = app.dialog.CommonDialogBuilder

typealias SelectDialogBuilder = app.dialog.ListDialogBuilder

typealias DialogItem = app.dialog.SelectorListItem
