/*
 * Builds a card body as a lambda with a BoxScope receiver, so the caller places the returned
 * content inside a box-based card. The body stacks a header, an action button, a full-width
 * divider and a footer, in that order, with fixed spacing between them.
 */
package app.ui.session2

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.sections.CbtSession
import app.ui.dimens.Dimens
import app.ui.sizes.Sizes
import app.compose.screen.ThemeLocals.LocalAppColors

/**
 * Nothing is remembered here: each call builds a new lambda that captures every argument.
 */
fun sessionCardContent(
    session: CbtSession,
    labelRes: Int,
    startColor: Color,
    endColor: Color,
    backgroundColor: Color,
    onClick: (CbtSession) -> Unit,
    sessionThumbnail: String
): @Composable BoxScope.() -> Unit = {
    Column(modifier = Modifier.padding(vertical = Dimens.cardPadding)) {
        SessionCardHeader(session)
        Spacer(Modifier.height(Dimens.cardPadding))
        // The click forwards the same session the content was built with.
        CbtActionButton(
            textRes = labelRes,
            startColor = startColor,
            endColor = endColor,
            backgroundColor = backgroundColor,
            onClick = { onClick(session) },
        )
        // Equal spacers above and below keep the divider centered between the button and the
        // footer.
        Spacer(Modifier.height(Dimens.dividerSpacing))
        Divider(
            modifier = Modifier.fillMaxWidth().height(Sizes.dividerThickness),
            color = LocalAppColors.current.divider,
        )
        Spacer(Modifier.height(Dimens.dividerSpacing))
        // sessionThumbnail reaches only the footer; labelRes and the three colors reach only the
        // button.
        SessionCardFooter(session, sessionThumbnail)
    }
}
