/*
 * Holds one shared navigation direction that opens the demographics activity by its
 * string-resource name, using the standard page-transition preset.
 */
package enrollment.demographics.config

import com.talratix.guarda.R
import app.navigation18.NavDirection
import app.navigation18.PageTransition

object DemographicsConfig {

    // Navigation
    @JvmField
    val demographicsConfig = NavDirection.NavigateToActivityDirection(
        R.string.app_navigator_activity_name__demographics_activity,
        null,
        null,
        null,
        null,
        true,
        null,
        PageTransition.Preset.STANDARD,
        null,
        700
    )
}
