/*
 * Puts several unrelated two-argument operations behind one function object, chosen by an integer
 * kind, and adds two reusable composable content lambdas. Each branch casts its Any? arguments to
 * the types it expects, so a mismatched argument throws ClassCastException.
 */
package app.ui.composables

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import app.ui.codeinput.CodeInputState
import app.ui.image.PlaceholderImage
import app.ui.image.PlaceholderSize
import kotlinx.coroutines.CopyableThreadContextElement
import kotlin.coroutines.CoroutineContext

/**
 * kind is fixed at construction. Any value other than 0, 3, 4 or 5 falls to the last branch.
 */
internal class SelectorLambda(
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        // Saves a checkbox field state into a map
        0 -> {
            // The SaverScope is cast but never used; each map value is read from the state
            // holder's current value.
            p1 as SaverScope
            val state = p2 as CheckboxFieldState
            mapOf(
                "key" to state.key.value,
                "text" to state.text.value,
                "isChecked" to state.isChecked.value,
                "isVisible" to state.isVisible.value,
                "isMandatory" to state.isMandatory.value,
                "hyperlinks" to state.hyperlinks.value,
                "errorType" to state.errorType.value,
            )
        }
        3 -> {
            p1 as String
            p2 as String
            Unit
        }
        // Saves a code input state into a map
        4 -> {
            p1 as SaverScope
            val state = p2 as CodeInputState
            mapOf(
                "text" to state.text.value,
                "isVisible" to state.isVisible.value,
                "errorType" to state.errorType.value,
                "codeLength" to state.codeLength,
            )
        }
        // Acts as a fold step over a coroutine context. Once any element seen is a
        // CopyableThreadContextElement, the accumulated flag stays true.
        5 -> {
            val found = p1 as Boolean
            val element = p2 as CoroutineContext.Element
            found || element is CopyableThreadContextElement<*>
        }
        else -> (p1 as t0.P0_2).d(p2 as Density)
    }

}

/**
 * Fills its slot with a large placeholder image.
 */
internal val placeholderContent: @Composable () -> Unit = {
    PlaceholderImage(
        modifier = Modifier.fillMaxSize(),
        size = PlaceholderSize.Large,
    )
}

/**
 * Emits no UI at all.
 */
internal val emptyContent: @Composable () -> Unit = {}
