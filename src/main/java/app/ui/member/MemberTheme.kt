package app.ui.member

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.compose.screen.ThemeLocals
import buttons.ButtonColors
import colors.AppColors
import com.talratix.guarda.domain.member.MemberUnitType

/**
 * The app theme with the palette of the member's unit: the mind and bloom units draw in their
 * own colours, every other unit in the default palette.
 */
@Composable
fun MemberTheme(
    memberUnitType: MemberUnitType,
    environment: Any? = null,
    content: @Composable () -> Unit,
) {
    val colors = memberUnitColors(memberUnitType)
    ThemeLocals.AppTheme(resourcesProvider = environment) {
        CompositionLocalProvider(
            ThemeLocals.LocalColors provides colors,
            ThemeLocals.buttonColors provides ButtonColors.primary(colors),
            content = content,
        )
    }
}

/** The palette of [memberUnitType]. */
fun memberUnitColors(memberUnitType: MemberUnitType): AppColors = when (memberUnitType) {
    MemberUnitType.MIND -> AppColors.Mind
    MemberUnitType.BLOOM -> AppColors.Bloom
    else -> AppColors.Default
}
