/*
 * Builds callbacks that write into a shared visibility flag.
 */
package app.metrics2

import androidx.compose.runtime.MutableState
import story.PhoenixStory
import com.talratix.guarda.loki.ui.model.BackgroundCircles

/**
 * Ignores the Float it receives and sets the flag to true.
 */
fun visibleOnAnimationEnd(visibleAnimation: MutableState<Boolean>): (Float) -> Unit =
    {
        visibleAnimation.value = true
    }

/**
 * The flag is true for any value except NONE.
 */
fun visibilityUpdate(visibleAnimation: MutableState<Boolean>): (PhoenixStory) -> Unit =
    { currentStory ->
        visibleAnimation.value = currentStory.backgroundCircles != BackgroundCircles.NONE
    }
