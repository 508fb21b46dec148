/*
 * Picks program strings for the member's unit and a help email for the environment, merges them
 * into one ProgramStrings, and provides it through LocalProgramStrings so everything inside
 * content reads it from composition instead of taking parameters.
 */
package app.environment2

import com.talratix.guarda.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.talratix.guarda.domain.member.EnvironmentType
import com.talratix.guarda.domain.member.MemberUnitType

@Composable
fun ProgramNameLabel(
    currentUnit: MemberUnitType,
    currentEnvironment: EnvironmentType,
    content: @Composable () -> Unit,
) {
    // The when has no else branch, so a new EnvironmentType value must be mapped here before it
    // compiles.
    val helpEmail = when (currentEnvironment) {
        EnvironmentType.CANADA -> R.string.environment_ca_help_email
        EnvironmentType.US -> R.string.environment_us_help_email
        EnvironmentType.UK -> R.string.environment_uk_help_email
        EnvironmentType.US_GOV -> R.string.environment_us_gov_help_email
    }

    // Unlisted units fall back to defaultStrings, and every branch then gets the environment's
    // help email; for example MIND in UK yields mindStrings with the UK help email and the default
    // appName.
    val programStrings = when (currentUnit) {
        MemberUnitType.DPT_GO -> {
            ProgramStringsDefaults.dptGoStrings
        }

        MemberUnitType.MIND -> {
            ProgramStringsDefaults.mindStrings
        }

        MemberUnitType.MOVE -> {
            ProgramStringsDefaults.moveStrings
        }

        MemberUnitType.BLOOM -> {
            // BLOOM keeps its own program name but replaces the app name.
            ProgramStringsDefaults.bloomStrings.copy(
                appName = R.string.pelvicHealth_feature_title
            )
        }

        else -> {
            ProgramStringsDefaults.defaultStrings
        }
    }.copy(
        helpEmail = helpEmail
    )

    // Only code called inside content sees these strings.
    CompositionLocalProvider(
        ProgramStringsDefaults.LocalProgramStrings provides programStrings
    ) {
        content()
    }
}
