package pt.pelranor.algorithmsvision.movementevents

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Представляет данные об одном нарушенном ограничении (constraint) во время выполнения движения.
 *
 * @property constraintId Идентификатор (код) нарушенного ограничения.
 * @property severity Уровень серьезности нарушения. Может быть null.
 * @property constraintValue Опциональное значение, связанное с ограничением.
 *                           Необязательное поле в JSON ("constraint_value").
 */
@Serializable
data class ConstraintData(
    @SerialName("constraint_id")
    val constraintId: String,
    val severity: Int? = null, //null по умолчанию
    @SerialName("constraint_value")
    val constraintValue: Double? = null
) {
    // Дополнительный конструктор для случаев, когда значение не нужно
    constructor(constraintId: String, severity: Int?) : this(constraintId, severity, null)
}
