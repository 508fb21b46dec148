package mappers

import app.learnmore.LearnMoreContent
import app.learnmore.LearnMoreSection
import app.learnmore.LearnMoreSectionItem
import app.learnmore.LearnMoreTreatArea
import learn.more.LearnMoreResponse

/** The learn more content the screen draws, from the backend's answer. */
internal fun LearnMoreResponse.toLearnMoreContent() = LearnMoreContent(
    title,
    subtitle,
    image,
    treatTitle,
    underage,
    ArrayList(sections.map { section ->
        LearnMoreSection(section.title, section.description, section.image,
            ArrayList(section.items.map { LearnMoreSectionItem(it.title, it.description) }))
    }),
    ArrayList(treatAreas.map { LearnMoreTreatArea(it.name, it.image) }),
)
