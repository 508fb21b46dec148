/*
 * Names the steps of a practice sequence; a step built with a GameMedia carries that audio cue.
 */
package com.talratix.guarda.bloom.practice.ui.model

import com.talratix.guarda.bloom.sound.game.GameMedia

/**
 * stepMedia defaults to null, so code reading it must handle steps with no cue, such as every
 * _DONE step.
 */
enum class PracticeStep(val stepMedia: GameMedia? = null) {
    DOT_INTRODUCTION,
    CONTRACT_PREPARE,
    CONTRACT(GameMedia.GAME_CONTRACT),
    CONTRACT_DONE,
    NOW_CONTRACT_AND_RELAX,
    START_BY_RELAX_AND_INHALE(GameMedia.PRACTICE_START_BY_RELAX_AND_INHALE),
    START_BY_RELAX_AND_INHALE_DONE,
    CONTRACT_AND_EXHALE(GameMedia.PRACTICE_CONTRACT_AND_EXHALE),
    CONTRACT_AND_EXHALE_DONE,
    RELAX_AND_INHALE(GameMedia.PRACTICE_RELAX_AND_INHALE),
    RELAX_AND_INHALE_DONE
}
