/*
 * Shows a titled card through titledCard, with storyContent as the body and a subtitle that
 * depends on showConsentScreen. The body is skipped when Compose's change bits show the argument
 * unchanged. A ConsentNoticeRetry is then stored on a non-null result of composer.Z().
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.therapist.ui

import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.modifier.ComposedModifierLambda
import app.ui.text.TextHelper

fun consentNotice(showConsentScreen: Boolean, composer: Composer?, changed: Int) {
    val composer = composer!!.j(815076489)
    // Bit 4 marks showConsentScreen as changed and bit 2 as unchanged. For example, changed = 0
    // with no change gives changed1 = 2, so (2 and 3) == 2 and shouldExecute may skip the body.
    val changed1 = changed or (if (composer.changed(showConsentScreen)) 4 else 2)

    if (composer.shouldExecute((changed1 and 3) != 2, changed1 and 1)) {
        val modifierFactory = ComposedModifierLambda(1)
        val inspectorInfo = NoInspectorInfo
        titledCard(
            modifier = h1.j_2.a(Modifier, inspectorInfo, modifierFactory),
            title = J1.g_2.g(composer, 2131952845),
            subtitle = if (showConsentScreen) {
                composer.startReplaceGroup(-1801098156)
                composer.X(false)
                null
            } else {
                TextHelper.stringInGroup(composer, 1604469031, 2131952846, composer, false)
            },
            content = storyContent,
            composer = composer,
            changed = 3072,
        )
    } else {
        composer.skipToGroupEnd()
    }

    val endRestartGroup = composer.Z()
    if (endRestartGroup != null) {
        // The retry receives the caller's changed, not changed1.
        endRestartGroup.d = ConsentNoticeRetry(showConsentScreen, changed)
    }
}
