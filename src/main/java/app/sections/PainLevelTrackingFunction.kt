/*
 * Callable that records a "pain_level" section entry and converts the captured pain level response
 * with toProgramModel, yielding null when no response was captured.
 */
package app.sections

import app.home.data.HomeDataInfo
import app.sections.PainLevel as PainLevelTracking
import com.talratix.guarda.dashboard.home.logic.sections.toProgramModel

class PainLevelTrackingFunction(
    private val contentDescription: MutableList<HomeDataInfo>,
    private val message: Int,
    private val destinationClassName: PainLevelResponse?,
) : (PainLevelResponse) -> PainLevelTracking? {

    override fun invoke(it: PainLevelResponse): PainLevelTracking? {
        // Appended before mapping, so the list grows even when null is returned.
        contentDescription.add(HomeDataInfo("pain_level", message, destinationClassName?.order))
        return destinationClassName?.let {
            it.toProgramModel()
        }
    }
}
