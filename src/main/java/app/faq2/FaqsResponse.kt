package app.faq2

import android.os.Parcelable
import k9.b_2
import kotlinx.parcelize.Parcelize

/**
 * The b_2 keys must match the serialized field names.
 */
@Parcelize
data class FaqsResponse(
    @field:b_2("title")
    val title: String,
    @field:b_2("description")
    val description: String
) : Parcelable
