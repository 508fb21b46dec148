/*
 * Indexes an array of Parameters by execution side and direction in a two-key table that is filled
 * once in the constructor; toString prints that table.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import app.metrics4.TwoKeysHashMap
import pt.pelranor.algorithmsvision.body.data.ExecutionDirection
import pt.pelranor.algorithmsvision.body.data.ExecutionSide

class TimeParameters(parameters: Array<Parameters>) {

    val parameterTable = TwoKeysHashMap<ExecutionSide, ExecutionDirection, Parameters>()

    init {
        // The loop variable shadows the constructor argument, and entries are inserted in array
        // order. What happens on a repeated side and direction pair depends on TwoKeysHashMap.put.
        for (parameters in parameters) {
            parameterTable.put(
                parameters.executionSide, parameters.direction, parameters
            )
        }
    }

    override fun toString(): String {
        return "TimeParameters{" +
                ("parameters=" + parameterTable) +
                '}'
    }

}
