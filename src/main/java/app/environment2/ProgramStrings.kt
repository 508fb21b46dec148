/*
 * Holds string resource ids for program-specific labels: only programName must be given, and every
 * other id defaults to an app-wide resource.
 */
package app.environment2

import com.talratix.guarda.R
import androidx.annotation.StringRes

data class ProgramStrings(
    val programName: Int,
    @StringRes val appName: Int = R.string.app_name,
    @StringRes val podName: Int = R.string.dpt_my_current_pod_feature_title,
    @StringRes val helpEmail: Int = R.string.environment_us_help_email,
    @StringRes val loginWelcomeTitle: Int = R.string.login_welcome_title
)
