package app.mood.theme

import androidx.annotation.RawRes
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.talratix.guarda.R

/**
 * The mood pulse screen's (app.mood.session.BannerKt) theme locals, written from what it reads: its intro
 * animation, the gradients behind the slider (one per mood, by the slider point's index, and one while none is
 * picked), its spacing and the slider's path ends (its first and last point).
 */
data class BannerAnimations(@RawRes val introAnimation: Int)

data class MoodGradients(val byMood: Map<Int, Pair<Color, Color>>)

data class BannerGradients(val moodGradients: MoodGradients, val defaultGradient: Pair<Color, Color>)

data class BannerSpacing(val sectionSpacing: Dp)

data class SliderResources(val trackImage: Int, val thumbImage: Int)

val LocalBannerAnimations = staticCompositionLocalOf { BannerAnimations(R.raw.mood_pulse_intro) }

val LocalBannerGradients = staticCompositionLocalOf {
    BannerGradients(
        MoodGradients(
            mapOf(
                0 to (Color(0xFF8E7CC3) to Color(0xFF4A3F75)),
                1 to (Color(0xFF9C8FD0) to Color(0xFF5C5190)),
                2 to (Color(0xFFAFA4DA) to Color(0xFF7468A8)),
                3 to (Color(0xFFC4BCE6) to Color(0xFF9088C0)),
                4 to (Color(0xFFB5DCD2) to Color(0xFF6FB3A1)),
                5 to (Color(0xFF9FD4C2) to Color(0xFF4E9F88)),
                6 to (Color(0xFF86CBB1) to Color(0xFF2F8A6F)),
            )
        ),
        Color(0xFFE8E4FF) to Color(0xFFC4BCE6),
    )
}

val LocalBannerSpacing = staticCompositionLocalOf { BannerSpacing(16.dp) }

val LocalSliderResources = staticCompositionLocalOf { SliderResources(0, 6) }
