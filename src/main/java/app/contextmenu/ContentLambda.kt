/*
 * Bundles ten composable content bodies into one two-argument function: kind picks the body, first
 * and second hold the values it captured, p1 is the Composer and p2 the changed flags. Kinds 0, 1,
 * 3, 5 and 7 ignore p2 and pass fixed flags through RecomposeFlags.updateChangedFlags to one
 * render call. Kinds 2, 4, 6, 8 and the fallback read p2, ask shouldExecute whether to run, and
 * otherwise skip to the group end. IconRenderer.renderIcon registers kind 0 as its restart lambda
 * when an icon yields no drawable.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.contextmenu

import androidx.compose.runtime.Composer
import actions.BoundAction
import actions.BoundHandler
import android.graphics.drawable.Icon
import androidx.compose.ui.node.g_2
import applier.ApplierChecks
import banner.Banner
import cards.CardState
import cards.CardView
import com.talratix.guarda.activation.journey.ui.ActivationJourneyActivity
import com.talratix.guarda.quavitix.ui.program.ProgramDetailsActivity
import consumers.BoundConsumer
import details.DetailsScreen
import details.DetailsState
import entries.Entry
import entrylist.EntryList
import journey.JourneyScreen
import layout.BoxKt
import layout.InsetsPadding
import layout.SizeModifiers
import navigation.HostNavigator
import nodeupdate.NodeUpdates
import programdetails.ui.ProgramDetailsAction
import app.programdetails.ui.ProgramDetailsScreen
import recompose.RecomposeFlags
import runtime.Updater
import screen.ScreenContext
import screen.ScreenContexts
import app.ui.support.SystemBarsEffect
import texts.TextBlock
import obvera.Alignment
import obvera.Modifier
import obvera.ModifierFactory
import webcontent.WebContent
import webcontent.WebContentState
import webcontent.WebContentViewModel
import weeklyscreen.WeeklyReportScreen
import weeklystate.WeeklyReportState

class ContentLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : (Any?, Any?) -> Any? {

    // The changed flags are not kept; each kind passes its own fixed flags.
    constructor(first: Any?, changed: Int, kind: Int, second: Any?) : this(kind, first, second)

    /**
     * Each branch casts its captured values without checking, so a kind paired with values of
     * other types fails with ClassCastException at its first cast.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val renderer = first as IconRenderer
                val icon = second as Icon
                val composer = p1 as Composer
                // Kind 0 calls back into renderIcon with fixed flags 49, whatever flags the
                // original call carried.
                renderer.renderIcon(icon, composer, RecomposeFlags.updateChangedFlags(49))
                Unit
            }

            1 -> {
                val text = first as String
                val modifier = second as Modifier
                val composer = p1 as Composer
                TextBlock.render(RecomposeFlags.updateChangedFlags(1), composer, modifier, text)
                Unit
            }

            2 -> {
                val navigator = first as HostNavigator
                val activity = second as ProgramDetailsActivity
                val composer = p1 as Composer
                val changed = p2 as Int
                // Bit 0 of changed forces the body to run; changed = 2 passes false with bit 0
                // clear and leaves the choice to the composer, while 0 or 3 asks for the body to
                // run.
                if (composer.shouldExecute((changed and 3) != 2, 1 and changed)) {
                    // Builds a layout node by hand: measure policy, composition locals, key hash
                    // and materialized modifier are written into the node before the screen
                    // composes inside it, and endNode closes it.
                    val modifier = InsetsPadding.pad(SizeModifiers.FillWholeMaxSize)
                    val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val keyHash = composer.compoundKeyHash().hashCode()
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ModifierFactory.materialize(composer, modifier)
                    val nodeFactory = g_2.a_2.b_6
                    // A missing applier is sent to ApplierChecks.invalidApplier before any node is
                    // created or reused.
                    if (composer.applier() == null) {
                        ApplierChecks.invalidApplier()
                    }
                    composer.startReusableNode()
                    // On first composition a new node is created from the factory; on later passes
                    // the existing node is reused.
                    if (composer.inserting()) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(composer, g_2.a_2.f_4, measurePolicy)
                    Updater.set(composer, g_2.a_2.e_4, localMap)
                    val keyHashSetter = g_2.a_2.g
                    // The key hash is rewritten only when inserting or when the remembered value
                    // differs from the current hash, so unchanged passes leave it alone.
                    if (composer.inserting() || composer.rememberedValue() != keyHash) {
                        NodeUpdates.setKeyHash(keyHash, composer, keyHash, keyHashSetter)
                    }
                    Updater.set(composer, g_2.a_2.d_5, materialized)
                    val screenContext = ScreenContexts.create(activity, navigator)
                    // Non-short-circuit or makes both changedInstance calls run and record their
                    // values every pass; with || a new navigator would leave the activity's slot
                    // unrecorded.
                    val invalid = composer.changedInstance(navigator) or composer.changedInstance(activity)
                    var onAction = composer.rememberedValue()
                    // The action is rebuilt only when navigator or activity is a new instance or
                    // the slot is still empty, so the screen keeps the same callback object across
                    // recompositions.
                    if (invalid || onAction === Composer.Empty) {
                        onAction = ProgramDetailsAction(0, navigator, activity)
                        composer.updateRememberedValue(onAction)
                    }
                    ProgramDetailsScreen.render(navigator, screenContext, onAction as () -> Any?, composer, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            3 -> {
                val screenContext = first as ScreenContext
                val state = second as DetailsState
                val composer = p1 as Composer
                DetailsScreen.render(screenContext, state, composer, RecomposeFlags.updateChangedFlags(1))
                Unit
            }

            4 -> {
                val navigator = first as HostNavigator
                val activity = second as ActivationJourneyActivity
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    SystemBarsEffect.update(0, 15, composer, false, false)
                    JourneyScreen.render(navigator, ScreenContexts.create(activity, navigator), composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            5 -> {
                val modifier = first as Modifier
                val state = second as CardState
                val composer = p1 as Composer
                CardView.render(modifier, state, composer, RecomposeFlags.updateChangedFlags(65))
                Unit
            }

            6 -> {
                val navigator = first as HostNavigator
                val reportState = second as WeeklyReportState
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    WeeklyReportScreen.render(navigator, reportState, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            7 -> {
                val title = first as String
                val message = second as String
                val composer = p1 as Composer
                Banner.render(title, message, composer, RecomposeFlags.updateChangedFlags(7))
                Unit
            }

            8 -> {
                val state = first as WebContentState
                val viewModel = second as WebContentViewModel
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val modifier = SizeModifiers.fillMaxWidth(Modifier, 1.0f)
                    val contentUrl = state.contentUrl
                    val headers = state.requestHeaders
                    // hasContent needs a non-empty URL and non-empty headers: a null or "" URL
                    // gives false, a URL with null or empty headers gives false, and only both
                    // present give true.
                    val hasContent = contentUrl != null && contentUrl.length != 0 &&
                        !state.requestHeaders.isNullOrEmpty()
                    // The three callbacks each read their own remembered slot in this fixed order;
                    // slots are positional, so reordering or dropping one would hand a value of
                    // the wrong type to the next cast. Each callback is rebuilt only when
                    // viewModel is a new instance.
                    val firstChanged = composer.changedInstance(viewModel)
                    var firstAction = composer.rememberedValue()
                    if (firstChanged || firstAction === Composer.Empty) {
                        firstAction = BoundAction(viewModel, 8)
                        composer.updateRememberedValue(firstAction)
                    }
                    val onFirstAction = firstAction as () -> Any?
                    val secondChanged = composer.changedInstance(viewModel)
                    var secondAction = composer.rememberedValue()
                    if (secondChanged || secondAction === Composer.Empty) {
                        secondAction = BoundHandler(viewModel, 8)
                        composer.updateRememberedValue(secondAction)
                    }
                    val onSecondAction = secondAction as () -> Any?
                    val consumerChanged = composer.changedInstance(viewModel)
                    var consumer = composer.rememberedValue()
                    if (consumerChanged || consumer === Composer.Empty) {
                        consumer = BoundConsumer(viewModel, 1)
                        composer.updateRememberedValue(consumer)
                    }
                    WebContent.render(
                        modifier,
                        contentUrl,
                        headers,
                        hasContent,
                        onFirstAction,
                        onSecondAction,
                        consumer as (Any?) -> Any?,
                        composer,
                        6
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            else -> {
                // The fallback serves every kind other than 0 through 8 and casts second to a
                // three-argument content function.
                val entry = first as Entry
                val content = second as (Any?, Any?, Any?) -> Any?
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    EntryList.render(entry, content, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
