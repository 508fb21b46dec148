/*
 * Builds a therapist card through titledCard. The subtitle is built with therapistName as its only
 * argument, and the body is MultiLambda kind 0 holding the picture URL. A TherapistCardRetry is
 * stored on a non-null result of composer.Z().
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.therapist.ui

import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.modifier.ComposedModifierLambda

fun therapistCard(
    therapistName: String,
    therapistPictureUrl: String,
    composer: Composer?,
    changed: Int,
) {
    val composer = composer!!.j(-1950031193)
    var modifierChanged = (if (composer.changedInstance(therapistName)) 4 else 2) or changed
    // The name uses bits 2/4 and the URL uses bits 16/32. For example, with changed = 0, both
    // unchanged gives 18, which allows a skip. A new URL gives 34, and 34 and 19 = 2, so the card
    // is redrawn.
    modifierChanged = modifierChanged or (if (composer.changedInstance(therapistPictureUrl)) 32 else 16)

    if (composer.shouldExecute((modifierChanged and 19) != 18, modifierChanged and 1)) {
        val modifierFactory = ComposedModifierLambda(1)
        val inspectorInfo = NoInspectorInfo
        titledCard(
            modifier = h1.j_2.a(Modifier, inspectorInfo, modifierFactory),
            title = J1.g_2.g(composer, 2131952839),
            subtitle = J1.g_2.f(2131952842, arrayOf<Any>(therapistName), composer),
            content = a1.j_2.c(-1464490977, MultiLambda(therapistPictureUrl, kind = 0), composer),
            composer = composer,
            changed = 3072,
        )
    } else {
        composer.skipToGroupEnd()
    }

    val endRestartGroup = composer.Z()
    if (endRestartGroup != null) {
        // The retry receives the caller's changed, not modifierChanged.
        endRestartGroup.d = TherapistCardRetry(therapistName, changed, 0, therapistPictureUrl)
    }
}
