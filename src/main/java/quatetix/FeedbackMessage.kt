/*
 * Defines a closed set of feedback messages, each with an optional message id and a priority that
 * default to null and Int.MAX_VALUE. Fixed messages are singleton objects. The mandatory message
 * is a class whose instances all compare equal. Auxiliary, informative and positive messages carry
 * an id and priority supplied by the caller and use data-class equality. The system messages carry
 * no id.
 */
package quatetix

/**
 * The properties are open so that subclasses can redeclare them, including as constructor
 * properties.
 */
sealed class FeedbackMessage(
    open val messageId: String? = null,
    open val priority: Int = Int.MAX_VALUE
) {
    data object EmptyMessage : FeedbackMessage() {
        override fun toString() = "Empty"
    }

    class MandatoryMessage : FeedbackMessage("strength_message", 1) {
        override val messageId = "strength_message"
        override val priority = 1

        /**
         * Any two MandatoryMessage instances are equal, whatever their identity.
         */
        override fun equals(other: Any?): Boolean = this === other || other is MandatoryMessage

        /**
         * This is built only from constants, so every instance has the same hash, which keeps it
         * consistent with equals.
         */
        override fun hashCode(): Int = messageId.hashCode() * 31 + priority.hashCode()

        override fun toString() = "Mandatory(messageId=$messageId, priority=$priority)"
    }

    data object BluetoothWeakConnectionMessage : FeedbackMessage("rssi_message", 1) {
        override fun toString() = "BluetoothWeakConnection"
    }

    data object GetStartedMessage : FeedbackMessage("get_started_instructions", 1) {
        override fun toString() = "GetStarted"
    }

    data object RestMessage : FeedbackMessage("relax", 1) {
        override fun toString() = "Rest"
    }

    /**
     * Overriding the base properties puts them in the data-class constructor, so equals, copy and
     * componentN include them. The base class receives the same values.
     */
    data class AuxiliaryMessage(override val messageId: String, override val priority: Int) :
        FeedbackMessage(messageId, priority) {
        override fun toString() = "Auxiliary(messageId=$messageId, priority=$priority)"
    }

    data class InformativeMessage(override val messageId: String, override val priority: Int) :
        FeedbackMessage(messageId, priority) {
        override fun toString() = "Informative(messageId=$messageId, priority=$priority)"
    }

    data class PositiveMessage(override val messageId: String, override val priority: Int) :
        FeedbackMessage(messageId, priority) {
        override fun toString() = "Positive(messageId=$messageId, priority=$priority)"
    }

    /**
     * With no id, FeedbackMessageEvent gives this message an empty messageId and a null audio
     * duration.
     */
    data object SystemBluetoothDisconnectedMessage : FeedbackMessage() {
        override fun toString() = "SystemBluetoothDisconnected"
    }

    data object SystemBluetoothRecoveredConnectionMessage : FeedbackMessage() {
        override fun toString() = "SystemBluetoothRecoveredConnection"
    }

    data object SystemPauseMessage : FeedbackMessage() {
        override fun toString() = "SystemPause"
    }

    data object SystemResumeMessage : FeedbackMessage() {
        override fun toString() = "SystemResume"
    }
}
