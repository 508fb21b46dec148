package workout.audio.instructions

import app.media2.MediaUnit
import com.talratix.guarda.locale.AppLocale

// Appends the locale's file suffix to the uri; English locales have none.
fun MediaUnit.localize(locale: AppLocale): MediaUnit {
    // The when has no else branch, so every AppLocale value needs a suffix here.
    val suffix = when (locale) {
        AppLocale.EN_GB, AppLocale.EN_US, AppLocale.EN_CA -> ""
        AppLocale.FR_CA -> "_FR"
        AppLocale.PT_PT -> "_PT"
        AppLocale.ES_US -> "_ES"
    }
    // The uri must lack an extension: "a" with FR_CA becomes "a_FR.mp3".
    return copy(uri = "$uri$suffix.mp3")
}
