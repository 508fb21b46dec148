/*
 * Holds an ordered, mutable list of rules, each pairing a predicate over a nullable
 * StateMachineExecution with a string transform. By default a rule matches anything and returns
 * the text unchanged.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.exercise.machine.StateMachineExecution

class DynamicMessageGenerator {

    val messages = arrayListOf<MessageChangeRule>()

    class MessageChangeRule(
        val matcher: (StateMachineExecution?) -> Boolean = { true },
        val transform: (String) -> String = { it },
    )

    companion object {

    }
}
