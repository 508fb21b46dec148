package app.favorites2

import com.talratix.guarda.domain.Focus
import com.talratix.guarda.storage.database.tables.movefavorite.FavoriteEntity
import app.result.Result2 as DataResult
import app.booking.slot.DateUtils2.secondsToMinutes

// Maps stored favorite entities to MoveFavorite items wrapped in a successful result
val favoritesMapping: suspend (List<FavoriteEntity>) -> DataResult<List<MoveFavorite>> = { favorites ->
    DataResult.Success(
        favorites.map { entity ->
            MoveFavorite(
                name = entity.name.orEmpty(),
                internalName = entity.sessionKey,
                type     = entity.sessionType,
                focus = Focus.findById(entity.sessionFocus),
                durationInMinutes = (entity.estimatedDurationInSeconds ?: 0).secondsToMinutes(),
            )
        },
    )
}
