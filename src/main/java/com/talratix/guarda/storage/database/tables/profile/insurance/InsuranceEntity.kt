/*
 * Immutable record tied to a profile id, whose payer key, payer name and insurance number may each
 * be null.
 */
package com.talratix.guarda.storage.database.tables.profile.insurance

data class InsuranceEntity(
    val id: String,
    val profileId: String,
    val payerKey: String?,
    val payerName: String?,
    val insuranceNumber: String?,
)
