package app.chat.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.components.SubtitleContent
import app.program.wizard.LocalSyraLiaStrings
import app.ui.dimens11.Dimens

/**
 * List item showing the program description header.
 */
class HeaderItem {
    @Composable
    operator fun invoke() {
        // All three texts come from LocalSyraLiaStrings, so they follow the provider above
        // this composable. Only the subtitle is resolved to a string here; both titles are passed
        // as resources.
        SubtitleContent(
            modifier = Modifier.padding(
                horizontal = Dimens.sizeSixteen,
                vertical = Dimens.sizeEight,
            ),
            ptTitle = LocalSyraLiaStrings.current.ptYourProgramDescription,
            title = LocalSyraLiaStrings.current.yourProgramDescription,
            subtitle = stringResource(
                LocalSyraLiaStrings.current.myProgramPageDescription1,
            ),
        )
    }
}
