/*
 * Groups optional settings for three smoothing filters, each absent by default and read from the
 * shorter keys oneEuro, fixedWindowMovingAverage and timeWindowMovingAverage. Any combination of
 * them, including none, may be present.
 */
package calibration.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.talratix.guarda.member.app.unified.lib.configuration.models.FilterConfiguration")
data class FilterConfiguration(
    @SerialName("oneEuro")
    val oneEuroFilter: OneEuroFilterConfiguration? = null,
    @SerialName("fixedWindowMovingAverage")
    val fixedWindowMovingAverageFilter: FixedWindowMovingAverageFilterConfiguration? = null,
    @SerialName("timeWindowMovingAverage")
    val timeWindowMovingAverageFilter: TimeWindowMovingAverageFilterConfiguration? = null,
)
