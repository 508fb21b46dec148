/*
 * Parcelable wrapper holding a non-null list of KeyOption entries under JSON "options".
 */
package enrollment.content

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class KeyOptions(
    @SerializedName("options")
    val options: List<KeyOption>,
) : Parcelable
