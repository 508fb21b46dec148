package particles

import androidx.compose.ui.geometry.Offset

/**
 * One circle of the program transition's background: its radius, centre, opacity and rotation. The
 * scenes hand the story lists of them, and the story blends each one from its previous state.
 */
data class Particle(
    val radius: Float = 0f,
    val offset: Offset = Offset.Zero,
    val alpha: Float = 1f,
    val rotation: Float = 0f,
)
