/*
 * Composes the search row at a given position: it reads items[position] and, depending on
 * searchType, draws it with searchListItem (icon or title variant) or with searchCardItem under a
 * tag built from the position. It folds the scope and position change checks into a dirty flag
 * set, skips the body when the runtime allows, and wraps each branch in its own replace group, so
 * a change of type swaps the content instead of reusing its slots.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package search.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.search.SearchItem
import app.ui.dimens11.Dimens
import com.talratix.guarda.academy.common.ui.search.SearchType
import helpers.formatTag
import helpers.withTag
import results.searchCardItem
import results.searchListItem

/** Renders one search result, as a list row or as a card depending on the search type. */
class SearchResultItem(
    private val items: List<SearchItem>,
    private val searchType: SearchType,
    private val onItemClick: () -> Unit,
    private val itemContent: (Any?, Any?) -> Unit,
    private val sectionHeader: ((Int) -> Unit),
    private val bannerContent: (Any?, Any?) -> Unit,
    private val footerContent: (Any?, Any?, Any?, Any?) -> Unit,
    private val showSubtitle: Boolean
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, position: Int, composer: Composer, int: Int) {
        var dirty = int
        // Change bits are filled in only when the caller left them unset; for example, int 0 with
        // a changed scope and an unchanged position gives dirty 4 or 16 = 20.
        if ((int and 6) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or int
        }
        if ((int and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(position)) 32 else 16)
        }
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            // position must be a valid index into items; SearchLazyContent sets the row count to
            // items.size, which keeps it in range.
            val item = items[position]
            val i1 = dirty and 126
            val searchItem = item
            composer.startReplaceGroup(1350038923)

            val type = searchType
            when (type) {
                SearchType.SEARCH_RESULTS_WITH_ICON, SearchType.SEARCH_RESULTS_WITH_TITLE -> {
                    composer.startReplaceGroup(1350168688)
                    val modifier = Modifier.padding(horizontal = Dimens.sizeSixteenAlias)
                    // (i1 shl 6) and 0x1c00 keeps only the position change bits of dirty (0x70)
                    // and shifts them up by six, so 0x10 becomes 0x400.
                    searchListItem(
                        modifier,
                        type == SearchType.SEARCH_RESULTS_WITH_ICON,
                        searchItem,
                        position,
                        onItemClick,
                        itemContent,
                        sectionHeader,
                        bannerContent,
                        footerContent,
                        composer,
                        (i1 shl 6) and 0x1c00
                    )
                    composer.endReplaceGroup()
                }
                else -> {
                    composer.startReplaceGroup(1350899420)
                    val modifier = Modifier
                        .withTag(formatTag("academy_search_card_%1d", arrayOf<Any>(position)))
                        .padding(horizontal = Dimens.sizeSixteenAlias)
                    val id = searchItem.id
                    val value = searchItem.primaryValue()
                    // fallbackValue is called only when primaryValue returns null.
                    val label = value ?: searchItem.fallbackValue()
                    val title = searchItem.title
                    val number = searchItem.numericValue()
                    // The flags here shift the same position bits up by 21 instead, so 0x10
                    // becomes 0x2000000 and every other bit is masked off.
                    searchCardItem(
                        modifier,
                        id,
                        label,
                        title,
                        if (showSubtitle) searchItem.description else null,
                        number,
                        bannerContent,
                        footerContent,
                        position,
                        composer,
                        (i1 shl 21) and 0xe000000
                    )
                    composer.endReplaceGroup()
                }
            }
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }

}
