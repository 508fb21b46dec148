package app.tags

import com.talratix.guarda.R
import academy3.AcademyTag
import com.talratix.guarda.academy.common.logic.domain.FilterTagKey
import com.talratix.guarda.academy.common.logic.domain.SearchTagKey

object TagFilters {
    val filterAll = AcademyTag(
        key = FilterTagKey.All,
        textRes = R.string.academy_filter_tag_all
    )

    /**
     * filterTags reuses the filterAll instance, so a tag taken from this list can be compared
     * against filterAll directly.
     */
    val filterTags = listOf(
        filterAll,
        AcademyTag(
            key = FilterTagKey.Favorites,
            textRes = R.string.academy_filter_tag_favorites
        )
    )

    /**
     * Shares its label with filterAll but is keyed by SearchTagKey, so it is a separate tag from
     * the filter one.
     */
    val searchAll = AcademyTag(
        key = SearchTagKey.All,
        textRes = R.string.academy_filter_tag_all
    )

    val searchSeries = AcademyTag(
        key = SearchTagKey.Series,
        textRes = R.string.academy_search_tag_tab_series,
        contentDescriptionText = "series",
        icon = R.drawable.guarda_icon_series
    )

    val searchShorts = AcademyTag(
        key = SearchTagKey.Shorts,
        textRes = R.string.academy_library_card_tag_shorts,
        contentDescriptionText = "shorts",
        icon = R.drawable.guarda_icon_shorts
    )

    val searchAudios = AcademyTag(
        key = SearchTagKey.Audios,
        textRes = R.string.academy_search_tag_tab_audios,
        contentDescriptionText = "audios",
        icon = R.drawable.guarda_ic_audios
    )

    /**
     * Order is always All, Series, Shorts, with Audios appended last only when includedAudios is
     * true. Each call returns a new list.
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
