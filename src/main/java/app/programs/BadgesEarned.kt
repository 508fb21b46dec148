/*
 * Holds description text, a highlighted variant, and a mutable list of BadgeImage entries.
 */
package app.programs

data class BadgesEarned(val description: String,
                        val descriptionHighlighted: String,
                        val badges: ArrayList<BadgeImage>)
