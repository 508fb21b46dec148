/*
 * A zero-argument function object whose mode picks one of six unrelated actions. Each action casts
 * first and second to the types it needs, so a mode paired with the wrong arguments fails with
 * ClassCastException when invoked. Modes 0, 3 and 4 write state or make calls and return Unit.
 * Mode 1 returns a rounded position, mode 2 builds a map from names to indexes, and any other mode
 * returns a string.
 */
package app.callbacks2

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.descriptors.Singleton
import app.geometry.OffsetRounding
import app.home.viewmodel.HomeViewModel
import app.serialization.json.AlternativeNames
import app.serialization.json.JsonFormat
import app.serialization.json.internal.JsonFormatException
import app.serialization.json.internal.NamingChecks
import app.state.MutableState2
import app.ui.compose4.NodeMeasurable
import motion2.IntOffsetUtils
import com.talratix.guarda.referral.program.logic.domain.ReferralType
import kotlinx.serialization.descriptors.SerialDescriptor
import modal.ModalComponentState
import pt.pelranor.algorithmsvision.exercise.machine.StateMachineListenerAdapter
import pt.pelranor.algorithmsvision.movementevents.IncorrectDirectionEvent

class DispatchingLambda3(
    val mode: Int,
    val first: Any?,
    val second: Any?,
) : Function0<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (mode) {
            0 -> {
                val newValue = first as TextFieldValue
                val state = second as MutableState2<TextFieldValue>
                // Assigns only when TextRange.Zero reports the b fields differ or the c fields differ.
                // Otherwise the state is left untouched and no write happens.
                if (!TextRange.b(newValue.b, state.value.b) || newValue.c != state.value.c) {
                    state.value = newValue
                }
                Unit
            }
            1 -> {
                val nodeCoordinatorLayoutScopeInstance = first as NodeMeasurable
                val positionProvider = second as () -> LayoutCoordinates
                // positionProvider is called again on every invoke, and the resulting position is
                // rounded before it is wrapped in IntOffsetUtils.
                IntOffsetUtils(OffsetRounding.round(nodeCoordinatorLayoutScopeInstance.positionOf(positionProvider())))
            }
            2 -> {
                val original = first as SerialDescriptor
                val module = second as JsonFormat
                // The LinkedHashMap maps each alternative name to the index of the element that
                // declared it, and keeps insertion order.
                val map = LinkedHashMap<String, Int>()
                val configuration = module.configuration
                NamingChecks.check(module, original)
                val count = original.elementsCount
                for (i in 0 until count) {
                    // singleOrNull takes at most one AlternativeNames annotation per element; an
                    // element with none or several adds no names.
                    val names = original.getElementAnnotations(i)
                        .filterIsInstance<AlternativeNames>()
                        .singleOrNull()
                        ?.names
                    if (names != null) {
                        for (name in names) {
                            val itemDescription = if (original.kind == Singleton.EnumKind) "enum value" else "property"
                            // A name that is already mapped aborts with JsonFormatException, even
                            // when the same element repeats it. For example, if element 2 declares
                            // 'id' after element 0 did, the message names elements 2 and 0.
                            if (map.containsKey(name)) {
                                val message = "The suggested name '" + name + "' for " + itemDescription + " " +
                                    original.getElementName(i) + " is already one of the names for " +
                                    itemDescription + " " + original.getElementName(map.getValue(name)) +
                                    " in " + original
                                throw JsonFormatException(message)
                            }
                            map[name] = i
                        }
                    }
                }
                // An empty result returns emptyMap() instead of the mutable map.
                if (map.isEmpty()) emptyMap<String, Int>() else map
            }
            3 -> {
                val state1 = first as ModalComponentState
                val onDismiss = second as Function0<*>
                // The modal is hidden before onDismiss runs, so the callback already sees it
                // invisible.
                state1.updateVisibility(false)
                onDismiss.invoke()
                Unit
            }
            4 -> {
                val viewModel = first as HomeViewModel
                val referralType = second as ReferralType
                viewModel.updateEvsaBex(referralType, false)
                viewModel.setFirstLaunchDone(false)
                Unit
            }
            else -> {
                // Encodes the event with stateFlow as the JSON encoder, using the event's
                // generated serializer, and prefixes the handler name.
                val adapter = first as StateMachineListenerAdapter
                val serializableExerciseData = second as IncorrectDirectionEvent
                val json = adapter.stateFlow
                "handleIncorrectDirectionEvent: " + json.encode(IncorrectDirectionEvent.serializer(), serializableExerciseData)
            }
        }
    }
}
