package app.webplugin

typealias PermissionType = app.ui.PermissionType
