/*
 * Describes a physical therapist choice; @Parcelize generates Parcelable code from its constructor
 * properties, so it can travel in Bundles.
 */
package therapist

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PhysicalTherapistOption(
    val id: Int,
    val ptPhoto: String,
    val ptName: String,
    val languages: List<String>,
    val description: String,
    val hobbies: List<String>,
    val location: String,
    val expertises: List<String>,
    val education: List<String>
):Parcelable
