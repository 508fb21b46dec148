/*
 * Builds a new instance of the same Activity2 subtype with every field copied, except starSystem,
 * which becomes null when removeParent is true. Because the when has no else branch, a new
 * Activity2 subtype will not compile until it gets its own branch here.
 */
package app.workout5

import app.model3.Activity2

// Rebuilds the activity, dropping its star system when requested.
fun Activity2.copyOrClearParent(removeParent: Boolean): Activity2 {
    val star = if (removeParent) null else this.starSystem
    // Arguments are positional, so each list must follow its constructor's parameter order; the
    // Whiteboard call passes equipment before backgroundMusic, unlike the other two.
    return when (this) {
        is Activity2.Cardio -> Activity2.Cardio(
            id,
            key,
            name,
            level,
            notes,
            approxTimeInMin,
            thumbnailUrl,
            backgroundMusic,
            equipment,
            focus,
            star
        )
        is Activity2.ClassSession -> Activity2.ClassSession(
            id,
            key,
            name,
            level,
            notes,
            approxTimeInMin,
            thumbnailUrl,
            backgroundMusic,
            equipment,
            focus,
            star,
            video
        )
        is Activity2.Whiteboard -> Activity2.Whiteboard(
            id,
            key,
            name,
            level,
            notes,
            approxTimeInMin,
            thumbnailUrl,
            equipment,
            backgroundMusic,
            focus,
            star,
            exercises
        )
    }
}
