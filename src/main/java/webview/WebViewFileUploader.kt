package webview

typealias WebViewFileUploader = app.webplugin.FileUploader
