package app.search.ui

import app.search.SearchItem

/**
 * Click handler of a search item card: runs [beforeClick], then calls [onShortsClick]
 * for "shorts" items and [onOtherClick] for every other type.
 */
class SearchItemClickHandler(
    val beforeClick: () -> Unit,
    val searchItem: SearchItem,
    val onShortsClick: ((Int, String?) -> Unit)?,
    val onOtherClick: ((Int) -> Unit)?,
) : Function0<Unit> {

    /**
     * beforeClick runs on every click, even when the matching callback is null and nothing else
     * happens.
     */
    override fun invoke() {
        beforeClick()
        if (searchItem.type == "shorts") {
            onShortsClick?.invoke(searchItem.id, searchItem.seriesId)
        } else {
            onOtherClick?.invoke(searchItem.id)
        }
    }
}
