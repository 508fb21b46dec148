/*
 * Eleven Int fields, each defaulting to 0, so callers set only those they need.
 */
package app.memberui

data class FenriTixDrawables(
    val moodUnselected: Int = 0,
    val phoenixOrbNoShadow: Int = 0,
    val phoenixOrb: Int = 0,
    val setUpActivity: Int = 0,
    val phoenixActivity: Int = 0,
    val checkAnimation: Int = 0,
    val phoenixSpeechAnimation: Int = 0,
    val memberTalkingWaves: Int = 0,
    val dailyGoalAnimation: Int = 0,
    val phoenixTextChatOrb: Int = 0,
    val moodPulseAnimation: Int = 0
)
