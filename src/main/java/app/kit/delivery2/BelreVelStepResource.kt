/*
 * Holds an optional title resource, date text and description resource for one step.
 */
package app.kit.delivery2

import androidx.annotation.StringRes

data class BelreVelStepResource(
    @StringRes val stepTitleRes: Int? = null,
    val date: String? = null,
    @StringRes val descriptionRes: Int? = null,
)
