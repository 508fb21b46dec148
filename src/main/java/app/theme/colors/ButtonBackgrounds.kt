package app.theme.colors

import androidx.compose.ui.graphics.Color
import colors.AppColors

/** Background of the plain icon buttons (app.ui.buttons.IconButton): the palette's button background. */
val AppColors.iconButtonBackground: Color get() = buttonBackground

/** Background of the plain text buttons (app.ui.buttons.TextButton): the palette's button background. */
val AppColors.textButtonBackground: Color get() = buttonBackground
