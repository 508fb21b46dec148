/*
 * Wraps base text together with a generator of conditional transforms. `resolve` walks the
 * generator's messages in order and applies only the first transform whose matcher accepts the
 * given execution. If no matcher accepts it, `resolve` returns the base text unchanged.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.exercise.machine.StateMachineExecution

class Message(val mainContent : String, val messageGenerator : DynamicMessageGenerator) {
	fun resolve(stateMachineExecution : StateMachineExecution?) : String {
		val dynamicMessageGenerator = this.messageGenerator
		var resolvedContent = mainContent
		for (message in dynamicMessageGenerator.messages) {
			if (message.matcher.invoke(stateMachineExecution)) {
				resolvedContent = message.transform.invoke(resolvedContent)
				return resolvedContent
			}
		}
		return resolvedContent
	}
	
	override fun toString() : String {
		return mainContent
	}
	
	companion object
}
