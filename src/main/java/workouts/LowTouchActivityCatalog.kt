/*
 * Provides a fixed, ordered list of five short activities, each pairing an internal name with a
 * focus and a duration in minutes.
 */
package workouts

import com.talratix.guarda.domain.Focus

object LowTouchActivityCatalog {

    /**
     * Entries are built once, when the object is first used; both entries with MOBILITY focus last
     * 3 minutes, and the CARDIO walk is the only one at 5.
     */
    val activities: List<LowTouchActivity> = listOf(
        LowTouchActivity(
            internalName = "5_walk",
            focus = Focus.CARDIO,
            durationInMinutes = 5,
        ),
        LowTouchActivity(
            internalName = "3_mobility_mc_ALL_8",
            focus = Focus.CORE,
            durationInMinutes = 3,
        ),
        LowTouchActivity(
            internalName = "3_mixed_SP_ALL_3",
            focus = Focus.MOBILITY,
            durationInMinutes = 3,
        ),
        LowTouchActivity(
            internalName = "3_yoga_breathwork_1",
            focus = Focus.BREATH_WORK,
            durationInMinutes = 3,
        ),
        LowTouchActivity(
            internalName = "desk_mobility_2",
            focus = Focus.MOBILITY,
            durationInMinutes = 3,
        ),
    )
}
