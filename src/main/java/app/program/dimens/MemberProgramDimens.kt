package app.program.dimens

import androidx.compose.ui.unit.dp

/** The member program screen's sizes: its header and the loading skeleton's lines. */
object MemberProgramDimens {
    val headerHeight = 200.dp
    val titleHeight = 32.dp
    val lineHeight = 16.dp
    val lineSpacing = 8.dp
    val paragraphHeight = 48.dp
}
