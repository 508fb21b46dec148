/*
 * Builds the lazy-item content for one section by walking a fixed chain of flags. Only the first
 * flag that is true picks what renders, so the order of the branches decides the outcome if the
 * caller sets more than one flag. The branches cover recommendations, all topics, unfinished
 * content, highlighted, standard, empty interests, interests, hidden and a default content
 * section. Early exits through the content label leave the item empty instead of failing.
 */
package academy2

import academy.ui2.AcademyUiState
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import cards.RecommendationCard
import com.talratix.guarda.domain.academy.MediaOrigin
import app.ui.dimens11.Dimens
import academy3.AcademyAllTopicsItem
import academy3.AcademyRecommendationItem
import academy3.AcademySection
import domain.SectionItem
import domain.SectionType
import app.compose.screen.ThemeLocals.LocalAppColors
import topics.AllTopicsSection
import unfinished.UnfinishedContentSection

/**
 * Lazy list item that renders one academy section according to its section type.
 */
fun AcademySectionItemContent(
    isRecommendations: Boolean,
    section: AcademySection,
    onRecommendationClick: (AcademyRecommendationItem) -> Unit,
    isAllTopics: Boolean,
    items: List<SectionItem>?,
    isUnfinishedContent: Boolean,
    state: AcademyUiState,
    onUnfinishedContentClick: (Int, String, AcademySection, Int?, Int?) -> Unit,
    onUnfinishedContentDismiss: (Int, String, Int?) -> Unit,
    isHighlighted: Boolean,
    onSectionItemClick: (Int?, Int, Int, AcademySection) -> Unit,
    isStandard: Boolean,
    isInterests: Boolean,
    isEmpty: Boolean,
    onSelectInterests: () -> Unit,
    index: Int,
    onContentClick: (Int, String, Int, Int?, MediaOrigin) -> Unit,
    isHidden: Boolean,
    onAllTopicsClick: (String, AcademyAllTopicsItem) -> Unit,
    onEditInterests: () -> Unit
): @Composable LazyItemScope.() -> Unit = content@{
    // This branch reads section.items directly rather than the items parameter.
    if (isRecommendations) {
        // Items only count when the section's type is exactly the recommendations type.
        val recommendations =
            if (section.type.javaClass == SectionType.Recommendations::class.java) section.items else null
        // A section whose type is not exactly Recommendations, or whose items are null, renders
        // nothing.
        if (recommendations == null) return@content
        // Only the first recommendation item is shown and any others are ignored. If there are
        // none, the item stays empty.
        val recommendation = recommendations.filterIsInstance<AcademyRecommendationItem>().firstOrNull()
            ?: return@content
        // A null subtitle is shown as an empty string. The click passes back the same item that
        // the card displays.
        RecommendationCard(null, section.title, section.subtitle ?: "", recommendation) {
            onRecommendationClick(recommendation)
        }
    } else if (isAllTopics) {
        // If the items are null, or none of them is an all-topics item, the list is empty and
        // nothing is drawn.
        val topics = items?.filterIsInstance<AcademyAllTopicsItem>() ?: emptyList()
        if (topics.isNotEmpty()) {
            // The first lambda argument is ignored. Each topic click is forwarded together with
            // the section's title.
            AllTopicsSection(null, section.title, topics) { _, topic ->
                onAllTopicsClick(section.title, topic)
            }
        }
    } else if (isUnfinishedContent) {
        // Unfinished items, their header and their visibility come from the UI state, not from the
        // section's own items.
        UnfinishedContentSection(
            null,
            0,
            state.unfinishedItems,
            state.unfinishedHeader,
            section,
            state.unfinishedVisible,
            onUnfinishedContentClick,
            onUnfinishedContentDismiss
        )
    } else if (isHighlighted) {
        // Highlighted and standard sections share SectionRow. Only the highlighted one passes the
        // theme background colour; the standard one keeps the default.
        SectionRow(section, LocalAppColors.current.background, onSectionItemClick)
    } else if (isStandard) {
        SectionRow(section, onItemClick = onSectionItemClick)
    } else if (isInterests && isEmpty) {
        // isEmpty is true only for a non-null empty list, so an interests section with null items
        // falls through to the filled branch below.
        InterestsEmptySection(onSelectInterests, section.title)
    } else if (isInterests) {
        // The filled interests section adds an edit button slot and tags its clicks with the
        // INTERESTS origin.
        ContentSection(
            Modifier.padding(top = Dimens.sectionTopPadding),
            index,
            section,
            { EditInterestsButton(onEditInterests) },
            onContentClick,
            MediaOrigin.INTERESTS
        )
    } else if (isHidden) {
        // Hidden sections render nothing.
    } else {
        // This fallback is reached by any type that none of the flags above matched. The origin is
        // left at ContentSection's default.
        ContentSection(
            Modifier.padding(top = Dimens.sectionTopPadding),
            index,
            section,
            onItemClick = onContentClick
        )
    }
}
