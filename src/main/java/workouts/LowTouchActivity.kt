/*
 * Describes one short activity by internal name, focus and length in minutes.
 */
package workouts

import com.talratix.guarda.domain.Focus

data class LowTouchActivity(
    val internalName: String,
    val focus: Focus,
    val durationInMinutes: Int,
)
