/*
 * Room entity storing registration settings, at most one row per clientId, with countriesList as
 * one nullable string.
 */
package com.talratix.guarda.storage.database.tables.signup.registrationconfigs

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "registration_configs"
)
data class RegistrationConfigsEntity(
    @PrimaryKey val clientId: String,
    val countriesList: String?
)
