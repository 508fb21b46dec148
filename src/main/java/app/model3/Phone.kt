package app.model3

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A member's phone as the request bodies send it (registration, profile, contact support).
 * The first commit names no JSON keys for it, so Gson writes the property names.
 */
@Parcelize
data class Phone(val countryCode: String, val number: String) : Parcelable
