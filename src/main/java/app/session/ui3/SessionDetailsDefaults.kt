package app.session.ui3

import androidx.compose.foundation.layout.PaddingValues
import app.ui.dimens11.Dimens

/** Padding around the session details content: start, top, end, bottom. */
val SessionDetailsContentPadding: PaddingValues = PaddingValues(
    Dimens.sizeSixteen,
    Dimens.spacingNone,
    Dimens.sizeSixteen,
    Dimens.spacingTinyAlias,
)
