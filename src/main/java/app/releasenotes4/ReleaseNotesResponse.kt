/*
 * Parcelable Gson model; content nests two string-keyed maps over release note lists and defaults
 * to null.
 */
package app.releasenotes4

import android.os.Parcelable
import app.model3.ReleaseNote
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class ReleaseNotesResponse(
    @SerializedName("content")
    val content: Map<String, Map<String, List<ReleaseNote>>>? = null,
) : Parcelable
