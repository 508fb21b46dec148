package npstheme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.compose.screen.ThemeLocals
import app.environment2.ProgramStringsDefaults

/**
 * The NPS survey's theme: the app theme (one palette, dark or not), with the program's strings that its form names.
 */
@Composable
fun NpsTheme(darkTheme: Boolean, content: @Composable () -> Unit) {
    ThemeLocals.AppTheme {
        CompositionLocalProvider(ProgramStringsDefaults.LocalProgramStrings provides ProgramStringsDefaults.defaultStrings, content = content)
    }
}
