/*
 * Provides a two-colour story gradient, chosen by the member's unit type, to the content composed
 * inside it. Mind units get the s_Mind500 and s_Mind400 pair; other units reuse the story gradient
 * from ThemeLocals.current.
 */
package academy.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import app.camera.isMindUnit
import app.compose.screen.ThemeLocals
import app.ui.resources.ColorResolver
import com.talratix.guarda.R
import com.talratix.guarda.domain.member.MemberUnitType
/**
 * There is no default value, so reading it outside showAcademyBanner's content throws
 * IllegalStateException.
 */
val gradientLocal = staticCompositionLocalOf<AcademyColors> {
    error("no academy colors have been provided")
}

@Composable
fun showAcademyBanner(
    currentUnit: MemberUnitType,
    CuniApp: @Composable () -> Unit,
) {
    val gradientColors: AcademyColors =
        if (currentUnit.isMindUnit()) {
            AcademyColors(
                Pair(
                    Color(ColorResolver.getThemeColor(R.color.s_Mind500)),
                    Color(ColorResolver.getThemeColor(R.color.s_Mind400))
                )
            )
        } else {
            AcademyColors(
                Pair(
                    ThemeLocals.current.storyGradientStart,
                    ThemeLocals.current.storyGradientEnd
                )
            )
        }

    // Only CuniApp's subtree sees gradientColors. Because the local is static, a change to it
    // recomposes that whole subtree.
    CompositionLocalProvider(
        gradientLocal provides gradientColors,
        content = { CuniApp() }
    )
}
