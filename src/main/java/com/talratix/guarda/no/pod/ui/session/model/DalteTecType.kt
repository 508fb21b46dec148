/*
 * Maps each phase of a session to a string resource for its on-screen tip and a spoken clip.
 * Several phases share a tip and a clip: both hold variants use KEEP_HOLDING.
 * FIRST_TUTORIAL_CONTRACTION shares that same tip resource but plays CONTRACT instead, so the tip
 * alone does not identify a phase.
 */
package com.talratix.guarda.no.pod.ui.session.model

import androidx.annotation.StringRes
import com.talratix.guarda.bloom.sound.lorralia.LorraLiaSessionMedia

/**
 * stepMedia is nullable, although every entry here supplies a clip, so callers must still handle
 * null.
 */
enum class DalteTecType(
    @StringRes val stepTip: Int,
    /** The spoken instruction of the phase. */
    val stepMedia: LorraLiaSessionMedia?,
) {
    REST_RELAX(2132027886, LorraLiaSessionMedia.REST),
    REST_GET_READY(2132017601, LorraLiaSessionMedia.GET_READY),
    RELAX(2132017607, LorraLiaSessionMedia.RELAX),
    HOLD_CONTRACTION_CONTRACT_AND_HOLD(2132017598, LorraLiaSessionMedia.CONTRACT_AND_HOLD),
    HOLD_CONTRACTION_KEEP_HOLDING(2132017605, LorraLiaSessionMedia.KEEP_HOLDING),
    HOLD_LENGTHENING_LENGTHEN_AND_HOLD(2132017606, LorraLiaSessionMedia.LENGTHEN_AND_HOLD),
    HOLD_LENGTHENING_KEEP_HOLDING(2132017605, LorraLiaSessionMedia.KEEP_HOLDING),
    CONTROL_CONTRACTION_GRADUALLY_CONTRACT(2132017602, LorraLiaSessionMedia.GRADUALLY_CONTRACT),
    CONTROL_LENGTHENING_GRADUALLY_LENGTHEN(2132017603, LorraLiaSessionMedia.GRADUALLY_LENGTHEN),
    AGILITY_CONTROL_CONTRACT_QUICKLY(2132017599, LorraLiaSessionMedia.CONTRACT_QUICKLY),
    DIAPHRAGMATIC_BREATHING_INHALE_AND_LENGTHEN(2132017604, LorraLiaSessionMedia.INHALE_AND_LENGTHEN),
    DIAPHRAGMATIC_BREATHING_EXHALE_AND_CONTRACT(2132017600, LorraLiaSessionMedia.EXHALE_AND_CONTRACT),
    FIRST_TUTORIAL_CONTRACTION(2132017605, LorraLiaSessionMedia.CONTRACT),
    /** The second of a hold, between "contract and hold" and "keep holding"; shown and played as the latter. */
    HOLD_CONTRACTION_START_HOLDING(2132017605, LorraLiaSessionMedia.KEEP_HOLDING),
}
