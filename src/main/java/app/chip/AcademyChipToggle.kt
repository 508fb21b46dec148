package app.chip

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One personal-interest chip of the academy: topic id, label and whether the member picked it. */
@Parcelize
data class AcademyChipToggle(
    val id: Int,
    val name: String,
    val isSelected: Boolean,
) : Parcelable
