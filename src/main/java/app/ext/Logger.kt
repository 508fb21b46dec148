package app.ext

import app.chipper2.EventLogger

/** The shared logger of the result and flow helpers. */
val logger: EventLogger get() = getLogger()

fun logger(): EventLogger = getLogger()
