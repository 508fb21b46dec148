/*
 * Holds a Gson-mapped submit reply whose success_info may be null, and is Parcelable so it can be
 * passed in a Bundle.
 */
package renravo

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SubmitRenravoResponse(
    @SerializedName("success_info")
    val successInfo: SubmitRenravoSuccessInfo?,
) : Parcelable
