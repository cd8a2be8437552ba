package app.permission

typealias PermissionConfirmAction = app.feed2.DialogClickHandler
