/*
 * Holds one shared NavDirection.Screen built from fixed integers, with null options.
 */
package celebration

import app.navigation18.NavDirection

object CelebrationDefaults {

    val defaultConfig = NavDirection.Screen(
        2131960167,
        null,
        flags = 603979776,
        options = null
    )

}
