/*
 * Supplies two composable pieces that both show the same title string. One is a scrollable column
 * placed above a sticky footer. The other is a full-width sticky header for a lazy list item.
 */
package app.compose.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.compose.screen.ThemeLocals.LocalTypography

class EvveVioSectionContent(private val title: String) {
    // Content of the column that sits above the animated sticky footer
    @Composable
    fun ColumnScope.StickyFooterColumnContent(footerHeight: Dp) {
        val scrollState = rememberScrollState()
        Column(modifier = Modifier.verticalScroll(scrollState)) {
            DescriptionText(LocalTypography.current.body, title)
            // This trailing space, the same height as the footer, lets the last line of text
            // scroll clear of the footer that overlaps the column.
            Spacer(modifier = Modifier.height(footerHeight))
        }
    }

    @Composable
    fun LazyItemScope.StickyHeaderContent(index: Int) {
        // The header takes the full width of the lazy list, not just the width of its text.
        Surface(modifier = Modifier.fillParentMaxWidth()) {
            Text(text = title)
        }
    }
}
