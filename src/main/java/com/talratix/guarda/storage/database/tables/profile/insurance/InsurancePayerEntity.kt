/*
 * Immutable record holding a payer's key and name under an insurance id.
 */
package com.talratix.guarda.storage.database.tables.profile.insurance

data class InsurancePayerEntity(
    val key: String,
    val insuranceId: String,
    val name: String,
)
