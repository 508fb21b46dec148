/*
 * Plain record of one favorite session; its name and estimated duration may be null.
 */
package com.talratix.guarda.storage.database.tables.movefavorite

data class FavoriteEntity(
    val sessionKey: String,
    val name: String?,
    val sessionType: String,
    val sessionFocus: String,
    val estimatedDurationInSeconds: Int?
)
