/*
 * Acts as a Compose content lambda with two layouts, chosen by an integer kind that is fixed at
 * construction. The public constructors store their arguments in shared untyped fields, and invoke
 * casts them back according to kind. Kind 0 builds a remembered DemographicsRestrictionsAction
 * from the answer state, holder function and validation state, then hands it to
 * restrictionsQuestion. Kind 1 lays out a badge screen inside a BoxWithConstraints scope. That
 * screen has an optional Lottie animation and then a column with the CTA button, a spacer and
 * BadgeDetails, with spacing picked from the animate flag and the available width.
 */
package demographics

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.badges8.BadgeCtaButton
import app.badges8.BadgeDetails
import app.badges8.LottieBadgeAnimation
import app.ui.dimens11.Dimens
import app.textfield.TextFieldValidationState
import app.ui.answer.CustomQuestionAnswerState
import app.util.AppUtilsKt
import domain.badges.LastBadgeAchieved
import resetpassword.ActionLambda

/**
 * The constructor is private, so kind is only ever 0 or 1, and each kind's casts in invoke match
 * the types its public constructor accepted.
 */
class DemographicsLambda private constructor(
    private val kind: Int,
    private val animate: Boolean,
    private val state: Any?,
    private val holder: Any,
    private val callback: Any,
) : Function3<Any, Any, Any, Unit> {

    /**
     * Kind 0: the answer state is nullable here, but invoke unwraps it with !!, so it must be
     * non-null by the time the lambda runs.
     */
    constructor(
        state: CustomQuestionAnswerState?,
        callback: TextFieldValidationState,
        holder: Function2<*, *, *>,
        animate: Boolean,
    ) : this(0, animate, state, holder, callback)

    /**
     * Kind 1: holder is read as the flag that gates the voucher animation, and it is passed with
     * callback into the CTA button's ActionLambda.
     */
    constructor(
        animate: Boolean,
        state: LastBadgeAchieved,
        holder: MutableState<Boolean>,
        callback: Function0<Unit>,
    ) : this(1, animate, state, holder, callback)

    /**
     * Only kind 1 uses scope, and there it must be a BoxWithConstraintsScope; composer and flags
     * are not read.
     */
    override operator fun invoke(scope: Any, composer: Any, flags: Any) {
        when (kind) {
            0 -> {
                val customState = (state as CustomQuestionAnswerState?)!!
                val holderFn = holder as Function2<*, *, *>
                val validation = callback as TextFieldValidationState
                // Keyed on all three inputs, so a new action is built when any of them changes and
                // is reused across recompositions otherwise.
                val action = remember(customState, holderFn, validation) {
                    DemographicsRestrictionsAction(customState, holderFn, validation)
                }
                restrictionsQuestion(animate, customState, action)
            }
            else -> {
                val badge = state as LastBadgeAchieved
                val holderState = holder as MutableState<Boolean>
                val onClick = callback as Function0<Unit>
                val boxScope = scope as BoxWithConstraintsScope

                val scrollState = rememberScrollState()
                // Spacing above the CTA and below it depends on the mode and the available width.
                val padding: Pair<Dp, Dp> = when {
                    // The animate flag wins over width, so with animate true both gaps are
                    // compactSpacing even in a wide box. Width is checked only when animate is
                    // false, and it must be strictly greater than sizeTall, so a width equal to
                    // sizeTall falls through to the Dimens pair.
                    animate -> Pair(AppUtilsKt.compactSpacing, AppUtilsKt.compactSpacing)
                    boxScope.maxWidth > Dimens.sizeTall ->
                        Pair(AppUtilsKt.wideTopSpacing, AppUtilsKt.wideBottomSpacing)
                    else -> Pair(Dimens.sizeThirtyTwo, Dimens.sizeSixteen)
                }
                val top = padding.first
                val bottom = padding.second

                val animationUrl = badge.animationUrl
                if (animationUrl != null) {
                    // Shown only when the badge has an animation URL. The third argument is true
                    // only when the badge has a voucher and the holder flag is currently true, and
                    // reading holderState.value here makes this recompose when the flag changes.
                    LottieBadgeAnimation(
                        Modifier.fillMaxWidth(1.0F),
                        animationUrl,
                        badge.hasVoucher && (holderState.value as Boolean),
                    )
                }

                val fullWidth = Modifier.fillMaxWidth(1.0F)
                // In animate mode the column does not scroll; otherwise it scrolls with
                // scrollState, which is remembered above so the position survives recomposition.
                val columnModifier: Modifier =
                    if (!animate) fullWidth.verticalScroll(scrollState) else fullWidth

                Column(
                    modifier = columnModifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    val ctaModifier = Modifier.padding(top = top)
                    // The click handler is remembered with onClick as its only key, so a change of
                    // holderState does not rebuild it.
                    BadgeCtaButton(
                        ctaModifier,
                        badge.imageUrl,
                        badge.imageKey,
                        badge.hasVoucher,
                        badge.shouldAnimate,
                        remember(onClick) { ActionLambda(5, holderState, onClick) },
                    )
                    // The spacer supplies the bottom gap between the button and the details, while
                    // the top gap sits in the button's padding.
                    Spacer(modifier = Modifier.height(bottom))
                    BadgeDetails(badge, animate)
                }
            }
        }
    }
}
