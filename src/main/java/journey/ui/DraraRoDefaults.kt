package journey.ui

import com.talratix.guarda.R
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Care journey string resources per unit type, and the composition local that provides them.
 */
object DraraRoDefaults {

    /**
     * The default lambda runs only when no provider is present, so defaultStrings, declared below,
     * is already set by then.
     */
    val renravoPaddingLocal = staticCompositionLocalOf<DraraRoStrings> { defaultStrings }

    val defaultStrings = DraraRoStrings(
        startRenravo = R.string.start_my_renravo,
        completeRenravo = R.string.complete_my_renravo,
    )

    val bloomStrings = DraraRoStrings(
        startRenravo = R.string.start_my_renravo_bloom,
        completeRenravo = R.string.complete_my_renravo_bloom,
    )
}
