package app.summary2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.buttons.PrimaryButton

/**
 * Close button of the program summary.
 * */
@Composable
fun ProgramSummaryButton(
    modifier: Modifier,
    onPrimaryButtonClick: () -> Unit
) = PrimaryButton(
    modifier = modifier,
    icon = 2131231712,
    text = stringResource(2131969192),
    stringId = "generate_program_summary_close_button",
    contentDescription = stringResource(2131953420),
    onClick = onPrimaryButtonClick
)
