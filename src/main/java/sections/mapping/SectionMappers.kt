/*
 * Extension mappers that turn academy network responses into UI models: a story response becomes
 * an AcademyStory with each item copied field by field, and a list of content responses becomes an
 * ArrayList of unfinished content items.
 */
package sections.mapping

import app.academy.AcademyContentResponse
import app.academy.AcademyStoryResponse
import app.academy.story.AcademyStory
import app.academy.story.AcademyStoryItem
import app.chip.AcademyChipToggle
import app.onboarding.ui.unbox
import academy3.AcademyItem
import academy3.AcademySection
import academy3.AcademyUnfinishedContentItem
import academy3.TopicSelection
import personal.interests.PersonalInterestsBody
import personal.interests.PersonalInterestsResponse
import interests.PersonalInterests

 fun AcademyStoryResponse.toContentBlock(): AcademyStory {
    return AcademyStory(
        id = id,
        title = title,
        thumbnail = thumbnail,
        watched = watched,
        items = items.map {
            // Items map one to one, so the story keeps the response's item count and order.
            AcademyStoryItem(
                id = it.id,
                seriesId = it.seriesId,
                isWatched = it.isWatched,
                isOpened = it.isOpened,
                duration = it.duration,
                isLiked = it.isLiked,
                durationViewed = it.durationViewed,
                metadata = it.metadata
            )
        }
    )
}

 fun List<AcademyContentResponse>.toContentItems(): ArrayList<AcademyUnfinishedContentItem> {
    // The ArrayList is sized to the input up front and filled in input order; an empty list yields
    // an empty ArrayList.
    return mapTo(ArrayList(size)) {
        // A null title or description becomes an empty string here, while thumbnail, duration,
        // group and seriesId pass through unchanged and may stay null.
        AcademyUnfinishedContentItem(
            id = it.id,
            title = it.title.orEmpty(),
            description = it.description.orEmpty(),
            thumbnail = it.thumbnail,
            duration = it.duration,
            initialMediaLink = it.title.orEmpty(),
            botMediaLink = it.description.orEmpty(),
            group = it.group,
            seriesId = it.seriesId,
            contentType = it.contentType.unbox(),
            maxUsers = it.maxUsers.unbox(),
        )
    }
}
