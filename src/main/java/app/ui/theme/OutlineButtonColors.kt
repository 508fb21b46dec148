package app.ui.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import buttons.ButtonColors
import colors.AppColors

/** The outlined button colours; a button drawn with them gets a border. */
val LocalOutlineButtonColors: ProvidableCompositionLocal<ButtonColors> =
    staticCompositionLocalOf { ButtonColors.outlined(AppColors.Default) }

/** The second outlined button style; it is bordered as well. */
val LocalAlternateOutlineButtonColors: ProvidableCompositionLocal<ButtonColors> =
    staticCompositionLocalOf { ButtonColors.outlined(AppColors.Default) }
