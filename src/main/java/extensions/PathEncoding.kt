package extensions

import android.net.Uri

/** The text as one path segment of a deep link: every reserved character percent-encoded. */
fun String.encodedPath(): String = Uri.encode(this)
