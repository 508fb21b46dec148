package app.faq2

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The @SerializedName keys must match the serialized field names.
 */
@Parcelize
data class FaqsResponse(
    @field:SerializedName("title")
    val title: String,
    @field:SerializedName("description")
    val description: String
) : Parcelable
