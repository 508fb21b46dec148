/*
 * Dispatches on kind to one of eight handlers, each casting the untyped input to a different type.
 * The types are a constraint builder, a semantics scope, a string, a saved-state map, a map
 * describing a form text field, a content type registry, a Long, or a placement scope. Kinds 2 to
 * 4 return a newly built object and the rest return Unit. Negative kinds and kinds above 6 take
 * the last branch.
 */
package app.chat.modules

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.V_2
import app.ui.state2.SavedMapState
import builders.BuilderBlock
import com.talratix.guarda.common.ui.components.textfields.CustomFormTextFieldErrorType
import content.negotiation.ContentTypeRegistry
import content.negotiation.DefaultContentTypeMatcher
import content.negotiation.JsonTypeMatcher
import ui.textfield.FormTextFieldState
import function.Function1
import http.MediaType
import jsonformat.JsonFormats
import semantics.SemanticsScope
import semantics.SemanticsSetters
import serialization.JsonConverter
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.constraints.EvaluationTiming
import pt.pelranor.algorithmsvision.exercise.machine.StateMachine
import kotlin.Unit

class MultiCaseConfigurator(@JvmField val kind: Int) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any = when (kind) {
        0 -> {
            (p1 as Constraint.ConstraintBuilder<*, *>).apply {
                // Order 5, tied to the RUNNING_WITH_MIN_CORRECT_MOVEMENT state with execution-only
                // timing.
                this.order = 5
                setCompatibleState(StateMachine.State.RUNNING_WITH_MIN_CORRECT_MOVEMENT)
                setEvaluationTiming(EvaluationTiming.EXECUTION_ONLY)
            }
            Unit
        }
        1 -> {
            SemanticsSetters.setRole(p1 as SemanticsScope, 0)
            Unit
        }
        // A null string fails at the non-null assertion with a NullPointerException before V_2 is
        // constructed.
        2 -> V_2((p1 as String?)!!)
        // The cast to Map<String, Any?> is unchecked, so wrongly typed keys or values only surface
        // later, when entries are read.
        3 -> SavedMapState(p1 as Map<String, Any?>)
        4 -> {
            // All six keys must be present with the listed types; a missing key gives null, and
            // the non-null casts then throw. The constructor takes maxCharacters before errorType,
            // unlike the order in which the map is read.
            val map = p1 as Map<*, *>
            val text = map["text"] as String
            val validationPattern = map["validationPattern"] as String
            val isVisible = map["isVisible"] as Boolean
            val allowEmptyValue = map["allowEmptyValue"] as Boolean
            val errorType = map["errorType"] as CustomFormTextFieldErrorType
            val maxCharacters = map["maxCharacters"] as Int
            FormTextFieldState(text, validationPattern, isVisible, allowEmptyValue, maxCharacters, errorType)
        }
        5 -> {
            // Builds a JSON converter from a JsonFormats instance and adds one content-type config
            // for application/json to registry.configs.
            val registry = p1 as ContentTypeRegistry
            val format = JsonFormats.create(BuilderBlock(7))
            val contentType = MediaType.Application.JSON
            val converter = JsonConverter(format)
            val matcher = if (contentType.matches(contentType)) JsonTypeMatcher.INSTANCE else DefaultContentTypeMatcher(contentType)
            registry.configs.add(ContentTypeRegistry.ContentTypeConfig(converter, contentType, matcher))
            Unit
        }
        6 -> {
            p1 as Long
            Unit
        }
        else -> {
            p1 as Placeable.PlacementScope?
            Unit
        }
    }
}
