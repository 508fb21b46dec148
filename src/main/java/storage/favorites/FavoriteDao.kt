package storage.favorites

import androidx.room.Transaction

interface FavoriteDao {
    fun observeAll(): TransactionRunner

    suspend fun replaceAll(favorites: List<MoveFavorite>)

    suspend fun clearFavorites()

    fun observeFavorites(profileId: String): TransactionRunner

    /**
     * Clearing before inserting leaves exactly the given list stored, and the transaction keeps
     * both steps together.
     */
    @Transaction
    suspend fun updateFavorites(favorites: ArrayList<MoveFavorite>) {
        clearFavorites()
        replaceAll(favorites)
    }
}
