/*
 * Room row keyed by linkKey and legalLinkKey together; placeholder, text and value may be null.
 */
package com.talratix.guarda.storage.database.tables.signup.calvalix

import androidx.room.Entity

@Entity(primaryKeys = ["linkKey", "legalLinkKey"])
data class LinkEntity(
    val linkKey : String,
    val legalLinkKey: String,
    val placeholder: String?,
    val text: String?,
    val value: String?
)
