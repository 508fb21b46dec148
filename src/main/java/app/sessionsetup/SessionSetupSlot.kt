/*
 * Chooses composable content from a fixed integer kind: the stage content, a list spacer or a
 * section title.
 */
package app.sessionsetup

import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.components.ListSpacer
import app.ui.lists.ListDimens
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppTypography
import com.talratix.guarda.R

/**
 * Shared slot contents; [kind] selects which one is shown.
 */
internal class SessionSetupSlot(
    val kind: Int
) {

    @Composable
    fun Content() {
        // Only 0 and 1 are matched; every other value, including negatives, shows the title text.
        when (kind) {
            0 -> StageContent()

            1 -> ListSpacer(Modifier.height(ListDimens.itemSpacing))

            else -> Text(
                text = stringResource(R.string.sd_select_brigade_name_header_title_v2),
                color = LocalAppColors.current.textPrimary,
                style = LocalAppTypography.current.sectionTitle
            )
        }
    }

}
