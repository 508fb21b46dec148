package academy2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import domain.EpisodeType
import favorites.FavoritesState
import lists.footer

/**
 * LazyColumn content of the favorites list: a header, one row per favorite and the list footer.
 */
fun FavoritesListContent(
    favorites: FavoritesState,
    footerAction: () -> Unit,
    onEpisodeClick: (Int, Int?, String, EpisodeType) -> Unit,
    onLikeClick: (Int?, Int, EpisodeType) -> Unit
): LazyListScope.() -> Unit = {
    item { FavoritesHeader() }
    val episodes = favorites.episodes
    items(episodes) { episode ->
        FavoriteEpisodeCard(episode, onEpisodeClick, onLikeClick)
    }
    footer(footerAction)
}
