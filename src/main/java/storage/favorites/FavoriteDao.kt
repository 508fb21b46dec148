/*
 * Data access for the favorites table: observing all rows and per-key presence as flows, bulk
 * insert, clearing, and a default clear-then-insert update.
 */
package storage.favorites

import androidx.room.Transaction
import com.talratix.guarda.storage.database.tables.movefavorite.FavoriteEntity
import kotlinx.coroutines.flow.Flow

interface FavoriteDao {
    fun observeAll(): Flow<List<FavoriteEntity>>

    suspend fun replaceAll(favorites: List<FavoriteEntity>)

    suspend fun clearFavorites()

    fun observeFavorites(profileId: String): Flow<Boolean?>

    @Transaction
    suspend fun updateFavorites(favorites: ArrayList<FavoriteEntity>) {
        clearFavorites()
        replaceAll(favorites)
    }
}
