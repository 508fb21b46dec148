/*
 * Shows a Rive animation and feeds the current game state into the boolean input named by
 * stateInputName on the "State Machine - With Triggers" state machine. The game state is
 * translated into an input value on every composition.
 */
package app.game.ui3

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.annotation.RawRes
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.dimens11.Dimens
import com.talratix.guarda.game.ui.gameengine.state.GameState
import design.dimens.RingDefaults
import app.rive.CustomRiveAnimation
import app.rive.RiveControlState
@Composable
public fun StateMachineTriggers(
    @RawRes animationRes: Int,
    adjustAspectRatio: Boolean,
    stateInputName: String,
    gameState: GameState?,
) {
    CustomRiveAnimation(
        modifier =
        if (adjustAspectRatio) {
            // This branch sets only the width; the other branch fixes both height and width and
            // adds bottom padding.
            Modifier.fillMaxWidth(1f)
        } else {
            Modifier.height(RingDefaults.AnimationSize).width(RingDefaults.AnimationWidth)
                .padding(bottom = Dimens.sizeEight)
        },
        animationRes = animationRes,
        riveControlState =
            RiveControlState(
                animationName = "State Machine - With Triggers",
                inputName = stateInputName,
                inputB =
                    when (gameState ) {
                        // RUNNING sets the input to true.
                        GameState.RUNNING -> {
                            true
                        }
                        // PAUSED sets the input to false.
                        GameState.PAUSED -> {
                            false
                        }
                        else -> {
                            // Every other state, and a null gameState, passes null for the input.
                            null
                        }
                    },
            ),
    )
}
