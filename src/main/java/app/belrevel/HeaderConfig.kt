/*
 * Header text, colour, icon and date, all optional; colour defaults to Unspecified.
 */
package app.belrevel

import androidx.compose.ui.graphics.Color

data class HeaderConfig(
    val text: String? = null,
    val color: Color = Color.Unspecified,
    val icon: Int? = null,
    val formattedDate: String? = null
)
