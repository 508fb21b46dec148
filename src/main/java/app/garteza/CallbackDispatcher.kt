/*
 * Runs one of several unrelated one-argument callbacks, picked by the integer id fixed at
 * construction. Both the stored editorState and the argument p0 are cast to whatever types that
 * id's branch expects, so a mismatched id, receiver or argument throws ClassCastException only
 * when the callback is invoked. Most branches return Unit. Branch 3 returns a Boolean, branch 5
 * returns the created open helper and branch 7 returns a new AcademyUiState. Any id outside 0 to 7
 * falls through to the journal-cache branch.
 */
package app.garteza

import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.room.DatabaseConfiguration
import androidx.room.RoomDatabase
import academy.ui2.AcademyUiState
import academy.ui2.AcademyViewModel
import app.cache.JournalDiskCache
import app.textfield.TextFieldValidationState
import storage.sharedpreferences.ext.isActive
import java.util.UUID

/**
 * The same instance can be passed wherever a (Any) -> Any? function is expected, with editorState
 * acting as the captured value.
 */
class CallbackDispatcher(private val editorState: Any, private val id: Int) : Function1<Any, Any?> {
    override fun invoke(p0: Any): Any? =
        when (this.id) {
            0 -> {
                val viewModel = this.editorState as GarteZaViewModel
                // The UUID argument identifies the animation to open and is wrapped in an event
                // for the view model.
                viewModel.onEvent(ExecutionEvent.OpenAnimation(p0 as UUID))
                Unit
            }
            1 -> {
                val validationState = this.editorState as TextFieldValidationState
                validationState.onValueChange(p0 as String)
                Unit
            }
            2 -> {
                val height = this.editorState as MutableIntState
                val result = p0 as TextLayoutResult
                // Only the laid-out height in pixels is kept, and it overwrites any earlier value.
                height.intValue = result.size.height
                Unit
            }
            3 -> {
                val node = this.editorState as TextAnnotatedStringNode
                val textLayoutResult = p0 as MutableList<TextLayoutResult>
                // There is no cached layout before the node has been measured, and in that case
                // nothing is appended to the caller's list.
                val inputLayout = node.layoutCache.layoutOrNull
                val layout: TextLayoutResult?
                if (inputLayout != null) {
                    // The cached multiParagraph and size are reused unchanged, so only the style
                    // differs from the cached result and no new measurement is made.
                    val input = inputLayout.layoutInput
                    // same layout, restyled with the override colour
                    layout = TextLayoutResult(
                        TextLayoutInput(
                            input.text,
                            node.style.merge(color = node.overrideColor?.invoke() ?: Color.Unspecified),
                            input.placeholders,
                            input.maxLines,
                            input.softWrap,
                            input.overflow,
                            input.density,
                            input.layoutDirection,
                            input.fontFamilyResolver,
                            input.constraints,
                        ),
                        inputLayout.multiParagraph,
                        inputLayout.size,
                    )
                    // The caller supplies this list and collects the result from it.
                    textLayoutResult.add(layout)
                } else {
                    layout = null
                }
                // This is true only when a layout was appended, which tells the caller whether the
                // list received a result.
                layout != null
            }
            4 -> {
                val state = this.editorState as MutableState<Boolean>
                state.value = p0 as Boolean
                Unit
            }
            // This returns the open helper built from the given configuration instead of Unit.
            5 -> (this.editorState as RoomDatabase).createOpenHelper(p0 as DatabaseConfiguration)
            6 -> {
                val callback = this.editorState as (String) -> Unit
                callback(p0 as String)
                Unit
            }
            7 -> {
                val viewModel = this.editorState as AcademyViewModel
                val state = p0 as AcademyUiState
                // Locking is the inverse of membership activity, so an inactive member gives
                // isLocked = true.
                state.copy(isLocked = !viewModel.member.isActive())
            }
            else -> {
                // Every id other than 0 to 7 lands here and sets the journal error flag.
                val cache = this.editorState as JournalDiskCache
                cache.hasJournalErrors = true
                Unit
            }
        }
}
