package com.talratix.guarda.storage.database.tables.profile

import app.model3.Option

/**
 * One row of the profile table, keyed by email. Height, weight and countries are kept as JSON
 * text; the four option lists are stored as JSON through Converters.
 */
data class ProfileEntity(
    val email: String,
    val firstName: String?,
    val lastName: String?,
    val preferredName: String?,
    val signupDate: String?,
    val picture: String?,
    val countryCode: String?,
    val phoneNumber: String?,
    val address: String?,
    val addressTwo: String?,
    val city: String?,
    val state: String?,
    val zipCode: String?,
    val pronoun: String?,
    val race: String?,
    val educationLevel: String?,
    val employmentStatus: String?,
    val currentJob: String?,
    val height: String?,
    val weight: String?,
    val countries: String?,
    val pronounOptions: List<Option>,
    val raceOptions: List<Option>,
    val educationLevelOptions: List<Option>,
    val employmentStatusOptions: List<Option>,
)
