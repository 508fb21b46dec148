/*
 * Composable content lambda that serves ten different bodies from one class. invoke switches on
 * kind and casts target to the type that branch needs; composable branches read p1 as the Composer
 * and p2 as the changed flags. Kinds 0, 1, 3, 5, 8 and the default run only when shouldExecute
 * allows it and otherwise call skipToGroupEnd. Kinds 2, 4 and 6 delegate straight to another
 * composable, and kind 7 only bumps a counter. Kinds 0 and 8 cache a back-navigation callback in a
 * remembered slot and rebuild it when the captured view model instance changes.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.compose

import androidx.compose.runtime.updateChangedFlags
import J1.g_2
import a1.j_2
import androidx.compose.foundation.layout.size
import androidx.compose.material3.c2_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import app.feature.screen.ScreenStateHolder
import app.feature.screen.StateHolderScreen
import app.member.home.MemberComposeFragment
import app.member.unit.MemberUnitMapper
import app.ui.back.BackNavigationScreen
import app.ui.back.BackNavigationViewModel
import app.ui.content.ContentLambda
import app.ui.member.MemberTheme
import app.ui.screen.ComposeScreen
import app.ui.theme.dimens.AppDimens
import app.compose.screen.ThemeLocals.AppColorsLocal
import app.ui.topnavigation.TopNavigation
import ui.topnav.TopNavigationConfigs
import app.workout.whiteboard.WhiteboardWorkoutViewModel
import com.talratix.guarda.cbt.ui.fullscreen.CbtFullscreenPlayerActivity
import com.talratix.guarda.domain.member.MemberUnitType
import com.talratix.guarda.wearable.common.status.WearableStatusInfo

/**
 * Pooled composable content lambda. [kind] selects the body to run and [target] is the
 * captured value it runs against.
 */
class ScreenContentLambda(
    val target: Any?,
    val kind: Int,
) : Function2<Any?, Any?, Any> {

    /**
     * The arity argument is discarded; only target and kind are kept.
     */
    constructor(arity: Int, kind: Int, target: Any?) : this(target, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any {
        // Composer.Empty is what rememberedValue returns for a slot that holds nothing yet.
        val empty = Composer.Empty
        when (kind) {
            0 -> {
                val viewModel = target as AnimationSessionViewModel
                val composer = p1 as Composer
                val changed = p2 as Int
                // If (changed & 3) equals 2, shouldExecute may skip this body; 0 or 3 makes it
                // run. For example, changed = 2 allows a skip.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val background = composer.consume(AppColorsLocal).backgroundPrimary
                    val invalid = composer.changedInstance(viewModel)
                    var onBack = composer.rememberedValue()
                    // The remembered MethodReferenceAction kind 0, which sets exitRequested, is
                    // reused until viewModel is a different instance. TopNavigation therefore gets
                    // the same callback object across recompositions.
                    if (invalid || onBack === empty) {
                        onBack = MethodReferenceAction(viewModel, 0)
                        composer.updateRememberedValue(onBack)
                    }
                    TopNavigation(
                        null,
                        TopNavigationConfigs.createDefault(
                            false,
                            background,
                            null,
                            0.0f,
                            null,
                            false,
                            0L,
                            onBack as Function0<Unit>,
                            composer,
                            2045,
                        ),
                        null,
                        null,
                        null,
                        null,
                        null,
                        composer,
                        0,
                        125,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val viewModel = target as WhiteboardWorkoutViewModel
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Kind 1 draws the view model's current sheetContent with changed flags of 0.
                    viewModel.sheetContent.Content(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val stateHolder = target as ScreenStateHolder
                val composer = p1 as Composer
                // p2 is ignored here; the child receives updateChangedFlags(1) instead of the
                // caller's flags. Kinds 4 and 6 do the same.
                StateHolderScreen(stateHolder, composer, updateChangedFlags(1))
                return Unit
            }
            3 -> {
                val fragment = target as MemberComposeFragment
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // memberUnit and the environment are read from the fragment each time this
                    // runs, so the theme follows their current values.
                    val type: MemberUnitType = MemberUnitMapper.toMemberUnitType(fragment.viewModel.memberUnit)
                    val environmentProvider = fragment.environmentProvider
                    MemberTheme(
                        type,
                        MemberUnitMapper.toThemeEnvironment(environmentProvider.environment),
                        j_2.c(-1025688558, ContentLambda(fragment, 2), composer),
                        composer,
                        384,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val screen = target as ComposeScreen
                val composer = p1 as Composer
                screen.Content(composer, updateChangedFlags(1))
                return Unit
            }
            5 -> {
                val status = target as WearableStatusInfo
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Only CONNECTING draws the progress indicator. Every other status opens an
                    // empty replace group with a different key, so switching status swaps one
                    // group for the other.
                    if (status == WearableStatusInfo.CONNECTING) {
                        composer.startReplaceGroup(-1977844983)
                        val modifier = Modifier.size(AppDimens.progressIndicatorSize)
                        c2_2.a(
                            AppDimens.progressStrokeWidth,
                            0,
                            0,
                            24,
                            composer.consume(AppColorsLocal).accent,
                            0L,
                            composer,
                            modifier,
                        )
                    } else {
                        composer.startReplaceGroup(-1978103678)
                    }
                    // Closes whichever replace group was started above.
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                val activity = target as CbtFullscreenPlayerActivity
                val composer = p1 as Composer
                activity.Content(composer, updateChangedFlags(1))
                return Unit
            }
            7 -> {
                val counter = target as MutableIntState
                // Kind 7 ignores p1 and p2 and adds one to the counter; for example, 3 becomes 4.
                // Readers of that state recompose as a result.
                counter.intValue = counter.intValue + 1
                return Unit
            }
            8 -> {
                val viewModel = target as BackNavigationViewModel
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val colorsLocal = AppColorsLocal
                    val background = composer.consume(colorsLocal).backgroundPrimary
                    val content = composer.consume(colorsLocal).contentPrimary
                    val title = g_2.g(composer, 2131964533)
                    val invalid = composer.changedInstance(viewModel)
                    var onBack = composer.rememberedValue()
                    // Follows the same caching as kind 0, but the callback is a
                    // BackNavigationScreen.OnBackReference bound to
                    // BackNavigationViewModel.onBack. It is stored in the slot before being
                    // assigned to onBack.
                    if (invalid || onBack === empty) {
                        val reference = BackNavigationScreen.OnBackReference(
                            0,
                            viewModel,
                            BackNavigationViewModel::class.java,
                            "onBack",
                            "onBack()V",
                            0,
                        )
                        composer.updateRememberedValue(reference)
                        onBack = reference
                    }
                    TopNavigation(
                        null,
                        TopNavigationConfigs.createTitled(
                            background,
                            null,
                            null,
                            0L,
                            false,
                            false,
                            false,
                            0.0f,
                            title,
                            content,
                            null,
                            onBack as Function0<Unit>,
                            composer,
                            45051,
                        ),
                        null,
                        null,
                        null,
                        null,
                        null,
                        composer,
                        0,
                        125,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Any kind above 8 lands here. The branch runs the captured ComposableLambda with
                // changed flags of 0 whenever this lambda is not skipped.
                val lambda = target as ComposableLambda
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    lambda.invoke(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
