/*
 * A Gson-serialised, Parcelable body that pairs a version number with a MinoLiaData payload under
 * "version" and "data".
 */
package app.clinical

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class MinoLiaSubmitBody(
    @SerializedName("version")
    val version: Int,
    @SerializedName("data")
    val data: MinoLiaData,
) : Parcelable
