/*
 * Holds what the About screen shows. The defaults, including US and false, apply until real values
 * are set.
 */
package app.about

import uistate.UiState
import com.talratix.guarda.domain.member.EnvironmentType

data class AboutUiState(
    val versionMajor: String = "",
    val versionComplete: String = "",
    val versionRelease: String = "",
    val environmentType: EnvironmentType = EnvironmentType.US,
    val isThriveUnit: Boolean = false
) : UiState()
