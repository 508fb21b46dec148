/*
 * Builds string keys for exercise messages: initial-position keys have the form "initial_<exercise
 * id>_<state suffix>". createMessage extends the ABOVE_ROM key with the direction and, for
 * background messages, the side, then wraps it in a Message with the given generator.
 */
package pt.pelranor.algorithmsvision.exercise.execution

import pt.pelranor.algorithmsvision.body.data.ExecutionDirection
import pt.pelranor.algorithmsvision.body.data.ExecutionSide
import pt.pelranor.algorithmsvision.exercise.parameters.DynamicMessageGenerator
import pt.pelranor.algorithmsvision.exercise.parameters.Exercise
import pt.pelranor.algorithmsvision.exercise.parameters.Message

class CodeGeneration private constructor() {


    companion object {

        fun initialPositionKey(exercise: Exercise, initialPositionState: Execution.InitialPositionState): String {
            return "initial_" + exercise.info.id + "_" + initialPositionState.suffix
        }


        fun createMessage(
            exercise: Exercise,
            side: ExecutionSide,
            direction: ExecutionDirection,
            background: Boolean,
            messageGenerator: DynamicMessageGenerator
        ): Message {
            val key = initialPositionKey(
                exercise,
                Execution.InitialPositionState.ABOVE_ROM
            )
            // POSITIVE appends "_p" and every other direction "_n"; a background LEFT message
            // going negative ends in "_n_l", while sides other than LEFT and RIGHT add nothing.
            val withDirection = key + (if (direction == ExecutionDirection.POSITIVE) "_p" else "_n")
            var withSide = withDirection
            if (background)
            {
                withSide = withDirection + (

                       when(side)
                        {
                            ExecutionSide.LEFT -> "_l"
                            ExecutionSide.RIGHT -> "_r"
                            else -> ""
                        }

                        )
            }

            return Message(
                withSide
                ,
                messageGenerator
            )
        }
    }
}
