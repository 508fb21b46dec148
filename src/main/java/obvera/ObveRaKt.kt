package obvera

import app.chipper2.EventLogger

/**
 * Logger names get the "obvera-" prefix, so tag "camera" gives "obvera-camera".
 */
internal fun getObveRaLogger(tag: String): EventLogger = EventLogger.create("obvera-$tag")
