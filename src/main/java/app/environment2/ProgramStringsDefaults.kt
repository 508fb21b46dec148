/*
 * Keeps the preset ProgramStrings for each program, each setting only programName, plus the
 * composition local that ProgramNameLabel fills.
 */
package app.environment2

import com.talratix.guarda.R
import androidx.compose.runtime.staticCompositionLocalOf

internal object ProgramStringsDefaults {
    /**
     * Reading this outside a provider throws "No strings"; being static, a new value recomposes
     * the whole provided subtree rather than tracking readers.
     */
    val LocalProgramStrings = staticCompositionLocalOf<ProgramStrings> { error("No strings") }

    val defaultStrings = ProgramStrings(
        programName = R.string.app_programName
    )

    val dptGoStrings = ProgramStrings(
        programName = R.string.dpt_go_programName
    )

    val bloomStrings = ProgramStrings(
        programName = R.string.bloom_pregnancy_programName
    )

    val moveStrings = ProgramStrings(
        programName = R.string.body_move_programName
    )

    val mindStrings = ProgramStrings(
        programName = R.string.mind_calm_programName
    )
}
