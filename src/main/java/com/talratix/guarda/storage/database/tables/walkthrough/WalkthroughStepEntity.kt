/*
 * Holds the text for one walkthrough step. The asset URL and asset type may each be null.
 */
package com.talratix.guarda.storage.database.tables.walkthrough

data class WalkthroughStepEntity(
    val step: String,
    val title: String,
    val description: String,
    val assetUrl: String?,
    val assetType: String?,
)
