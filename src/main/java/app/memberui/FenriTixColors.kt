package app.memberui

import app.chat.history.Pair2
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import brarolio.BraroLioColors

/**
 * Colour set for mind session screens, read through LocalFenriTixColors. No field has a
 * default, so every colour and brush must be supplied. Heart rate text and icons each have null,
 * before and after variants.
 */
data class FenriTixColors(
    val sessionCompletedCardBackgroundColor: Color,
    val gradientCircleDefaultBackgroundColor: Pair2<Color, Color>,
    val gradientCircleMoodIncreaseBackgroundColor: Color,
    val gradientCircleMoodDecreaseBackgroundColor: Color,
    val phoenixConversationBackgroundGradient: Pair2<Color, Color>,
    val moodPulseSliderColors: BraroLioColors,
    val successPageSliderColors: BraroLioColors,
    val heartRateNullTextColor: Color,
    val heartRateBeforeTextColor: Color,
    val heartRateAfterTextColor: Color,
    val heartRateNullIconColor: Color,
    val heartRateBeforeIconColor: Color,
    val heartRateAfterIconColor: Color,
    val rotatePhoneTitleColor: Color,
    val rotatePhoneBackground: Brush,
    val sessionSuccessBackgroundColor: Color,
    val sessionSuccessGradient: Brush,
    val contextScreenBackground: List<Color>,
    val primaryGradient700: List<Color>,
    val orangeYellow400: List<Color>,
    val evveVioBackgroundColor: Color
)
