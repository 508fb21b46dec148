/*
 * Holds the two config URLs as non-null Strings; the JSON key testimonials maps onto
 * testimonialConsentUrl.
 */
package app.account.config

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class WebLinks(
    @SerializedName("delete_account") val deleteAccount: String,
    @SerializedName("testimonials") val testimonialConsentUrl: String,
) : Parcelable
