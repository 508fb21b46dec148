/*
 * Holds a user's profile fields, some chosen values with their option lists, and optional height
 * and weight.
 */
package app.profile

import app.model3.Country
import app.model3.Option

/**
 * Only email is non-nullable, so every User needs one; every other field and option list may be
 * null.
 */
data class User(
    val preferredName: String?,
    val firstName: String?,
    val lastName: String?,
    val signupDate: String?,
    val picture: String?,
    val email: String,
    val countryCode: String?,
    val phoneNumber: String?,
    val address: String?,
    val address2: String?,
    val city: String?,
    val state: String?,
    val zipCode: String?,
    val pronoun: String?,
    val race: String?,
    val educationLevel: String?,
    val employmentStatus: String?,
    val currentJob: String?,
    val height: Height?,
    val weight: Weight?,
    val countries: List<Country>?,
    val pronounOptions: List<Option>?,
    val raceOptions: List<Option>?,
    val educationLevelOptions: List<Option>?,
    val employmentStatusOptions: List<Option>?
)
