/*
 * Holds shared composable lambdas as properties of an object, so every caller gets the same lambda
 * instance on each recomposition.
 */
package app.ui.components4

import com.talratix.guarda.R
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

/**
 * colorTransitionSpec fits a Transition colour animation's spec: a zero-length tween makes the
 * colour jump straight to its target.
 */
object LambdaDispatcher {
    // Смена цвета без анимации
    val colorTransitionSpec: @Composable Transition.Segment<*>.() -> FiniteAnimationSpec<Color> = {
        tween(durationMillis = 0)
    }

    /**
     * contentDescription is null, so accessibility services announce no label for the back
     * chevron.
     */
    val backTopBarIcon: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_chevron_left),
            contentDescription = null
        )
    }
}
