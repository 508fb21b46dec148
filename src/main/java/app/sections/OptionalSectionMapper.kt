/*
 * Maps the section held by the constructor to a details model and ignores the invoked argument; a
 * null section gives null, and no items entry is recorded.
 */
package app.sections

import app.sections.GetStartedResponse as GetStarted
import com.talratix.guarda.dashboard.home.logic.sections.GetStartedSection as DetailsModel
import com.talratix.guarda.dashboard.home.logic.sections.toDetailsModel

class OptionalSectionMapper(
    val section: GetStarted?,
    val isEnabled: Boolean
) : (GetStarted) -> DetailsModel? {
    override fun invoke(getStarted: GetStarted): DetailsModel? =
        section?.toDetailsModel(canShowPtCard = isEnabled)
}
