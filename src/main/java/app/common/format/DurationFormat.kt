package app.common.format

/** A duration in seconds as whole minutes, e.g. 600 gives "10 min" (under a minute gives "1 min"). */
fun formatDuration(seconds: Int): String = "${maxOf(1, seconds / 60)} min"
