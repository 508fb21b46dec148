/*
 * Fills a lazy list with one item per section, in the order of data.sections, followed by a
 * footer. The footer is added even when data is null, so the list is never empty. For each section
 * it works out the empty and type flags and hands them, with all the callbacks, to
 * AcademySectionItemContent, which chooses what to render.
 */
package academy2

import academy.ui2.AcademyUiState
import androidx.compose.foundation.lazy.LazyListScope
import com.talratix.guarda.domain.academy.MediaOrigin
import academy3.AcademyAllTopicsItem
import domain.AcademyData
import academy3.AcademyRecommendationItem
import academy3.AcademySection
import domain.SectionType
import lists.footer

/**
 * LazyColumn content listing every academy section, followed by the list footer.
 */
fun AcademySectionsListContent(
    data: AcademyData?,
    footerAction: () -> Unit,
    onRecommendationClick: (AcademyRecommendationItem) -> Unit,
    state: AcademyUiState,
    onUnfinishedContentClick: (Int, String, AcademySection, Int?, Int?) -> Unit,
    onUnfinishedContentDismiss: (Int, String, Int?) -> Unit,
    onSectionItemClick: (Int?, Int, Int, AcademySection) -> Unit,
    onSelectInterests: () -> Unit,
    onContentClick: (Int, String, Int, Int?, MediaOrigin) -> Unit,
    onAllTopicsClick: (String, AcademyAllTopicsItem) -> Unit,
    onEditInterests: () -> Unit
): LazyListScope.() -> Unit = {
    if (data != null) {
        // index is the section's position in data.sections. It is passed on for content sections
        // to use.
        data.sections.forEachIndexed { index, section ->
            val items = section.items
            // For example, an empty list gives true, while null items give false, which keeps an
            // interests section with null items out of the empty-interests branch.
            val isEmpty = items != null && items.isEmpty()
            val type = section.type
            val isStandard = type is SectionType.Standard
            val isHighlighted = type is SectionType.Highlighted
            val isInterests = type is SectionType.Interests
            val isHidden = type is SectionType.Hidden
            // This is an `is` check, so a subtype also sets the flag, while the item content
            // checks for the exact Recommendations class. A subtype therefore takes the
            // recommendations branch there but renders nothing.
            val isRecommendations = type is SectionType.Recommendations
            val isAllTopics = type is SectionType.AllTopics
            val isUnfinishedContent = type is SectionType.UnfinishedContent
            // Every section adds a lazy item, including hidden ones, whose content simply draws
            // nothing.
            item(
                content = AcademySectionItemContent(
                    isRecommendations,
                    section,
                    onRecommendationClick,
                    isAllTopics,
                    items,
                    isUnfinishedContent,
                    state,
                    onUnfinishedContentClick,
                    onUnfinishedContentDismiss,
                    isHighlighted,
                    onSectionItemClick,
                    isStandard,
                    isInterests,
                    isEmpty,
                    onSelectInterests,
                    index,
                    onContentClick,
                    isHidden,
                    onAllTopicsClick,
                    onEditInterests
                )
            )
        }
    }
    footer(footerAction)
}
