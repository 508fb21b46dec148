/*
 * One pairing of an area string with a symptom string, mapped from JSON "area" and "symptom".
 */
package enrollment.content

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PainAreaResponse(
    @SerializedName("area")
    val area: String,

    @SerializedName("symptom")
    val symptom: String,
) : Parcelable
