/*
 * Folds four unrelated single-argument actions into one class. Kind decides what each constructor
 * field and the invoke argument are cast to, so the field names fit only some kinds. Kinds 0 and 1
 * write Compose state, kind 2 builds a new ScreenState from the argument, and any other kind
 * passes main and detail content to k5.o.a for two route classes. Only kind 2 returns something
 * other than Unit, and a kind paired with mismatched field types fails with ClassCastException at
 * invoke time.
 */
package app.form

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import detail.DetailDestinationContent
import model.AnswerOption
import navigation.NavigationHandler
import routes.DetailRoute
import routes.MainDestinationContent
import routes.MainRoute
import screen.ScreenState
import selection.Selection
import viewmodels.DestinationViewModel

public class MultiActionCallback(
    private val floatState: Any,
    private val stateOption: Any,
    private val onChange: Any,
    private val labelText: Any,
    private val kind: Int
) : (Any?) -> Any? {

    override fun invoke(selected: Any?): Any? {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val sliderValue = floatState as MutableState<Float?>

                @Suppress("UNCHECKED_CAST")
                val activeState = stateOption as State<AnswerOption?>

                @Suppress("UNCHECKED_CAST")
                val state = onChange as (String, String) -> Unit

                val questionValue = labelText as String

                // The slider is written before activeState is read, so the reported value is
                // whatever activeState holds after the new position. If there is no active option,
                // nothing is reported.
                sliderValue.value = selected as Float?

                val answerOption = activeState.value

                if (answerOption != null) {
                    state(questionValue, answerOption.value)
                }
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                val advance = floatState as MutableState<Boolean>

                @Suppress("UNCHECKED_CAST")
                val activeState = stateOption as MutableState<List<*>>

                val onClick = onChange as List<*>

                @Suppress("UNCHECKED_CAST")
                val configState = labelText as MutableState<List<*>>

                val configs = selected as List<*>

                // Clears advance and swaps both lists: the onChange list goes to activeState and
                // the argument list goes to configState.
                advance.value = false
                activeState.value = onClick
                configState.value = configs
            }

            2 -> {
                val selection = floatState as Selection
                val entries = stateOption as ArrayList<*>
                val sections = onChange as List<*>
                val extras = labelText as List<*>

                val state = selected as ScreenState

                // selectionId is copied from the same selection, which keeps the two fields in
                // step. All other ScreenState fields keep the argument's values.
                return state.copy(
                    entries = entries,
                    selection = selection,
                    sections = sections,
                    selectionId = selection.id,
                    extras = extras
                )
            }

            else -> {
                val navController = floatState as i5.J_2

                @Suppress("UNCHECKED_CAST")
                val menuName = stateOption as () -> Unit

                val viewModel = onChange as DestinationViewModel
                val sink = labelText as NavigationHandler
                val addBackStack = selected as i5.H_2

                // Both content objects share menuName. The MainRoute entry is passed to k5.o.a
                // before the DetailRoute one, each as a ComposableLambda with its own fixed key
                // and otherwise empty or null arguments.
                val provider = MainDestinationContent(viewModel, navController, menuName)
                val componentName = ComposableLambda(
                    -1385638528, provider, true
                )
                k5.o.a(
                    addBackStack,
                    MainRoute::class,
                    emptyMap(),
                    emptyList(),
                    null,
                    null,
                    null,
                    null,
                    componentName
                )
                val userTypeHeader = DetailDestinationContent(menuName, sink)
                val factory = ComposableLambda(
                    574786671, userTypeHeader, true
                )
                k5.o.a(
                    addBackStack,
                    DetailRoute::class,
                    emptyMap(),
                    emptyList(),
                    null,
                    null,
                    null,
                    null,
                    factory
                )
            }
        }
        return Unit
    }
}
