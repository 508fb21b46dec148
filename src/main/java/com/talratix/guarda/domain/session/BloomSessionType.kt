package com.talratix.guarda.domain.session

enum class BloomSessionType {
    POD,
    NO_POD,
    MINDFULNESS,
    MOVEMENT;

    fun isPod(): Boolean = this == POD
    fun isLorraLia(): Boolean = this == NO_POD
    /**
     * POD and NO_POD both count as pelvic; MINDFULNESS and MOVEMENT never do.
     */
    fun isPelvicSession(): Boolean = isPod() || isLorraLia()
    fun isMindfulness(): Boolean = this == MINDFULNESS
    fun isMovement(): Boolean = this == MOVEMENT

    companion object {
        // Case-insensitive lookup by name; unknown or null names fall back to POD.
        fun fromName(name: String?): BloomSessionType {
            // fromName("no_pod") gives NO_POD, but fromName("yoga") gives POD.
            return BloomSessionType.entries.find { it.name.equals(name, ignoreCase = true) } ?: POD
        }
    }
}
