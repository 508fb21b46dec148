/*
 * Builds the episodes lazy list by appending items in a fixed order: series header, section title,
 * episode card section, three footer placeholders (only when opened from academy home), then one
 * row per episode. Each item except the footers wraps its own item class in a tracked composable
 * lambda with a fixed key. The constructor values are only handed down to those item classes. The
 * order of the calls in invoke is the order shown on screen, so reordering them moves items.
 */
package academy.episodes

import academy3.Episode
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import app.lists.ItemKeyLambda
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

internal class EpisodesListContent(
    val fromAcademyHome: Boolean,
    val episodes: List<Episode>,
    val seriesTitle: String,
    val seriesDescription: String,
    private val onClick: Function0<Unit>,
    private val sectionTitle: String,
    private val episodeContent: Function1<Any, Unit>,
    private val footerContent: Function1<Any, Unit>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(listScope: LazyListScope) {
        listScope.item(
            content = composableLambdaInstance(
                key = -1835739386,
                block = SeriesHeaderItem(
                    fromAcademyHome = fromAcademyHome,
                    seriesTitle = seriesTitle,
                    seriesDescription = seriesDescription,
                    onClick = onClick,
                ),
                tracked = true,
            )
        )

        // Kind 0 makes ListSectionItem cast the payload to String, so the payload here must be the
        // title.
        listScope.item(
            content = composableLambdaInstance(
                key = 1453534781,
                block = ListSectionItem(
                    kind = 0,
                    payload = sectionTitle,
                    fromAcademyHome = fromAcademyHome,
                ),
                tracked = true,
            )
        )

        // The academy-home flag doubles as the divider flag for the card section.
        listScope.item(
            content = composableLambdaInstance(
                key = -1025945026,
                block = CardSectionItem(
                    showDivider = fromAcademyHome,
                    episodes = episodes,
                ),
                tracked = true,
            )
        )

        // The three placeholder rows share one untracked lambda, so they carry no per-row state.
        if (fromAcademyHome) {
            listScope.items(
                count = 3,
                itemContent = AcademyListLambdas.footerLambda,
            )
        }

        // The count equals episodes.size, so every index passed to the key, content-type and item
        // lambdas falls inside the same list they were built from.
        listScope.items(
            count = episodes.size,
            key = IndexedItemInvoker(ItemKeyLambda(0.toByte(), 3), episodes),
            contentType = IndexClickHandler(episodes),
            itemContent = composableLambdaInstance(
                key = 2039820996,
                block = EpisodeItemContent(
                    episodes = episodes,
                    fromAcademyHome = fromAcademyHome,
                    episodeContent = episodeContent,
                    footerContent = footerContent
                ),
                tracked = true,
            )
        )
    }
}
