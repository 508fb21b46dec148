/*
 * Maps a get-started response to its details model after recording a get_started entry in the
 * caller's items list.
 */
package app.sections

import app.home.data.HomeDataInfo
import app.sections.GetStartedResponse as GetStarted
import com.talratix.guarda.dashboard.home.logic.sections.GetStartedSection as DetailsModel
import com.talratix.guarda.dashboard.home.logic.sections.toDetailsModel

class GetStartedSectionMapper(
    val items: MutableList<HomeDataInfo>,
    val isEnabled: Boolean
) : (GetStarted) -> DetailsModel {
    override fun invoke(getStarted: GetStarted): DetailsModel {
        // Index is fixed at 0 here, while the other section mappers take it from their
        // constructor.
        items.add(HomeDataInfo("get_started", index = 0, order = getStarted.order))
        // isEnabled alone decides whether the PT card may show.
        return getStarted.toDetailsModel(canShowPtCard = isEnabled)
    }
}
