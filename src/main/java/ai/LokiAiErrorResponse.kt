/*
 * Pairs an error code with a Content message read from JSON by Gson, and parcels them flat. The
 * int code goes first, then Content writes its own fields into the same parcel with no marker or
 * length between them.
 */
package ai

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LokiAiErrorResponse(
    @SerializedName("code")
    val code: Int,
    @SerializedName("content")
    val content: Content
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(code)
            content.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LokiAiErrorResponse>  = ErrorResponseCreator()
    }

    class ErrorResponseCreator: Parcelable.Creator<LokiAiErrorResponse> {
        override fun newArray(size: Int): Array<LokiAiErrorResponse?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): LokiAiErrorResponse {
            return with(parcel) {
                LokiAiErrorResponse(
                    readInt(),
                    Content.CREATOR.createFromParcel(this)
                )
            }
        }
    }
}
