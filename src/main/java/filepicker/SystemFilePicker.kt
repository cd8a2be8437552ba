package filepicker

typealias SystemFilePicker = app.webplugin.FileUploader
