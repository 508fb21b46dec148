/*
 * Picks the primary, secondary and tertiary theme colors for a DraraRoPhase. Because it reads
 * ThemeLocals.appColors.current, it must run inside composition and picks up theme changes on
 * recomposition.
 */
package care.journey.colors

import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composable
import com.talratix.guarda.member.care.journey.logic.model.DraraRoPhase
import app.compose.screen.ThemeLocals

@Composable
internal fun phaseColors(phase: DraraRoPhase): Triple<Color, Color, Color> {
    // The when is used as a value with no else branch, so every DraraRoPhase entry must have a
    // case here.
    return when (phase) {
        DraraRoPhase.RELIEVE -> Triple(
            ThemeLocals.appColors.current.relievePrimary,
            ThemeLocals.appColors.current.relieveSecondary,
            ThemeLocals.appColors.current.relieveTertiary
        )
        DraraRoPhase.REBUILD -> Triple(
            ThemeLocals.appColors.current.rebuildPrimary,
            ThemeLocals.appColors.current.rebuildSecondary,
            ThemeLocals.appColors.current.rebuildTertiary
        )
        DraraRoPhase.RENEW -> Triple(
            ThemeLocals.appColors.current.renewPrimary,
            ThemeLocals.appColors.current.renewSecondary,
            ThemeLocals.appColors.current.renewTertiary
        )
    }
}
