package app.ui.support

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.compose.animation.animateColor
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.updateTransition
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Resolves a colour attribute of the context's theme to its colour value; an attribute the theme
 * does not set gives 0.
 */
fun resolveThemeAttribute(@AttrRes attr: Int, context: Context): Int {
    val typedValue = TypedValue()
    context.theme.resolveAttribute(attr, typedValue, true)
    return typedValue.data
}

object ThemeColors {
    /**
     * The pressed or the resting colour, animated with transitionSpec when pressed changes.
     */
    @Composable
    fun animateColor(
        pressed: Boolean,
        pressedSpec: Color,
        restingSpec: Color,
        transitionSpec: () -> FiniteAnimationSpec<Color>,
    ): Color = animateColorAsState(if (pressed) pressedSpec else restingSpec, transitionSpec()).value

    /** The same choice through a transition named [transitionLabel], its colour animation named [label]. */
    @Composable
    fun animateColor(pressed: Boolean, pressedSpec: Color, restingSpec: Color, transitionLabel: String, label: String): Color =
        updateTransition(pressed, transitionLabel).animateColor(label = label) { if (it) pressedSpec else restingSpec }.value
}
