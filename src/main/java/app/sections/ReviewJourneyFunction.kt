/*
 * Callable that records a "review_journey" section entry and builds a ReviewJourney from the
 * captured response's unit and title; with no response it still records the entry, with a null
 * order, and returns null.
 */
package app.sections

import app.home.data.HomeDataInfo

class ReviewJourneyFunction(
    private val destinationDatabaseId: MutableList<HomeDataInfo>,
    private val message: Int,
    private val destinationClassName: ReviewJourneyResponse?,
) : (ReviewJourneyResponse) -> ReviewJourney? {

        override fun invoke(it: ReviewJourneyResponse): ReviewJourney? {
            destinationDatabaseId.add(HomeDataInfo("review_journey", message, destinationClassName?.order))
            return destinationClassName?.let {
                ReviewJourney(
                    unit = it.unit,
                    title = it.title
                )
            }
        }
}
