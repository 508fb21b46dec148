package app.ui.button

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
     * first, second and third are cast according to kind. Kind 0 expects Int?, ShapedTextStyle and
     * String; any other kind expects TrainerPickingUiState, the pager state and
     * TrainerPickingViewModel. A kind that doesn't match its arguments throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                val icon = first as Int?
                val style = second as ShapedTextStyle
                val text = third as String
                val rowScope = p1 as t0.A0_2
                val composer = p2 as S0.o
                val changed = p3 as Int
                if (composer.r(changed and 1, (changed and 0x11) != 16)) {
                    val textColor = color
                    // With no icon only the text is emitted. Each branch opens P with its own key,
                    // so the single composer.I() after the if/else closes whichever one was
                    // opened.
                    if (icon != null) {
                        composer.P(644065965)
                        val iconId: Int = icon
                        val textMeasurer = androidx.compose.ui.text.P_2.a(composer)
                        val density = composer.N(E1.G0_2.h_4) as a2.c_2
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
                        val modifierCompanion = h1.k_2.a_2.a
                        val iconModifier = t0.E0_2.n(modifierCompanion, iconSize)
                        androidx.compose.material.J0_2.a(
                            J1.d_2.a(iconId, composer, 0),
                            null,
                            iconModifier,
                            textColor,
                            composer,
                            48, 0
                        )
                        // Fixed gap of Dimens.sizeEight between the icon and the text.
                        emitLayoutNode(composer, t0.E0_2.r(modifierCompanion, Dimens.sizeEight))
                    } else {
                        composer.P(643501579)
                    }
                    composer.I()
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
                    composer.H()
                }
            }

            else -> {
                val uiState = first as TrainerPickingUiState
                val pagerState = second as y0.K_2
                val viewModel = third as TrainerPickingViewModel
                val boxScope = p1 as t0.q_2
                val composer = p2 as S0.o
                var changed = p3 as Int
                // When bits 1–2 of changed (mask 6) are zero, the caller gave no state for
                // boxScope, so it is compared here: 4 means changed, 2 means same.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.O(boxScope)) 4 else 2)
                }
                if (composer.r(changed and 1, (changed and 0x13) != 18)) {
                    val parentHeight = boxScope.h()
                    val heightChanged = composer.d(parentHeight)
                    var heights = composer.z()
                    val empty = S0.o.a_2.a
                    // Heights are recomputed only when parentHeight changed or nothing has been
                    // stored yet (the slot is still empty).
                    if (heightChanged || heights === empty) {
                        // The card takes 22% of the parent and the pager the rest. For example, a
                        // parent of 800 gives a card of 176 and a pager of 624.
                        val cardHeight = 0.22F * parentHeight
                        val pagerHeight = parentHeight - cardHeight
                        heights = Pair(a2.f_2(cardHeight), a2.f_2(pagerHeight))
                        composer.s(heights)
                    }
                    val heightPair = heights as Pair<*, *>
                    val trainerCardHeight = (heightPair.first as a2.f_2).a
                    val trainerPagerHeight = (heightPair.second as a2.f_2).a
                    val selectedIndex = uiState.selectedIndex
                    val availableTrainers = uiState.trainers
                    val effectInputsChanged = composer.O(pagerState) or composer.C(uiState) or composer.C(viewModel)
                    var scrollEffect = composer.z()
                    // The continuation captures pagerState, uiState and viewModel, so it is
                    // rebuilt when any of them changes.
                    if (effectInputsChanged || scrollEffect === empty) {
                        scrollEffect = TrainerPageScrollContinuation(pagerState, uiState, viewModel, null)
                        composer.s(scrollEffect)
                    }
                    S0.X_2.d(composer, scrollEffect as Function2<Any?, Any?, Any?>, selectedIndex)
                    val modifierCompanion = h1.k_2.a_2.a
                    y0.u_2.a(
                        pagerState,
                        t0.E0_2.f(modifierCompanion, trainerPagerHeight),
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
                    // The card uses the 22% share computed above, while the pager gets the
                    // remaining 78%.
                    val trainerCardBottom = t0.E0_2.f(modifierCompanion, trainerCardHeight)
                    val fullWeight = 1.0F
                    val fullWidthCard = t0.E0_2.e(trainerCardBottom, 1.0F)
                    // The offset block captures boxScope and trainerCardHeight. It is rebuilt when
                    // boxScope was marked 4 in bits 1–3 or when the height changed.
                    val offsetChanged = ((changed and 0xe) == 4) or composer.d(trainerCardHeight)
                    var offsetBlock = composer.z()
                    if (offsetChanged || offsetBlock === empty) {
                        offsetBlock = TrainerOffsetModifier(boxScope, trainerCardHeight)
                        composer.s(offsetBlock)
                    }
                    val offsetCard = t0.i0_2.c(fullWidthCard, offsetBlock as Function1<Any?, Any?>)
                    val defaultShape = androidx.compose.ui.graphics.e_2.a
                    val trainerCard = t0.q0_2.j(
                        n0.n_2.c(offsetCard, color, defaultShape),
                        0.0F, 0.0F, 0.0F, Dimens.bottomPadding, 7
                    )
                    val measurePolicy = androidx.compose.foundation.layout.b_2.a(
                        androidx.compose.foundation.layout.a_2.c,
                        h1.e_2.a_2.n, composer, 48
                    )
                    val compositeKeyHash = composer.m().hashCode()
                    val localMap = composer.p()
                    val materializedModifier = h1.j_2.c(composer, trainerCard)
                    val nodeFactory = androidx.compose.ui.node.g_2.a_2.b_6
                    if (composer.l() == null) {
                        D.a_2.i()
                    }
                    composer.F()
                    if (composer.h()) {
                        composer.G(nodeFactory)
                    } else {
                        composer.q()
                    }
                    S0.F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.f_4, measurePolicy)
                    S0.F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.e_4, localMap)
                    val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.g
                    if (composer.h() || composer.z() != compositeKeyHash) {
                        applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    S0.F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.d_5, materializedModifier)
                    // Arrows only make sense with at least two trainers to page between.
                    if (availableTrainers.size > 1) {
                        composer.P(1819227636)
                        if (!(1.0F > 0.0)) {
                            u0.a_2.a("invalid weight; must be greater than zero")
                        }
                        val weightModifier = t0.c0_2(if (1.0F > Float.MAX_VALUE) Float.MAX_VALUE else fullWeight, true)
                        // Both pager callbacks capture viewModel and pagerState, so each is
                        // rebuilt when either changes.
                        val previousChanged = composer.C(viewModel) or composer.O(pagerState)
                        var onPrevious = composer.z()
                        if (previousChanged || onPrevious === empty) {
                            onPrevious = TrainerAccessor(7, viewModel, pagerState)
                            composer.s(onPrevious)
                        }
                        val previousAction = onPrevious as () -> Unit
                        val nextChanged = composer.C(viewModel) or composer.O(pagerState)
                        var onNext = composer.z()
                        if (nextChanged || onNext === empty) {
                            onNext = TrainerPagerAction(5, viewModel, pagerState)
                            composer.s(onNext)
                        }
                        PagerArrows(weightModifier, pagerState, previousAction, onNext as () -> Unit, composer, 0)
                        composer.I()
                    } else {
                        // With zero or one trainer, a node with the same weight modifier takes the
                        // arrows' place.
                        composer.P(1819576324)
                        if (!(1.0F > 0.0)) {
                            u0.a_2.a("invalid weight; must be greater than zero")
                        }
                        emitLayoutNode(composer, t0.c0_2(if (1.0F > Float.MAX_VALUE) Float.MAX_VALUE else fullWeight, true))
                        composer.I()
                    }
                    // TrainButton needs a selected trainer, so it is skipped for an empty list.
                    // The else branch only opens P so that the shared composer.I() below stays
                    // paired.
                    if (!availableTrainers.isEmpty()) {
                        composer.P(-1977844983)
                        val isSwitchingToActiveTrainer = uiState.isSwitchingToActiveTrainer
                        val trainerList = uiState.trainers
                        val stateChanged = composer.C(uiState)
                        var selectedTrainer = composer.z()
                        // The reference is bound to this uiState instance, so a new uiState needs
                        // a new reference.
                        if (stateChanged || selectedTrainer === empty) {
                            val reference = uiState::selectedTrainer
                            composer.s(reference)
                            selectedTrainer = reference
                        }
                        val selectedTrainerFunction = selectedTrainer as KFunction1<Int, PersonalTrainer>
                        val viewModelChanged = composer.C(viewModel)
                        var onSelectTrainer = composer.z()
                        // Bound to this viewModel, so it is rebuilt only when the viewModel
                        // changes.
                        if (viewModelChanged || onSelectTrainer === empty) {
                            val reference = viewModel::onSelectTrainer
                            composer.s(reference)
                            onSelectTrainer = reference
                        }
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
                        composer.P(-1978103678)
                    }
                    composer.I()
                    composer.t()
                } else {
                    composer.H()
                }
            }
        }
    }
}
