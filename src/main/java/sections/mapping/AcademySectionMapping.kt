/*
 * Maps academy content between backend responses, UI models and requests. It finds a section's
 * items by topic type, builds the interests request from the chip selections, turns the interests
 * response into chips, and parses section type strings into TopicSelection.
 */
package sections.mapping

import app.chip.AcademyChipToggle
import academy3.AcademyItem
import academy3.AcademySection
import academy3.TopicSelection
import personal.interests.PersonalInterestsBody
import personal.interests.PersonalInterestsResponse
import interests.PersonalInterests

 fun ArrayList<AcademySection>.findSectionItems(sectionType: TopicSelection): List<AcademyItem>? {
    // Types are compared by class only, so Other("a") matches a section typed Other("b"). The
    // items of the first match are returned, or null when no section matches.
    return firstOrNull { it.type::class == sectionType::class }?.items
}

 /**
  * Sends only selected topic ids, and skipped is always false here.
  */
 fun PersonalInterests.toSectionRequest(): PersonalInterestsBody {
    return PersonalInterestsBody(
        selectedIds = personalInterestsToggleList.filter { it.isSelected }.map { it.id },
        skipped = false
    )
}

 fun PersonalInterestsResponse.toSectionsModel(): PersonalInterests {
    // A null data list becomes an empty chip list, and count is passed through unchanged.
    return PersonalInterests(
        count,
        data?.map {
            AcademyChipToggle(
                id = it.id,
                name = it.name,
                isSelected = it.isSelected
            )
        }.orEmpty()
    )
}

 fun String?.parseSectionType(): TopicSelection {
    // Matching is exact and case-sensitive, so "Audios" becomes Other("Audios").
    return when (this) {
        "normal" -> TopicSelection.Normal
        "recommendation" -> TopicSelection.Recommendation
        "audios" -> TopicSelection.Audios
        "shorts" -> TopicSelection.Shorts
        "interests" -> TopicSelection.Interests
        "stories" -> TopicSelection.Stories
        "unfinished_content" -> TopicSelection.UnfinishedContent
        "all_topics" -> TopicSelection.AllTopics
        null -> TopicSelection.Normal
        else -> TopicSelection.Other(this)
    }
}
