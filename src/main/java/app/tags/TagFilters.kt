/*
 * Defines fixed academy tags for the filter and search bars, each pairing a key with a label
 * resource. The search tags for content types also carry a name and an icon. The filter tags form
 * a fixed two-item list, while the search tags are assembled on demand so that the audios tag can
 * be left out.
 */
package app.tags

import com.talratix.guarda.R
import academy3.AcademyTag
import com.talratix.guarda.academy.common.logic.domain.FilterTagKey
import com.talratix.guarda.academy.common.logic.domain.SearchTagKey

object TagFilters {
    val filterAll = AcademyTag(
        tagKey = FilterTagKey.All,
        tagResourceId = R.string.academy_filter_tag_all
    )

    val filterTags = listOf(
        filterAll,
        AcademyTag(
            tagKey = FilterTagKey.Favorites,
            tagResourceId = R.string.academy_filter_tag_favorites
        )
    )

    /**
     * Shares its label with filterAll; the two differ only in the type of their key.
     */
    val searchAll = AcademyTag(
        tagKey = SearchTagKey.All,
        tagResourceId = R.string.academy_filter_tag_all
    )

    val searchSeries = AcademyTag(
        tagKey = SearchTagKey.Series,
        tagResourceId = R.string.academy_search_tag_tab_series,
        tagName = "series",
        tagIconResourceId = R.drawable.guarda_icon_series
    )

    val searchShorts = AcademyTag(
        tagKey = SearchTagKey.Shorts,
        tagResourceId = R.string.academy_library_card_tag_shorts,
        tagName = "shorts",
        tagIconResourceId = R.drawable.guarda_icon_shorts
    )

    val searchAudios = AcademyTag(
        tagKey = SearchTagKey.Audios,
        tagResourceId = R.string.academy_search_tag_tab_audios,
        tagName = "audios",
        tagIconResourceId = R.drawable.guarda_ic_audios
    )

    /**
     * The order is fixed as All, Series, Shorts, then Audios. For example, false yields three tags
     * and true yields four.
     */
    fun buildSearchTags(includedAudios: Boolean) = buildList {
        add(searchAll)
        add(searchSeries)
        add(searchShorts)

        if (includedAudios) {
            add(searchAudios)
        }
    }.map { it }
}
