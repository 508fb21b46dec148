package app.favorites2

import com.talratix.guarda.domain.Focus
import com.talratix.guarda.storage.database.tables.movefavorite.FavoriteEntity
import app.result.Result2 as DataResult
import time.toMinutes

// Maps stored favorite entities to MoveFavorite items wrapped in a successful result
val favoritesMapping: suspend (List<FavoriteEntity>) -> DataResult<List<MoveFavorite>> = { favorites ->
    DataResult.Success(
        favorites.map { entity ->
            MoveFavorite(
                name = entity.name.orEmpty(),
                internalName = entity.internalName,
                type     = entity.type,
                focus = Focus.from(entity.focus),
                durationInMinutes = toMinutes(entity.duration),
            )
        },
    )
}
