/*
 * Holds one favorite session's display data, including focus and duration in minutes.
 */
package app.favorites2

import com.talratix.guarda.domain.Focus

data class MoveFavorite(
    val name: String,
    val internalName: String,
    val type: String,
    val focus: Focus,
    val durationInMinutes: Int,
)
