/*
 * Runs one of nine branches chosen by arity, casting owner and the two arguments to the types that
 * branch needs. Seven branches compose content with comp1 as the Composer, one passes an Int and a
 * chip toggle to a callback held in owner, and the default branch computes a packed offset. Types
 * that don't match throw ClassCastException.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import motion2.j_2
import motion2.l_2
import androidx.compose.ui.unit.LayoutDirection
import app.chip.ChipToggle
import app.chip.QuestionnaireChipToggle
import app.game.components.SignalStrengthIndicator
import app.learnmore.LearnMoreSection
import app.workout.feedback.FeedbackActionBar
import app.workout.feedback.MoveFeedbackViewModel
import com.talratix.guarda.ai.chat.ui.monalisa.MonaLisaActivity
import com.talratix.guarda.domain.sensor.SignalStrength
import com.talratix.guarda.kit.delivery.ui.details.translucent.BelreVelDetailsTranslucentActivity
import com.talratix.guarda.workout.result.ui.WorkoutResultActivity
import items.ItemState
import items.ui.ItemContent
import treatment.ui.LearnMoreContent

// Several two-argument lambdas in one class; [arity] selects which one runs.
class ScreenContent(private val owner: Any?, private val arity: Int) : (Any?, Any?) -> Any? {

    /**
     * The first argument is dropped, and the other two reach the primary constructor in swapped
     * order.
     */
    constructor(@Suppress("UNUSED_PARAMETER") ignored: Int, arity: Int, owner: Any?) : this(owner, arity)

    /**
     * Returns Unit for arities 0 to 7 and a j_2 for every other value, negatives included.
     */
    override fun invoke(comp1: Any?, comp2: Any?): Any? {
        when (arity) {
            // Branches 0, 1 and 5 call the owner's Content with comp1 as the Composer and don't
            // read comp2.
            0 -> with (owner as WorkoutResultActivity) {
                Content(comp1 as Composer, updateChangedFlags(1))
            }

            1 -> with (owner as BelreVelDetailsTranslucentActivity) {
                Content(comp1 as Composer, updateChangedFlags(1))
            }

            2 -> with (owner as MoveFeedbackViewModel) {
                val composer = comp1 as Composer
                // This is the only composing branch that reads comp2, as the changed bitmask.
                val changed = comp2 as Int
                // Bit 0 and bits 0–1 of changed decide whether the body runs; otherwise
                // composer.skipToGroupEnd() runs instead.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // invalid is true when the owner differs from the value the composer stored at
                    // this slot.
                    val invalid = composer.changed(this)
                    var onSkip = composer.rememberedValue()
                    // The skipFeedback reference is created and stored only when invalid is true
                    // or the stored value is Composer.Empty. Otherwise the stored one is reused.
                    if (invalid || onSkip === Composer.Empty) {
                        val reference = this::skipFeedback
                        composer.updateRememberedValue(reference)
                        onSkip = reference
                    }
                    FeedbackActionBar(onSkip as () -> Unit, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            3 -> with (owner as SignalStrength) {
                val view = owner as SignalStrength
                val signal = comp1 as Composer
                SignalStrengthIndicator(view, signal, updateChangedFlags(1))
            }

            4 -> {
                // Here comp1 is an Int, not a Composer, and comp2 must be a
                // QuestionnaireChipToggle to pass both casts.
                val onToggle = owner as (Int, QuestionnaireChipToggle) -> Unit
                val toggle = comp2 as ChipToggle
                onToggle(comp1 as Int, toggle as QuestionnaireChipToggle)
            }

            5 -> with (owner as MonaLisaActivity) {
                Content(comp1 as Composer, updateChangedFlags(1))
            }

            6 -> with (owner as ItemState) {
                ItemContent(this, comp1 as Composer, updateChangedFlags(1))
            }

            7 -> with (owner as LearnMoreSection) {
                LearnMoreContent(this, comp1 as Composer, updateChangedFlags(1))
            }

            else -> {
                val alignment = owner as Alignment.b_2
                val size = comp1 as l_2
                val direction = comp2 as LayoutDirection
                // size.a shifted right 32 bits gives its high half as the second argument. The Int
                // that comes back is moved into the high 32 bits and the low 32 bits stay zero, so
                // a return of 7 yields 30064771072.
                val offset = alignment.a(0, (size.a shr 32).toInt(), direction).toLong() shl 32 or (0L and 0xFFFFFFFFL)
                return j_2(offset)
            }
        }

        // Branches 0 to 7 end here; the default branch has already returned.
        return Unit
    }
}
