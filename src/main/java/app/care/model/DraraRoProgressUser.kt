/*
 * A user's picture URL and milestone id, both null by default.
 */
package app.care.model

data class DraraRoProgressUser(val pictureUrl: String? = null, val milestoneId: Int? = null)
