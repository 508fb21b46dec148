/*
 * Packs many one-argument callbacks into one class. The type number given at construction picks
 * the case, and each case casts the captured value and the argument to what it needs, so a
 * mismatched pairing fails at the cast. Results differ per case, such as Unit, true, a copied
 * state, a built question or the consumed scroll amount.
 */
package recoverpassword

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.lifecycle.viewModelScope
import com.talratix.guarda.testimonial.ui.navigation.TestimonialOrigin
import app.ui.composables.CustomClickableTextState
import app.game.model.GameUiState
import game.Page
import kotlinx.coroutines.launch
import profile.HealthProfile
import purchase.PurchaseViewModel
import questions.AnswerOptions
import questions.QuestionFactory
import app.testimonial.form.TestimonialUiState
import app.testimonial.form.TestimonialViewModel
import kotlin.math.abs
import kotlin.math.roundToLong

class SwitchFunction(
    private val value: Any?,
    private val type: Int
) : Function1<Any?, Any?> {

    override operator fun invoke(p1: Any?): Any? = when (type) {
        0 -> {

            // Keyboard action callback
            (value as Function0<Unit>).invoke()
        }

        1 -> {
            // Replaces the substituted text of the text node and invalidates it
            val node = value as M0.u_2
            // The new text is compared with the stored substitution; an unchanged text skips the
            // update but still reaches the invalidation calls below.
            val text = (p1 as androidx.compose.ui.text.b_2).d
            val substitution = node.H
            if (substitution != null) {
                if (text != substitution.b) {
                    substitution.b = text
                    val layoutCache = substitution.d
                    // The cache inputs are refreshed from the node's current settings, so style
                    // changes are picked up together with the text.
                    if (layoutCache != null) {
                        val style = node.d
                        val fontFamilyResolver = node.e
                        val overflow = node.g
                        val softWrap = node.r
                        val maxLines = node.s
                        val minLines = node.x
                        layoutCache.a = text
                        layoutCache.b = style
                        layoutCache.c = fontFamilyResolver
                        layoutCache.d = overflow
                        layoutCache.e = softWrap
                        layoutCache.f = maxLines
                        layoutCache.g = minLines
                        // Infix calls run left to right, so s is shifted two bits and then ORed
                        // with 2; for s = 1 this gives 6.
                        layoutCache.s = layoutCache.s shl 2 or 2L
                        layoutCache.c()
                    }
                }
            } else {
                // Without a substitution, a new one is created with a fresh layout cache built
                // from the same node settings and attached to the node.
                val newSubstitution = M0.u_2.a_2(node.a, text)
                val layoutCache = M0.g_2(text, node.d, node.e, node.g, node.r, node.s, node.x)
                layoutCache.d(node.L1().i)
                newSubstitution.d = layoutCache
                node.H = newSubstitution
            }
            androidx.compose.ui.node.k_2.f(node).Q()
            androidx.compose.ui.node.k_2.f(node).P()
            androidx.compose.ui.node.s_2.a(node)
            true
        }

        2 -> {

            //Testimonial Content
            val testimonialViewModel = (value as TestimonialViewModel)
            val testimonialUiState = p1 as TestimonialUiState
            val isFromProfile = testimonialViewModel.origin == TestimonialOrigin.PROFILE
            // The checkbox item is read from the view model's current state, not from p1, and its
            // links become one entry from linkKey to the stored link value.
            val customClickableTextState = (testimonialViewModel.state.value as TestimonialUiState).checkBoxItem
            val str = testimonialViewModel.linkKey
            val s3 = testimonialViewModel.appSharedPreferences.linkValue
            testimonialUiState.copy(
                checkBoxItem = customClickableTextState.copy(links = mapOf(str to s3)),
                isFromProfile = isFromProfile
            )
        }

        3 -> {
            // Stores the measured height
            val heightState = value as MutableFloatState
            val coordinates = p1 as LayoutCoordinates
            // Masking with 0xffffffff keeps only the low 32 bits before the Int conversion; a
            // packed value of (5 shl 32) + 48 passes 48 to o.
            heightState.o((coordinates.a() and 0xffffffffL).toInt())
            Unit
        }

        4 -> {
            val healthProfile = value as HealthProfile
            val details = healthProfile.details
            val answer = QuestionFactory.answerFrom(details?.isHighRiskPregnancy)
            QuestionFactory.buildQuestion(
                "ppregnanthighrisk",
                "qpregnanthighrisk",
                "question_high_risk_pregnancy",
                QuestionFactory.questionType,
                answer,
                listOf(listOf(AnswerOptions.tertiary, AnswerOptions.secondary)),
                listOf(listOf(AnswerOptions.primary))
            )
        }

        5 -> {
            val purchaseViewModel = value as PurchaseViewModel
            // The flag is cleared in a coroutine on the view model's scope, so the callback
            // returns Unit without waiting for it.
            purchaseViewModel.viewModelScope.launch { purchaseViewModel.setLoading(false) }
            Unit
        }

        // Same low-32-bit masking as case 3, applied to the argument's a field.
        6 -> {
            (value as MutableIntState).e(((p1 as a2.l_2).a and 0xffffffffL).toInt())
            Unit
        }

        7 -> {
            val page = value as Page
            val gameUiState = p1 as GameUiState

            gameUiState.copy(page = page)
        }

        8 -> {
            val value2 = value as CustomClickableTextState
            value2.setChecked(p1 as Boolean)
            value2.refresh()
            Unit
        }

        9 -> {
            x0.W_2(value as x0.U_2)
        }

        else -> {
            // Pager scroll: applies the delta and returns the consumed part
            val pagerState = value as PagerState
            val delta = p1 as Float
            var consumed = delta
            val currentPosition = Gi.y_2.d(pagerState)
            // The delta is added to the remainder kept in i and rounded, and the leftover fraction
            // is stored back, so small deltas add up across calls. Example: a remainder of 0.3 and
            // a delta of 1.4 give 1.7, which rounds to 2 and leaves -0.3.
            val accumulated = pagerState.i + delta
            val roundedDelta = accumulated.roundToLong()
            pagerState.i = accumulated - roundedDelta
            // Deltas under 0.0001 in magnitude skip the move and are returned whole as consumed,
            // although the remainder has already been updated.
            if (!(abs(delta) < 0.0001f)) {
                val targetPosition = currentPosition + roundedDelta
                // The target is clamped to the range h to g. Example: position 100, rounded delta
                // 30 and g of 110 give scrolled 10, and since clamping applied, 10 is returned as
                // consumed rather than the delta.
                val coercedPosition = targetPosition.coerceIn(pagerState.h, pagerState.g)
                val wasCoerced = targetPosition != coercedPosition
                val scrolled = coercedPosition - currentPosition
                val scrolledFloat = scrolled.toFloat()
                pagerState.j = scrolledFloat
                if (abs(scrolled) != 0L) {
                    pagerState.I.value = scrolledFloat > 0.0f
                    pagerState.J.value = scrolledFloat < 0.0f
                }
                val layoutInfo = pagerState.p.value as y0.A_2
                val scrolledPixels = scrolled.toInt()
                var shiftedLayout: y0.A_2? = null
                // The layout is shifted by the negative of the scrolled pixels; when b is set it
                // must shift as well, otherwise neither shift is applied.
                val shifted = layoutInfo.j(-scrolledPixels)
                if (shifted != null) {
                    val approachLayout = pagerState.b
                    if (approachLayout != null) {
                        val shiftedApproach = approachLayout.j(-scrolledPixels)
                        if (shiftedApproach != null) {
                            pagerState.b = shiftedApproach
                            shiftedLayout = shifted
                        }
                    } else {
                        shiftedLayout = shifted
                    }
                }
                if (shiftedLayout != null) {
                    pagerState.h(shiftedLayout, pagerState.a, true)
                    pagerState.E.value = Unit
                } else {
                    // Without a shifted layout, scrolled pixels divided by q, or 0 when q is zero,
                    // are added to the offset fraction, and h is called on A's value when it is
                    // present.
                    val scrollPosition: y0.D_2 = pagerState.d
                    val positionOwner = scrollPosition.a
                    val offsetFraction: S0.m1_2 = scrollPosition.c
                    val fractionDelta = if (positionOwner.q() != 0) scrolledPixels.toFloat() / positionOwner.q() else 0.0f
                    offsetFraction.o(offsetFraction.d() + fractionDelta)
                    val remeasurement = pagerState.A.value as androidx.compose.ui.layout.v0_2?
                    remeasurement?.h()
                }
                consumed = (if (wasCoerced) scrolled else delta).toFloat()
            }
            consumed
        }
    }
}
