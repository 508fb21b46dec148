package app.ui.card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.dimens11.Dimens

/** A home tab card: the rounded card with its content stacked inside a 16 dp inset. */
@Composable
fun HomeCard(content: @Composable ColumnScope.() -> Unit) {
    CardWithRoundedCorners(modifier = Modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier.padding(Dimens.sizeSixteen),
            verticalArrangement = Arrangement.spacedBy(Dimens.sizeSixteen),
            content = content
        )
    }
}
