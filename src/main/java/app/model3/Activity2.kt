/*
 * Models a closed set of three activity kinds that share the same metadata: identity, name, level,
 * notes, duration, thumbnail, equipment, focus and an optional star system. Each kind adds its own
 * content. A class session adds a video and optional music, cardio adds only optional music, and a
 * whiteboard adds optional music and a list of exercises. Because the class is sealed, a `when`
 * over these kinds can be exhaustive without an else branch.
 */
package app.model3

import com.talratix.guarda.domain.Focus
import com.talratix.guarda.domain.Level

sealed class Activity2 {
    abstract val thumbnailUrl: String
    abstract val level: Level
    /**
     * Nullable, so an activity may have no star system at all.
     */
    abstract val starSystem: StarSystem?
    abstract val id: String
    abstract val key: String
    abstract val name: String
    abstract val notes: String
    /**
     * Whole minutes, so a duration given in seconds would have to be rounded before it is stored
     * here.
     */
    abstract val approxTimeInMin: Int
    abstract val equipment: List<Equipment>
    abstract val focus: Focus

    /**
     * The only kind that carries a video. As a data class, two sessions are equal when all of
     * their fields are equal, including the equipment list.
     */
    data class ClassSession(
        override val id: String,
        override val key: String,
        override val name: String,
        override val level: Level,
        override val notes: String,
        override val approxTimeInMin: Int,
        override val thumbnailUrl: String,
        val backgroundMusic: String?,
        override val equipment: List<Equipment>,
        override val focus: Focus,
        override val starSystem: StarSystem?,
        val video: String,
    ) : Activity2()

    data class Cardio(
        override val id: String,
        override val key: String,
        override val name: String,
        override val level: Level,
        override val notes: String,
        override val approxTimeInMin: Int,
        override val thumbnailUrl: String,
        val backgroundMusic: String?,
        override val equipment: List<Equipment>,
        override val focus: Focus,
        override val starSystem: StarSystem?,
    ) : Activity2()

    /**
     * The equipment parameter comes before backgroundMusic here, unlike the other two kinds, so
     * positional calls must follow this order.
     */
    data class Whiteboard(
        override val id: String,
        override val key: String,
        override val name: String,
        override val level: Level,
        override val notes: String,
        override val approxTimeInMin: Int,
        override val thumbnailUrl: String,
        override val equipment: List<Equipment>,
        val backgroundMusic: String?,
        override val focus: Focus,
        override val starSystem: StarSystem?,
        val exercises: List<Exercise2>,
    ) : Activity2()
}
