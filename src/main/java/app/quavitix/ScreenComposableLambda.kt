/*
 * Implements Compose content lambdas as one Function2 that takes a Composer and a changed-flags
 * Int, with a single captured arg cast per kind. Kinds 0, 3 and 7 render an activity's
 * ActivityScreen, kind 1 forwards to a ComposableLambda, and kind 2 shows a heart-rate impact
 * header. Kind 4 shows a caption text, kind 5 a chat bubble for a schedule-call item, and kind 6
 * the home screen with its walkthrough wiring; every other kind wraps ScreenState content in
 * AppTheme. Kinds 0, 3 and 7 always run, while the others skip when the flags and composer allow
 * it.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.quavitix

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.material3.L3_2
import androidx.compose.runtime.Composer
import app.chat.domain.ChatItem
import app.chat.ui.ChatTextBlock
import app.common.ComposableLambdas
import spacing.Spacing
import app.designsystem.chat.ChatColors
import colors.AppColors
import app.designsystem.dimens.DimensionLocals
import app.designsystem.dimens.Dimensions
import app.compose.screen.ThemeLocals
import app.typography.Typography as AppTypography
import heartrate.HeartRateImpactInfo
import app.heartrate.ui.HeartRateImpactHeader
import app.home.viewmodel.HomeScreen
import app.ui.base.BaseComposeActivity
import app.ui.image.Placeholder
import app.ui.state.ScreenState
import app.units.mapping.toDisplayUnits
import app.walkthrough.WalkthroughState
import app.walkthrough2.WalkthroughEvents
import com.talratix.guarda.dashboard.home.ui.HomeFragment
import com.talratix.guarda.mind.setup.ui.SetupActivity
import com.talratix.guarda.quavitix.ui.QuaviTixActivity
import com.talratix.guarda.testimonial.ui.TestimonialActivity
import com.talratix.guarda.walkthrough.ui.models.WalkthroughEventData
import kotlinx.coroutines.CoroutineScope
class ScreenComposableLambda(
    @JvmField val arg: Any?,
    @JvmField val kind: Int
) : Function2<Any?, Any?, Unit> {

    /**
     * flag is ignored, and the activity becomes arg.
     */
    constructor(activity: BaseComposeActivity, flag: Int, kind: Int) : this(activity, kind)

    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val activity = arg as QuaviTixActivity
                val composer = p1 as Composer
                p2 as Int

                // The caller's flags are not read; a fixed value passed through updateChangedFlags
                // goes to the activity's screen instead.
                activity.ActivityScreen(composer, updateChangedFlags(1))

                return Unit
            }
            1 -> {
                val lambda = arg as ComposableLambda
                val composer = p1 as Composer
                val changed = p2 as Int

                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The inner lambda is called with changed 0, not with the flags received here.
                    lambda.invoke(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }

                return Unit
            }
            2 -> {
                val info = arg as HeartRateImpactInfo
                val composer = p1 as Composer
                val changed = p2 as Int

                if (composer.shouldExecute((changed and 3) != 2, 1 and changed)) {
                    HeartRateImpactHeader(null, info, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }

                return Unit
            }
            3 -> {
                val activity = arg as TestimonialActivity
                val composer = p1 as Composer
                p2 as Int

                activity.ActivityScreen(composer, updateChangedFlags(1))
                return Unit
            }
            4 -> {
                val text = arg as String
                val composer = p1 as Composer
                val changed = p2 as Int

                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val edge = Spacing.edge
                    // The text is padded by the edge spacing on both sides. It takes the theme's
                    // secondary text color and caption typography, both read from composition
                    // locals at this point.
                    L3_2.b(text, Modifier.padding(horizontal = edge),
                        (composer.consume(ThemeLocals.LocalColors) as AppColors).textSecondary,
                        0L, null, 0L, null,
                        null, 0L, 0, false, 0, 0,
                        null, (composer.consume(ThemeLocals.LocalTypography) as AppTypography).caption,
                        composer, 0, 0, 65528)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val item = arg as ChatItem.ScheduleCall
                val composer = p1 as Composer
                val changed = p2 as Int

                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val message = item.message
                    // The padding comes from the current Dimensions local and the bubble color
                    // from the current ChatColors local; the item's message is the text shown.
                    val contentPadding = (composer.consume(DimensionLocals.LocalDimensions) as Dimensions).contentPadding
                    ChatTextBlock(null, message,
                        (composer.consume(ThemeLocals.LocalChatColors) as ChatColors).bubble,
                        contentPadding, Placeholder.Size.Medium, composer, 0, 1)
                } else {
                    composer.skipToGroupEnd()
                }

                return Unit
            }
            6 -> {
                val fragment = arg as HomeFragment
                val composer = p1 as Composer
                val changed = p2 as Int

                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val listState = v0.J_2.a(0, composer, 3)
                    // rememberedValue returns this marker when a slot has nothing stored yet.
                    val empty = Composer.Companion.a

                    val openedViewModel = fragment.viewModel
                    val openedChanged = composer.changed(openedViewModel)
                    // Remembered slots are matched by position, so the three method references,
                    // the walkthrough state and the effect block must be read in this same order
                    // on every pass. Each reference is rebuilt only when fragment.viewModel
                    // changes identity.
                    var stepOpened = composer.rememberedValue()
                    if (openedChanged || stepOpened == empty) {
                        val reference = openedViewModel::onWalkthroughStepOpened
                        composer.updateRememberedValue(reference)
                        stepOpened = reference
                    }
                    val onStepOpened = stepOpened as (WalkthroughEventData) -> Unit

                    val viewedViewModel = fragment.viewModel
                    val viewedChanged = composer.changed(viewedViewModel)
                    var stepViewed = composer.rememberedValue()
                    if (viewedChanged || stepViewed == empty) {
                        val reference = viewedViewModel::onWalkthroughStepViewed
                        composer.updateRememberedValue(reference)
                        stepViewed = reference
                    }
                    val onStepViewed = stepViewed as (WalkthroughEventData) -> Unit

                    val finishedViewModel = fragment.viewModel
                    val finishedChanged = composer.changed(finishedViewModel)
                    var finished = composer.rememberedValue()
                    if (finishedChanged || finished == empty) {
                        val reference = finishedViewModel::onWalkthroughFinished
                        composer.updateRememberedValue(reference)
                        finished = reference
                    }
                    val onFinished = finished as (WalkthroughEventData) -> Unit

                    // events is rebuilt on every pass from the remembered references.
                    val events = WalkthroughEvents(onStepOpened, onStepViewed, onFinished)
                    var rememberedState = composer.rememberedValue()
                    // WalkthroughState is created only when its slot is empty, on the first pass.
                    // After that it keeps the listState and events it was built with.
                    if (rememberedState == empty) {
                        rememberedState = WalkthroughState(listState, events)
                        composer.updateRememberedValue(rememberedState)
                    }
                    val walkthroughState = rememberedState as WalkthroughState

                    // The effect block is replaced when the fragment or walkthroughState changes;
                    // when run, it suspends in fragment.observeWalkthrough with that state.
                    val effectKeysChanged = composer.changed(fragment) or composer.changed(walkthroughState)
                    var effect = composer.rememberedValue()
                    if (effectKeysChanged || effect == empty) {
                        val block: suspend CoroutineScope.() -> Unit = {
                            fragment.observeWalkthrough(walkthroughState)
                        }
                        effect = block
                        composer.updateRememberedValue(block)
                    }
                    // The remembered block is passed to S0.X_2.d together with Unit.
                    S0.X_2.d(composer, effect as suspend CoroutineScope.() -> Unit, Unit)

                    // HomeScreen gets the same listState the walkthrough state was built with. The
                    // fragment's units are converted with toDisplayUnits before they are passed.
                    HomeScreen(fragment.navigationObserver,
                        fragment.viewModel,
                        walkthroughState, listState,
                        toDisplayUnits(fragment.unitProvider.units), composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            7 -> {
                val activity = arg as SetupActivity
                val composer = p1 as Composer
                p2 as Int

                activity.ActivityScreen(composer, updateChangedFlags(1))

                return Unit
            }
            else -> {
                val state = arg as ScreenState
                val composer = p1 as Composer
                val changed = p2 as Int

                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The themed content is built from ComposableLambdas with the state and kind
                    // 6, and passed as the third argument; 384 and 3 are fixed flag values.
                    ThemeLocals.AppTheme(0,
                        null, a1.j_2.c(313438705, ComposableLambdas(state, 6), composer),
                        composer, 384, 3)
                } else {
                    composer.skipToGroupEnd()
                }

                return Unit
            }
        }
    }
}
