/*
 * Renders one of six composable bodies when invoked, chosen by the integer kind, so one class can
 * supply several fixed content blocks. Kind 0 draws a themed icon centered in a square box. Kinds
 * 1 through 4 each call a single screen or icon composable with no arguments, and any other value
 * falls through to the MFA setup screen.
 */
package app.session.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.session.ui2.ExerciseSessionContent
import app.compose.screen.ThemeLocals
import app.ui.aggregation.IconGallery
import app.ui.auth.MfaSetupScreen
import app.ui.image.PlaceholderIcon
import app.ui.dimens2.LayoutDimens
import enrollment.painareas.PainAreasScreen

/** Composable contents selected by [kind]. */
class ComposeLambda(val kind: Int) {

    /** The first argument is not used. */
    constructor(tag: Int, kind: Int) : this(kind)

    @Composable
    operator fun invoke() {
        when (kind) {
        0 -> {
            val itemHeight = LayoutDimens.itemHeight
            // The box side is the item height and the icon side is the padding dimension, so the
            // centered icon keeps an even margin on every side.
            Box(
                modifier = Modifier.size(itemHeight),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(2131231279),
                    contentDescription = "",
                    modifier = Modifier.size(LayoutDimens.padding),
                    tint = ThemeLocals.LocalColors.current.iconTint
                )
            }
        }
        1 -> {
            IconGallery()
        }
        2 -> {
            PlaceholderIcon()
        }
        3 -> {
            PainAreasScreen()
        }
        4 -> {
            ExerciseSessionContent()
        }
        else -> {
            // Any kind outside 0 to 4, including negative values, lands here.
            MfaSetupScreen()
        }
        }
    }
}
