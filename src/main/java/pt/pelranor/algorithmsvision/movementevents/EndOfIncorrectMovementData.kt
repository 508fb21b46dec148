package pt.pelranor.algorithmsvision.movementevents

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Данные события завершения неправильного движения.
 * Содержат нумерацию шага и код ограничения.
 */
@Serializable
data class EndOfIncorrectMovementData(
    val rep: Int,
    val step: Int,
    @SerialName("constraint_id")
    val constraintId: String,
) : EventData {
    /**
     * Дополнительный конструктор для случая, когда нужно задать только [rep] и [constraintId].
     * Параметр [step] устанавливается в 0, чтобы не передавать его явно.
     */
    constructor(rep: Int, constraintId: String) : this(rep, 0, constraintId)
}
