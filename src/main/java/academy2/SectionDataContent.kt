package academy2

import androidx.compose.runtime.Composable
import cards.ContentCard
import com.talratix.guarda.domain.academy.MediaOrigin
import academy3.AcademySection
import domain.ContentItem
import domain.SectionItem

/**
 * Renders one item of a section as a content card, passing its position within the section.
 */
fun SectionDataContent(
    section: AcademySection,
    items: List<SectionItem>,
    index: Int,
    onContentClick: (Int, String, Int, Int?, MediaOrigin) -> Unit,
    origin: MediaOrigin?
): @Composable (Int, SectionItem) -> Unit = { _, sectionData ->
    val sectionId = section.id
    val contentItem = sectionData as ContentItem
    val position = items.indexOf(sectionData)
    ContentCard(index, sectionId, position, contentItem, onContentClick, origin)
}
