/*
 * Room stores one badge per row, with display texts, media links, an optional rank and optional
 * voucher details.
 */
package com.talratix.guarda.storage.database.tables.engagement.badges

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "badges")
data class BadgesEntity(
    val name: String,
    val nameTranslated: String,
    val key: String,
    val imageUrl: String,
    val animationUrl: String,
    val description: String,
    val decoration: String,
    val rank: Int?,
    val voucherAmount: Double?,
    val voucherCurrency: String?,
    val voucherPromotionCode: String?,
    val voucherStoreUrl: String?,
) {
    /**
     * Room assigns rowId on insert when it is 0, so badges with identical fields still get
     * separate rows.
     */
    @PrimaryKey(autoGenerate = true)
    var rowId: Long = 0

    @Ignore
    @ColumnInfo(defaultValue = "1")
    var version: Long = 1
}
