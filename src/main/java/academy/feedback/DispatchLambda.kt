/*
 * Bundles six small callbacks behind one Function2 class. A constructor stores a kind and one
 * captured value, and invoke casts that value and its arguments according to kind. Five kinds
 * compose content with the first argument as the Composer, and kind 3 is a character search. Only
 * kind 3 returns something other than Unit.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package academy.feedback

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.button.ActionButton
import com.talratix.guarda.login.ui.authentication.pin.PinCodeAuthenticationFragment
import com.talratix.guarda.profile.ui.programsummary.ProgramSummaryActivity
import app.ui.dimens11.Dimens
import footer.FooterState
import recompose.changedFlags
import screens.ScreenState
import screens.StateContent

/** Runs one of several captured actions, chosen by [kind]. */
class DispatchLambda : Function2<Any?, Any?, Any?> {
    private val kind: Int
    private val captured: Any?

    // The arity argument is not used.
    constructor(arity: Int, kind: Int, captured: Any?) {
        this.kind = kind
        this.captured = captured
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        // Kinds 0 to 4 have their own branch; 5 and any other value fall to the
        // PinCodeAuthenticationFragment branch.
        when (kind) {
            0 -> {
                val onClose = captured as () -> Unit
                val composer = first as Composer
                FeedbackHint(onClose, composer, changedFlags(1))
                return Unit
            }
            1 -> {
                val state = captured as FooterState
                val composer = first as Composer
                val changed = second as Int
                // With one flag pair the mask is 3: changed = 2 lets the composer skip, other
                // values run the body.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val onClick = state.onClick
                    if (onClick != null) {
                        // Different replace-group keys make the button and its absence distinct
                        // content; the single endReplaceGroup below closes whichever group was
                        // opened.
                        composer.startReplaceGroup(644065965)
                        val topSpacing = Dimens.topSpacing
                        val modifier = Modifier.padding(top = topSpacing)
                        val isLoading = state.isLoading
                        val title = state.title
                        // A null title or subtitle shows as an empty string; only a null onClick
                        // hides the button.
                        val text = title ?: ""
                        val subtitle = state.subtitle
                        ActionButton(
                            modifier, false, isLoading, text, null, subtitle ?: "", 0.0f, false, 0, 0L, null,
                            null, null, onClick, state.onSecondaryClick, composer, 0, 0, 8146
                        )
                    } else {
                        composer.startReplaceGroup(643501579)
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val activity = captured as ProgramSummaryActivity
                val composer = first as Composer
                activity.ScreenContent(composer, changedFlags(1))
                return Unit
            }
            3 -> {
                val chars = captured as CharArray
                val sequence = first as CharSequence
                val startIndex = second as Int
                val index = sequence.indexOfAny(chars, startIndex, false)
                // Pairs the match position with length 1; e.g. chars '-' in "a-b" from index 0
                // gives (1, 1), and no match from startIndex onward gives null.
                return if (index < 0) null else index to 1
            }
            4 -> {
                val state = captured as ScreenState
                val composer = first as Composer
                StateContent(state, composer, changedFlags(1))
                return Unit
            }
            else -> {
                val fragment = captured as PinCodeAuthenticationFragment
                val composer = first as Composer
                fragment.ScreenContent(composer, changedFlags(1))
                return Unit
            }
        }
    }

    constructor(captured: Any?, kind: Int) {
        this.kind = kind
        this.captured = captured
    }
}
