package app.media

/** Whether this MIME type names a video ("video/..."), as the app's media helpers decide it. */
fun String.isVideoMimeType(): Boolean = startsWith("video/")
