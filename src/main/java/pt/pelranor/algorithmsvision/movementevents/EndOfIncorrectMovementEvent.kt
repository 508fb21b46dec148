package pt.pelranor.algorithmsvision.movementevents

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import pt.pelranor.algorithmsvision.utils.currentTimeMillisString

/**
 * Событие о завершении неправильного движения.
 *
 * @property frameTimeMicro Время события (в микросекундах).
 * @property instanceId Идентификатор экземпляра.
 * @property exerciseCode Код упражнения.
 * @property eventTag Тег события.
 * @property eventData Данные завершения неправильного движения.
 */
@Serializable
@SerialName(EndOfIncorrectMovementEvent.Companion.TAG)
data class EndOfIncorrectMovementEvent(
    override val frameTimeMicro: String,
    @SerialName("instance_id")
    override val instanceId: String,
    @SerialName("exercise_code")
    override val exerciseCode: Int,
    @SerialName("event_tag")
    override val eventTag: String = TAG,
    @SerialName("event_data")
    override val eventData: EndOfIncorrectMovementData
): MovementEvent() {
    /**
     * время создания экземпляра события
     */
    val timeStamp: String = currentTimeMillisString()

    /**
     * TAG must stay a compile-time constant because the class-level SerialName annotation reads
     * it. It names this subclass in polymorphic JSON and is also the default eventTag, so renaming
     * it changes both at once, and JSON written with the old name no longer decodes.
     */
    companion object {
        /**
         * Тег события завершения неправильного движения.
         * Определяет тип события в JSON и используется для сериализации / десериализации.
         */
        const val TAG: String = "ALG_end_of_incorrect_movement"
    }

    /**
     * Конструктор без [instanceId], подставляет пустую строку.
     */
    constructor(
        frameTimeMicro: String,
        exerciseCode: Int,
        eventData: EndOfIncorrectMovementData
    ) : this(
        frameTimeMicro = frameTimeMicro,
        instanceId = "",
        exerciseCode = exerciseCode,
        eventTag = TAG,
        eventData = eventData
    )
}
