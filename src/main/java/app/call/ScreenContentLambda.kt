/*
 * Packs one of three composable contents behind a single invoke, picked by the branch number that
 * each public constructor sets. Each constructor stores its four arguments untyped in first to
 * fourth, and invoke casts them back to the types that constructor took, so each branch number and
 * its field order must stay matched. Branch 0 forwards to the call screen content. Branch 1 draws
 * a goal prompt with one image and check icon per goal, then a start button and a dismiss button.
 * Any other branch, which in practice is 2, shows a celebration screen, but only once its content
 * is ready.
 */
package app.call

import TJ.u_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.professional.CallInformation
import app.ui.button.PrimaryButton
import app.ui.button.SecondaryButton
import app.ui.dimens11.Dimens
import app.ui.image.AsyncImageWithPlaceholder
import app.ui.image.ImagePlaceholder
import app.compose.screen.ThemeLocals
import celebration.CelebrationContent
import celebration.CelebrationScreen
import celebration.CelebrationUiState
import goals.PersonalGoal
import goals.PriroVel
import goals.ui.PersonalGoalsDimens

/**
 * Private so that a branch number can only be paired with its argument types through the public
 * constructors below; a mismatched pairing would throw ClassCastException inside invoke.
 */
class ScreenContentLambda private constructor(
    val branch: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
) {
    /**
     * Branch 2 is what the else arm of invoke handles, so an unknown branch value would also be
     * cast as celebration arguments.
     */
    constructor(state: CelebrationUiState, message: String, onClose: () -> Unit, celebrationIndex: MutableState<Int>) : this(
        branch = 2,
        first = state,
        second = message,
        third = onClose,
        fourth = celebrationIndex,
    )

    constructor(modifier: Modifier, updater: ContentUpdater, callInformation: CallInformation, onAction: (String) -> Unit, changed: Int) : this(
        branch = 0,
        first = modifier,
        second = updater,
        third = callInformation,
        fourth = onAction,
    )

    constructor(onStart: (PersonalGoal) -> Unit, goal: PersonalGoal, onDismiss: () -> Unit, priroVel: PriroVel) : this(
        branch = 1,
        first = onStart,
        second = goal,
        third = onDismiss,
        fourth = priroVel,
    )

    /**
     * Casts to function types and to MutableState<Int> are unchecked at runtime because generics
     * are erased, so a lambda of the wrong shape fails only when it is called, not here.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        when (branch) {
            0 -> CallScreenContent(first as Modifier, second as ContentUpdater, third as CallInformation, fourth as (String) -> Unit)
            1 -> {
                val onStart = first as (PersonalGoal) -> Unit
                val goal = second as PersonalGoal
                val onDismiss = third as () -> Unit
                val priroVel = fourth as PriroVel
                Column(
                    modifier = Modifier.padding(start = Dimens.spacingMedium, end = Dimens.spacingMedium, bottom = Dimens.spacingLarge),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = stringResource(2131953302),
                        color = ThemeLocals.LocalColors.current.textPrimary,
                        textAlign = TextAlign.Center,
                        style = ThemeLocals.LocalTypography.current.title,
                    )
                    Spacer(Modifier.height(Dimens.spacingLarge))
                    Row(horizontalArrangement = Arrangement.spacedBy(Dimens.spacingLarge)) {
                        // Emits one image-and-icon column per entry returned by u_2.G0 for
                        // priroVel.goals, placed left to right with large spacing between them.
                        for (personalGoal in u_2.G0(priroVel.goals)) {
                            // Completed goals get a highlighted check mark
                            val tint = if (personalGoal.isCompleted) {
                                ThemeLocals.LocalColors.current.success
                            } else {
                                ThemeLocals.LocalColors.current.inactive
                            }
                            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                AsyncImageWithPlaceholder(
                                    modifier = Modifier.size(PersonalGoalsDimens.imageSize),
                                    model = personalGoal.imageUrl,
                                    placeholder = ImagePlaceholder.Small,
                                    shape = ThemeLocals.LocalShapes.current.medium,
                                )
                                Spacer(Modifier.height(Dimens.spacingSmall))
                                // The icon has no content description, and the tint chosen above
                                // is what marks completion; for example, a completed goal draws it
                                // in the success color and an open one in the inactive color.
                                Icon(painter = painterResource(2131231274), contentDescription = null, tint = tint)
                            }
                        }
                    }
                    Spacer(Modifier.height(Dimens.spacingLarge))
                    Text(
                        text = stringResource(2131953301),
                        color = ThemeLocals.LocalColors.current.textPrimary,
                        textAlign = TextAlign.Center,
                        style = ThemeLocals.LocalBodyTypography.current.body,
                    )
                    Spacer(Modifier.height(Dimens.spacingExtraLarge))
                    // The start button calls onStart with the stored goal before calling
                    // onDismiss, so the goal is started before the prompt is closed.
                    PrimaryButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(2131961421),
                        onClick = {
                            onStart(goal)
                            onDismiss()
                        },
                    )
                    Spacer(Modifier.height(Dimens.spacingMedium))
                    // The secondary button only dismisses and never calls onStart.
                    SecondaryButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(2131953353),
                        onClick = onDismiss,
                    )
                }
            }
            else -> {
                val state = first as CelebrationUiState
                val message = second as String
                val onClose = third as () -> Unit
                val celebrationIndex = fourth as MutableState<Int>
                // Only Ready content renders; any other content state throws, so this branch must
                // not be shown before the celebration content is ready.
                when (val content = state.content) {
                    is CelebrationContent.Ready -> CelebrationScreen(
                        Modifier.fillMaxWidth(),
                        state.type,
                        content,
                        state.showAnimation,
                        message,
                        remember(onClose) {
                            {
                                // The close wrapper is remembered with onClose as its key, so it
                                // is reused while onClose stays the same. Each close first bumps
                                // the shared index, for example from 0 to 1, and then calls
                                // onClose.
                                celebrationIndex.value = celebrationIndex.value + 1
                                onClose()
                            }
                        },
                    )
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
