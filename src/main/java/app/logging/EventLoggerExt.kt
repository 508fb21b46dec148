package app.logging

import app.chipper2.EventLogger

/**
 * Logs an error with the throwable that caused it, under the logger's own tag.
 */
fun EventLogger.error(message: String, throwable: Throwable?) {
    error(message = message, tag = tag, throwable = throwable)
}
