/*
 * Defines a LazyListScope extension lambda that adds a single list item holding the session
 * history heading with a spacer beneath it.
 */
package app.session.ui2

import com.talratix.guarda.R
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.booking.slot.DateUtils2
import app.ui.dimens11.Dimens

/**
 * LazyColumn header item with the session history title and, when a count is given, a subtitle showing it
 */
val SessionCountHeaderItem: LazyListScope.(
    Int?,
    Boolean

) -> Unit = { count, skipPodLanguageProficiencySetup ->

    item {
        val title = stringResource(R.string.plans_session_history_header)
        // A null count gives a null subtitle. Otherwise the count is formatted with
        // DateUtils2.formatHours and inserted into the subheader string.
        val subtitle = count?.let {
            stringResource(
                R.string.plans_session_history_subheader,
                DateUtils2.formatHours(count)
            )
        }
        // skipPodLanguageProficiencySetup is only forwarded to showTitleAndSubtitle.
        showTitleAndSubtitle(title, subtitle, skipPodLanguageProficiencySetup)
        Spacer(Modifier.height(Dimens.sizeSixteen))
    }
}
