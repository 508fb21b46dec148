package favourite.mapping

import com.talratix.guarda.storage.database.tables.movefavorite.FavoriteEntity
import favourite.request.FavouriteBody

/**
 * The member's favourite sessions as the backend lists them (GET move/v1/session-favorites), as rows of
 * move_favorite. The favourites request answers untyped (its service shares one BaseRequest<Any>), so the list
 * comes in as Any.
 */
fun Any.toEntityList(): ArrayList<FavoriteEntity> =
    (this as List<*>).filterIsInstance<FavouriteBody>().mapTo(ArrayList()) {
        FavoriteEntity(it.key, it.name, it.type, it.focus, it.duration)
    }
