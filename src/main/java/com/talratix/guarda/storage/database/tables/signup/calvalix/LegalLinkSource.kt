/*
 * Parcelable enum of legal link origins, each mapped to a lowercase string.
 */
package com.talratix.guarda.storage.database.tables.signup.calvalix

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class LegalLinkSource(val source: String) : Parcelable {
    ELIGIBILITY("eligibility"),
    REGISTRATION("registration")
}
