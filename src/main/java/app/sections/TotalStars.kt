/*
 * Star counts, total and weekly, each null when absent.
 */
package app.sections

data class TotalStars(val stars: Int? = null, val weekStars: Int? = null)
