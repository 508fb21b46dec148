/*
 * Declares an empty singleton object with no state and no members.
 */
package app.sessiondata

object SessionDataLogInstance
