/*
 * Star count and score percentage may be null; only the description is required.
 */
package app.programs

data class StarsEarned(val numberOfStars: Int?, val scorePercentage: Int?, val description: String)
