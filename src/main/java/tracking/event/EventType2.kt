/*
 * Names each tracked event type by the string value it carries, as a closed set of singleton
 * objects plus Other for any value outside that set. Each object overrides toString, hashCode and
 * equals, and equality is by class: an object equals only itself, and two Other instances are
 * equal when their type strings match. An Other built with a known value such as "academy" is
 * still not equal to the matching object. The toString texts are labels and can differ from both
 * the value and the object name.
 */
package tracking.event

sealed class EventType2(val value: String) {
    /**
     * Wraps a value that has no dedicated object. type is passed straight through as the base
     * value, so the two always hold the same string.
     */
    class Other(val type: String) : EventType2(type) {
        override fun toString(): String {
            return "Other(type=$type)"
        }

        /**
         * Hashes the string alone, which matches equals, since equals compares only type.
         */
        override fun hashCode(): Int {
            return type.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Other) return false
            if (type != other.type) return false
            return true
        }
    }
    /**
     * Carries an empty value. An Other built with an empty string has the same value but is not
     * equal to this object, because equals checks the class.
     */
    object Invalid : EventType2("") {
        /**
         * Prints INVALID in capitals, unlike every other object here, which prints a mixed-case
         * name.
         */
        override fun toString(): String {
            return "INVALID"
        }

        /**
         * Each singleton returns a fixed constant as its hash. Because each object equals only
         * itself, any constant keeps the hashCode contract.
         */
        override fun hashCode(): Int {
            return -548274494
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Invalid) return false
            return true
        }
    }
    /**
     * Carries the value academy, and its toString matches the object name, as it does for most
     * objects below.
     */
    object Academy : EventType2("academy") {
        override fun toString(): String {
            return "Academy"
        }

        override fun hashCode(): Int {
            return 1554069431
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Academy) return false
            return true
        }
    }
    object ChatMessage : EventType2("chat_message") {
        override fun toString(): String {
            return "ChatMessage"
        }

        override fun hashCode(): Int {
            return -1624191782
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ChatMessage) return false
            return true
        }
    }
    /**
     * The value complete_profile differs from the object's name, so lookups by string must use the
     * value, not the name.
     */
    object EditProfile : EventType2("complete_profile") {
        override fun toString(): String {
            return "EditProfile"
        }

        override fun hashCode(): Int {
            return 1318809482
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EditProfile) return false
            return true
        }
    }
    /**
     * toString gives FinishSurvey01 rather than the object name, so logs show a label that differs
     * from both the class name and the value finish_survey_01.
     */
    object AlsaRel01 : EventType2("finish_survey_01") {
        override fun toString(): String {
            return "FinishSurvey01"
        }

        override fun hashCode(): Int {
            return 1299147107
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AlsaRel01) return false
            return true
        }
    }
    /**
     * Follows the same pattern as AlsaRel01. Its hash constant is one greater than AlsaRel01's,
     * but telling them apart rests on equals, not on the hash.
     */
    object AlsaRel02 : EventType2("finish_survey_02") {
        override fun toString(): String {
            return "FinishSurvey02"
        }

        override fun hashCode(): Int {
            return 1299147108
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AlsaRel02) return false
            return true
        }
    }
    /**
     * Unlike the three discharged variants below, this one's toString keeps the object name rather
     * than a FinishSurvey label.
     */
    object AlsaRelDischarged : EventType2("finish_survey_discharged") {
        override fun toString(): String {
            return "AlsaRelDischarged"
        }

        override fun hashCode(): Int {
            return 827773284
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AlsaRelDischarged) return false
            return true
        }
    }
    /**
     * toString uses a FinishSurvey label, and so do the 21S and 27S variants that follow.
     */
    object AlsaRelDischarged15S : EventType2("finish_survey_discharged_15s") {
        override fun toString(): String {
            return "FinishSurveyDischarged15S"
        }

        override fun hashCode(): Int {
            return -1508261173
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AlsaRelDischarged15S) return false
            return true
        }
    }
    /**
     * The value adds a _21s suffix to the discharged value. Equality stays by class, so no shared
     * prefix or suffix links these variants.
     */
    object AlsaRelDischarged21S : EventType2("finish_survey_discharged_21s") {
        override fun toString(): String {
            return "FinishSurveyDischarged21S"
        }

        override fun hashCode(): Int {
            return -1508260336
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AlsaRelDischarged21S) return false
            return true
        }
    }
    object AlsaRelDischarged27S : EventType2("finish_survey_discharged_27s") {
        override fun toString(): String {
            return "FinishSurveyDischarged27S"
        }

        override fun hashCode(): Int {
            return -1508260150
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AlsaRelDischarged27S) return false
            return true
        }
    }
    /**
     * Like every object here, equals passes only for this same singleton instance, checked first
     * by reference and then by type.
     */
    object HealthAccess : EventType2("health_access") {
        override fun toString(): String {
            return "HealthAccess"
        }

        override fun hashCode(): Int {
            return 677190901
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HealthAccess) return false
            return true
        }
    }
    object Notifications : EventType2("notifications") {
        override fun toString(): String {
            return "Notifications"
        }

        override fun hashCode(): Int {
            return 1201973619
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Notifications) return false
            return true
        }
    }
    object PairDevice : EventType2("pair_device") {
        override fun toString(): String {
            return "PairDevice"
        }

        override fun hashCode(): Int {
            return 2142736677
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PairDevice) return false
            return true
        }
    }
    /**
     * Carries personal_goals, a value unrelated to the object name, which is what toString prints.
     */
    object PriroVel : EventType2("personal_goals") {
        override fun toString(): String {
            return "PriroVel"
        }

        override fun hashCode(): Int {
            return 488524267
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PriroVel) return false
            return true
        }
    }
    /**
     * The value and the name match apart from case: renravo against Renravo.
     */
    object Renravo : EventType2("renravo") {
        override fun toString(): String {
            return "Renravo"
        }

        override fun hashCode(): Int {
            return -758050998
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Renravo) return false
            return true
        }
    }
    object SessionReminder : EventType2("session_reminder") {
        override fun toString(): String {
            return "SessionReminder"
        }

        override fun hashCode(): Int {
            return -330051853
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SessionReminder) return false
            return true
        }
    }
    object TrackKitStatus : EventType2("track_kit_status") {
        override fun toString(): String {
            return "TrackKitStatus"
        }

        override fun hashCode(): Int {
            return 1043157554
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TrackKitStatus) return false
            return true
        }
    }
    object Onboarding : EventType2("onboarding") {
        override fun toString(): String {
            return "Onboarding"
        }

        override fun hashCode(): Int {
            return -818387600
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Onboarding) return false
            return true
        }
    }
    object Nps : EventType2("nps") {
        override fun toString(): String {
            return "Nps"
        }

        override fun hashCode(): Int {
            return 2052776252
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Nps) return false
            return true
        }
    }
    /**
     * Shares the finish_survey prefix with the AlsaRel survey types, but toString prints
     * AlsaRelClosed rather than a FinishSurvey label.
     */
    object AlsaRelClosed : EventType2("finish_survey_closed") {
        override fun toString(): String {
            return "AlsaRelClosed"
        }

        override fun hashCode(): Int {
            return -286937106
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AlsaRelClosed) return false
            return true
        }
    }
    /**
     * The value on_call_feedback has no textual link to the name CysaRex, which is what toString
     * prints.
     */
    object CysaRex : EventType2("on_call_feedback") {
        override fun toString(): String {
            return "CysaRex"
        }

        override fun hashCode(): Int {
            return -337865641
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CysaRex) return false
            return true
        }
    }
    /**
     * This is the final member. A new event type needs its own object here with a value, toString,
     * hashCode and equals.
     */
    object Testimonial : EventType2("testimonial") {
        override fun toString(): String {
            return "Testimonial"
        }

        override fun hashCode(): Int {
            return -386998294
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Testimonial) return false
            return true
        }
    }
}
