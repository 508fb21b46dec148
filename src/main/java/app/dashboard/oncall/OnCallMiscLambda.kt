/*
 * Another index-selected single-argument action. Its branches clear loading in OnCallUiState, pick
 * a horizontal slide-and-fade transition by comparing Int states, pass Booleans through, accept
 * replies or longs and return Unit, test for a '-' character, or format a pair. Each cast throws
 * if the argument has another type.
 */
package app.dashboard.oncall

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import app.onboarding.ui.NegativeScaledIntLambda
import app.onboarding.ui.ScaledIntLambda
import chat.message2.MessageReply

/**
 *
 * Function whose behaviour is chosen by the given variant index.
 *
 */
class OnCallMiscLambda(
    private val variantIndex: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (variantIndex) {
            0 -> {
                p1 as OnCallUiState
                p1.copy(isLoading = false)
            }
            1 -> {
                p1 as AnimatedContentTransitionScope<Int>
                // A higher initial state than the target takes this branch: 2 to 1 comes here,
                // while 1 to 2 or equal states go to the other branch. The two branches differ
                // only in the sign given to the offset lambdas, and both slide and fade over 400
                // ms.
                if (p1.initialState > p1.targetState) {
                    (
                        slideInHorizontally(
                            initialOffsetX = ScaledIntLambda(1),
                            animationSpec = tween(400),
                        ) + fadeIn(animationSpec = tween(400))
                    ) togetherWith
                        (
                            slideOutHorizontally(
                                targetOffsetX = NegativeScaledIntLambda(1),
                                animationSpec = tween(400),
                            ) + fadeOut(animationSpec = tween(400))
                        )
                } else {
                    (
                        slideInHorizontally(
                            initialOffsetX = ScaledIntLambda(-1),
                            animationSpec = tween(400),
                        ) + fadeIn(animationSpec = tween(400))
                    ) togetherWith
                        (
                            slideOutHorizontally(
                                targetOffsetX = NegativeScaledIntLambda(-1),
                                animationSpec = tween(400),
                            ) + fadeOut(animationSpec = tween(400))
                        )
                }
            }
            2 -> {
                p1 as Boolean
            }
            3 -> {
                // The cast only checks the type, and the value is dropped; a null argument throws
                // NullPointerException.
                p1 as MessageReply
                Unit
            }
            4 -> {
                p1 as Long
                Unit
            }
            5 -> {
                p1 as Char == '-'
            }
            else -> {
                // Gives first=second, so Pair("a", 1) becomes a=1, and a null part prints as null.
                p1 as Pair<*, *>
                "${p1.first}=${p1.second}"
            }
        }
    }
}
