package app.session.ui3

import androidx.compose.foundation.layout.PaddingValues as PaddingValues2
import app.ui.dimens11.Dimens

/** Padding around the session details content: start, top, end, bottom. */
val SessionDetailsContentPadding: PaddingValues2 = PaddingValues2(
    Dimens.sizeSixteen,
    Dimens.spacingNone,
    Dimens.sizeSixteen,
    Dimens.spacingTinyAlias,
)
