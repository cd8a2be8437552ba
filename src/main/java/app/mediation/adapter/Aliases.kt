package app.mediation.adapter

typealias PermissionType = app.ui.PermissionType
