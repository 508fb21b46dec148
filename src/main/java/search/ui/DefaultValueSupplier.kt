/*
 * Returns a default value picked by the kind fixed at construction, each time it is invoked: the
 * Int 1, serializers for RescheduleMethod and for the MovementEvent hierarchy, a new
 * IntStateHolder starting at 0, fixed strings, Unit, a StringSplitter, or
 * ComposerEmpty(DefaultElement) for every other kind, negative ones included. The result is typed
 * Any, so callers must cast it to what they expect for the kind they chose, and a mismatched kind
 * fails at that cast, not here.
 */
package search.ui

import com.talratix.guarda.dashboard.home.logic.sections.RescheduleMethod
import core.ComposerEmpty
import core.DefaultElement
import kotlinx.serialization.SealedClassSerializer
import pt.pelranor.algorithmsvision.exercise.machine.StateMachineExecution
import pt.pelranor.algorithmsvision.movementevents.AuxiliaryFeedbackEvent
import pt.pelranor.algorithmsvision.movementevents.EndOfIncorrectMovementEvent
import pt.pelranor.algorithmsvision.movementevents.EndOfMovementEvent
import pt.pelranor.algorithmsvision.movementevents.HeartBeatEvent
import pt.pelranor.algorithmsvision.movementevents.HoldEvent
import pt.pelranor.algorithmsvision.movementevents.HoldGiveUpEvent
import pt.pelranor.algorithmsvision.movementevents.IncorrectDirectionEvent
import pt.pelranor.algorithmsvision.movementevents.IncorrectLimbEvent
import pt.pelranor.algorithmsvision.movementevents.IncorrectMovementEvent
import pt.pelranor.algorithmsvision.movementevents.MidMovementEvent
import pt.pelranor.algorithmsvision.movementevents.MovementEvent
import pt.pelranor.algorithmsvision.movementevents.RepositioningEvent
import pt.pelranor.algorithmsvision.movementevents.StartMovementEvent
import pt.pelranor.algorithmsvision.movementevents.TrackingPausedEvent
import runtime.IntStateHolder
import splitter.StringSplitter

class DefaultValueSupplier(private val kind: Int): Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 ->1
            1 -> RescheduleMethod.serializer()
            // A new holder is built on every invocation, so two calls with kind 2 never share
            // state.
            2 -> IntStateHolder(0)
            3 -> {
                StateMachineExecution.TAG
                "stop machine"
            }
            4 -> Unit
            // kotlinx.serialization pairs the two arrays by position, so a subclass added to the
            // first array needs its serializer at the same index in the second; the name string
            // identifies the base type, and the empty array means no class annotations.
            5 -> SealedClassSerializer("pt.pelranor.algorithmsvision.movementevents.MovementEvent", MovementEvent::class, arrayOf(AuxiliaryFeedbackEvent::class,
                EndOfIncorrectMovementEvent::class,
                EndOfMovementEvent::class,
                HeartBeatEvent::class,
                HoldEvent::class,
                HoldGiveUpEvent::class,
                IncorrectDirectionEvent::class,
                IncorrectLimbEvent::class,
                IncorrectMovementEvent::class,
                MidMovementEvent::class,
                RepositioningEvent::class,
                StartMovementEvent::class,
                TrackingPausedEvent::class),
                arrayOf(AuxiliaryFeedbackEvent.serializer(),
                EndOfIncorrectMovementEvent.serializer(),
                EndOfMovementEvent.serializer(),
                HeartBeatEvent.serializer(),
                HoldEvent.serializer(),
                HoldGiveUpEvent.serializer(),
                IncorrectDirectionEvent.serializer(),
                IncorrectLimbEvent.serializer(),
                IncorrectMovementEvent.serializer(),
                MidMovementEvent.serializer(),
                RepositioningEvent.serializer(),
                StartMovementEvent.serializer(),
                TrackingPausedEvent.serializer()),
                emptyArray())
            // Kinds 4 and 6 both yield Unit.
            6 -> Unit
            7  -> "onStartRepetition"
            8 -> StringSplitter.create(true)
            else -> ComposerEmpty(DefaultElement)
        }

    }
}
