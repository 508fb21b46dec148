package academy.intro

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.dimens11.Dimens
import com.talratix.guarda.R
import androidx.compose.foundation.layout.Box

/** Pieces of the academy intro's interests page. */
internal object AcademyIntroComposables {
    /** The sticky header of the interests list: what the page asks of the member. */
    val headerContent: @Composable () -> Unit = {
        Box(Modifier.padding(Dimens.defaultPadding)) {
            IntroTitle(textRes = R.string.academy_personal_interests_title)
        }
    }
}
