/*
 * Navigation directions from the episodes list to the empty-episodes screen, carrying the series
 * title and the academy-home flag as bundle arguments.
 */
package academy.episodes

import com.talratix.guarda.R
import android.os.Bundle
import androidx.navigation.NavDirections

internal data class EmptyEpisodesListAction(
    val seriesTitle: String,
    val fromAcademyHome: Boolean,
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_episodes_list_fragment_to_empty_episodes_list_fragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putBoolean("fromAcademyHome", fromAcademyHome)
            putString("seriesTitle", seriesTitle)
        }

}
