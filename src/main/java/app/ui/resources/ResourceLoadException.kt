/*
 * Unchecked exception that passes its message and cause straight to RuntimeException.
 */
package app.ui.resources

class ResourceLoadException(message:String?,cause: Throwable?) :RuntimeException(message,cause)
