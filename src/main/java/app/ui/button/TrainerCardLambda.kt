/*
 * Emits two composable bodies in Compose's lower-level calling form, with kind deciding what
 * first, second and third hold and how p1..p3 are cast. Kind 0 emits a button label: an optional
 * icon sized to the measured text line, a gap, then the text, all in color. Any other kind splits
 * the box height between a card and a pager and passes on a scroll continuation and the pager
 * content. It then emits a card node in color holding arrows or a weighted node, plus the train
 * button when trainers exist. Each remembered value is rebuilt only when its inputs changed or its
 * slot is Composer.Empty.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.button

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import app.enrollment.ui3.TrainerAccessor
import app.callbacks.TrainerPagerAction
import styling.ShapedTextStyle
import app.compose.applyCompositeKeyHash
import trainer2.PersonalTrainer
import app.enrollment.ui3.PagerArrows
import app.enrollment.ui3.TrainButton
import app.enrollment.ui3.TrainerOffsetModifier
import app.enrollment.ui3.TrainerPageContent
import app.enrollment.ui3.TrainerPageScrollContinuation
import app.enrollment.ui3.TrainerPickingUiState
import app.enrollment.ui3.TrainerPickingViewModel
import app.signup.emitLayoutNode
import app.ui.dimens11.Dimens
import kotlin.reflect.KFunction1

// kind 0: content of the primary button, any other kind: trainer picker content
class TrainerCardLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val color: Long,
    val kind: Int
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * p1 is the receiver scope, p2 the Composer and p3 the changed bitmask; all of them and the
     * captures arrive as Any?, so the casts throw ClassCastException if kind does not match what
     * was captured.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                val icon = first as Int?
                val style = second as ShapedTextStyle
                val text = third as String
                val rowScope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // Only (changed and 0x11) == 16 lets the composer skip, e.g. 16 or 48 may skip
                // while 0 or 17 always run; when skipped, skipToGroupEnd keeps what was composed
                // last time.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val textColor = color
                    // With no icon only the text is emitted. Each branch opens P with its own key,
                    // so the single composer.endReplaceGroup() after the if/else closes whichever one was
                    // opened.
                    if (icon != null) {
                        // Distinct keys keep icon and no-icon content in separate groups, so
                        // switching icon between null and an id replaces the group instead of
                        // matching old slots.
                        composer.startReplaceGroup(644065965)
                        val iconId: Int = icon
                        val textMeasurer = androidx.compose.ui.text.P_2.a(composer)
                        val density = composer.consume(E1.G0_2.h_4) as Density
                        val textStyle = style.textStyle
                        val constraints = a2.b_2.b(0, 0, 15)
                        val layoutDirection = textMeasurer.c
                        val measurerDensity = textMeasurer.b
                        val fontFamilyResolver = textMeasurer.a
                        // The icon is as tall as the measured text line
                        val iconSize = density.e1(
                            (androidx.compose.ui.text.O_2.a(
                                textMeasurer,
                                androidx.compose.ui.text.b_2(text),
                                textStyle,
                                constraints,
                                layoutDirection,
                                measurerDensity,
                                fontFamilyResolver,
                                32
                            ).c and 0xffffffffL).toInt()
                        )
                        val modifierCompanion = Modifier
                        val iconModifier = modifierCompanion.size(iconSize)
                        androidx.compose.material.J0_2.a(
                            J1.d_2.a(iconId, composer, 0),
                            null,
                            iconModifier,
                            textColor,
                            composer,
                            48, 0
                        )
                        // A node with width Dimens.sizeEight follows the icon, the same gap
                        // PrimaryButton leaves with its Spacer.
                        emitLayoutNode(composer, modifierCompanion.width(Dimens.sizeEight))
                    } else {
                        composer.startReplaceGroup(643501579)
                    }
                    composer.endReplaceGroup()
                    // The text is emitted after endReplaceGroup, outside both keyed groups, so it
                    // keeps its place in the slot table whether or not an icon is shown.
                    androidx.compose.material.n3_2.b(
                        text,
                        null,
                        textColor,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        style.textStyle,
                        composer,
                        0, 0,
                        65530
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                val uiState = first as TrainerPickingUiState
                val pagerState = second as PagerState
                val viewModel = third as TrainerPickingViewModel
                val boxScope = p1 as t0.q_2
                val composer = p2 as Composer
                var changed = p3 as Int
                // If the caller left bits 0b110 clear, boxScope's state is unknown, so it is
                // checked here and recorded as 4 for changed or 2 for same, e.g. changed 0 becomes
                // 2 for the same instance.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changedInstance(boxScope)) 4 else 2)
                }
                // Only (changed and 0x13) == 18 lets the composer skip: 18 (boxScope same plus bit
                // 0x10) may skip, while 20 (boxScope changed) always runs.
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    val parentHeight = boxScope.h()
                    val heightChanged = composer.changed(parentHeight)
                    var heights = composer.rememberedValue()
                    val empty = Composer.Empty
                    // The pair is rebuilt only when parentHeight differs from the last
                    // composition, or on first composition when the slot still holds
                    // Composer.Empty.
                    if (heightChanged || heights === empty) {
                        // The card takes 22% of parentHeight and the pager the remaining 78%, e.g.
                        // 800 gives a card of 176 and a pager of 624.
                        val cardHeight = 0.22F * parentHeight
                        val pagerHeight = parentHeight - cardHeight
                        heights = Pair(Dp(cardHeight), Dp(pagerHeight))
                        composer.updateRememberedValue(heights)
                    }
                    val heightPair = heights as Pair<*, *>
                    val trainerCardHeight = (heightPair.first as Dp).a
                    val trainerPagerHeight = (heightPair.second as Dp).a
                    val selectedIndex = uiState.selectedIndex
                    val availableTrainers = uiState.trainers
                    // Uses or instead of || so all three changed calls run every time; each reads
                    // and stores its own slot, and short-circuiting would skip some and shift the
                    // slots that follow.
                    val effectInputsChanged = composer.changedInstance(pagerState) or composer.changed(uiState) or composer.changed(viewModel)
                    var scrollEffect = composer.rememberedValue()
                    if (effectInputsChanged || scrollEffect === empty) {
                        // Rebuilt whenever pagerState, uiState or viewModel changes, so the stored
                        // continuation never holds an older instance of any of them.
                        scrollEffect = TrainerPageScrollContinuation(pagerState, uiState, viewModel, null)
                        composer.updateRememberedValue(scrollEffect)
                    }
                    S0.X_2.d(composer, scrollEffect as Function2<Any?, Any?, Any?>, selectedIndex)
                    val modifierCompanion = Modifier
                    // The pager receives pagerState, the remembered pager height and a
                    // TrainerPageContent built from uiState and viewModel, combined with a fixed
                    // key through a1.j_2.c.
                    y0.u_2.a(
                        pagerState,
                        modifierCompanion.height(trainerPagerHeight),
                        null,
                        null,
                        0,
                        0.0F,
                        null,
                        null,
                        true,
                        false,
                        null,
                        null,
                        null,
                        null,
                        a1.j_2.c(-589519935, TrainerPageContent(uiState, viewModel), composer),
                        composer,
                        100663296, 24576, 16124
                    )
                    // The card chain restarts from the Modifier companion, so the pager's height
                    // modifier does not carry over.
                    val trainerCardBottom = modifierCompanion.height(trainerCardHeight)
                    val fullWeight = 1.0F
                    val fullWidthCard = trainerCardBottom.fillMaxWidth(1.0F)
                    // (changed and 0xe) == 4 means boxScope was reported or found changed, e.g. 20
                    // and 0xe gives 4; then, or on a new card height, TrainerOffsetModifier is
                    // rebuilt for the current scope.
                    val offsetChanged = ((changed and 0xe) == 4) or composer.changed(trainerCardHeight)
                    var offsetBlock = composer.rememberedValue()
                    if (offsetChanged || offsetBlock === empty) {
                        offsetBlock = TrainerOffsetModifier(boxScope, trainerCardHeight)
                        composer.updateRememberedValue(offsetBlock)
                    }
                    val offsetCard = t0.i0_2.c(fullWidthCard, offsetBlock as Function1<Any?, Any?>)
                    val defaultShape = androidx.compose.ui.graphics.e_2.a
                    // background comes before padding, so the bottom padding area is painted in
                    // color as well.
                    val trainerCard = offsetCard.background(color, defaultShape).padding(bottom = Dimens.bottomPadding)
                    val measurePolicy = androidx.compose.foundation.layout.b_2.a(
                        Arrangement.Top,
                        Alignment.CenterHorizontally, composer, 48
                    )
                    // The key hash, composition locals and materialized modifier are read before
                    // the node is opened, then handed to S0.F1_2.c and applyCompositeKeyHash after
                    // it.
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = h1.j_2.c(composer, trainerCard)
                    val nodeFactory = androidx.compose.ui.node.g_2.a_2.b_6
                    if (composer.applier == null) {
                        D.a_2.i()
                    }
                    // On first insertion a node is created from nodeFactory; on recomposition the
                    // existing node is reused, and everything emitted until endNode becomes its
                    // content.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    S0.F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.f_4, measurePolicy)
                    S0.F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.e_4, localMap)
                    val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.g
                    // The hash is applied on insertion or when the slot holds a different value,
                    // so an unchanged hash is not applied again.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    S0.F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.d_5, materializedModifier)
                    // Two or more trainers get pager arrows; one or none get only a weighted
                    // layout node in their place, each branch under its own group key.
                    if (availableTrainers.size > 1) {
                        composer.startReplaceGroup(1819227636)
                        if (!(1.0F > 0.0)) {
                            u0.a_2.a("invalid weight; must be greater than zero")
                        }
                        val weightModifier = t0.c0_2(if (1.0F > Float.MAX_VALUE) Float.MAX_VALUE else fullWeight, true)
                        // The previous and next callbacks depend on the same viewModel and
                        // pagerState but occupy two slots read in this order, so their order must
                        // stay fixed.
                        val previousChanged = composer.changed(viewModel) or composer.changedInstance(pagerState)
                        var onPrevious = composer.rememberedValue()
                        if (previousChanged || onPrevious === empty) {
                            onPrevious = TrainerAccessor(7, viewModel, pagerState)
                            composer.updateRememberedValue(onPrevious)
                        }
                        val previousAction = onPrevious as () -> Unit
                        val nextChanged = composer.changed(viewModel) or composer.changedInstance(pagerState)
                        var onNext = composer.rememberedValue()
                        if (nextChanged || onNext === empty) {
                            onNext = TrainerPagerAction(5, viewModel, pagerState)
                            composer.updateRememberedValue(onNext)
                        }
                        PagerArrows(weightModifier, pagerState, previousAction, onNext as () -> Unit, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1819576324)
                        if (!(1.0F > 0.0)) {
                            u0.a_2.a("invalid weight; must be greater than zero")
                        }
                        emitLayoutNode(composer, t0.c0_2(if (1.0F > Float.MAX_VALUE) Float.MAX_VALUE else fullWeight, true))
                        composer.endReplaceGroup()
                    }
                    // TrainButton needs a selected trainer, so it is skipped for an empty list.
                    // The else branch only opens P so that the shared composer.endReplaceGroup() below stays
                    // paired.
                    if (!availableTrainers.isEmpty()) {
                        composer.startReplaceGroup(-1977844983)
                        val isSwitchingToActiveTrainer = uiState.isSwitchingToActiveTrainer
                        val trainerList = uiState.trainers
                        val stateChanged = composer.changed(uiState)
                        var selectedTrainer = composer.rememberedValue()
                        // The bound reference uiState::selectedTrainer is replaced whenever
                        // uiState changes, so TrainButton always calls into the current state
                        // object.
                        if (stateChanged || selectedTrainer === empty) {
                            val reference = uiState::selectedTrainer
                            composer.updateRememberedValue(reference)
                            selectedTrainer = reference
                        }
                        val selectedTrainerFunction = selectedTrainer as KFunction1<Int, PersonalTrainer>
                        val viewModelChanged = composer.changed(viewModel)
                        var onSelectTrainer = composer.rememberedValue()
                        if (viewModelChanged || onSelectTrainer === empty) {
                            // viewModel::onSelectTrainer is kept per viewModel, so the same
                            // reference object is passed as long as viewModel is unchanged.
                            val reference = viewModel::onSelectTrainer
                            composer.updateRememberedValue(reference)
                            onSelectTrainer = reference
                        }
                        // TrainButton receives the selection as a function from an Int to a
                        // PersonalTrainer, so it resolves the trainer itself rather than receiving
                        // one.
                        TrainButton(
                            isSwitchingToActiveTrainer,
                            trainerList,
                            pagerState,
                            selectedTrainerFunction,
                            onSelectTrainer as KFunction1<PersonalTrainer, Unit>,
                            composer,
                            0
                        )
                    } else {
                        composer.startReplaceGroup(-1978103678)
                    }
                    composer.endReplaceGroup()
                    // Closes the card node; the arrows or weighted node and the train button
                    // emitted since startReusableNode are its children.
                    composer.endNode()
                } else {
                    // When skipping is allowed, the previously composed pager and card are kept as
                    // they are.
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
