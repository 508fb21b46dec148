/*
 * Question holding page key, key, text and a JalnoVanOption list, both Parcelable and
 * kotlinx-serializable.
 */
package bloom.navigation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class JalnoVanQuestion(
    val pageKey: String,
    val key: String,
    val text: String,
    val options: List<JalnoVanOption>,
) : Parcelable
