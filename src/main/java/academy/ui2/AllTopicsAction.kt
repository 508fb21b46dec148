/*
 * Navigation action that carries one AcademyTopicsSection; the arguments getter builds a new
 * Bundle on each read and stores the section under the key academyTopicsSection.
 */
package academy.ui2

import android.os.Bundle
import android.os.Parcelable
import com.talratix.guarda.dashboard.academy.logic.topics.AcademyTopicsSection
import androidx.navigation.NavDirections
import java.io.Serializable

data class AllTopicsAction(
	val academyTopicsSection: AcademyTopicsSection
) : NavDirections {
    override val actionId: Int get() = 2131361908
    override val arguments: Bundle get() {
        return Bundle().apply {
            when {
                // The type is checked at run time with Parcelable first, so a class that is both
                // goes in as Parcelable. An enum lands in the Serializable branch, and any other
                // type throws when arguments is read.
                Parcelable::class.java.isAssignableFrom(AcademyTopicsSection::class.java) ->
                    putParcelable("academyTopicsSection", academyTopicsSection as Parcelable)

                Serializable::class.java.isAssignableFrom(AcademyTopicsSection::class.java) ->
                    putSerializable("academyTopicsSection", academyTopicsSection as Serializable)

                else -> throw UnsupportedOperationException(
                    "${AcademyTopicsSection::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                )
            }
        }
    }
}
