/*
 * Wraps content in providers for size-dependent dimensions and unit-specific renravo strings, so
 * descendants read both through composition locals.
 */
package journey.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import app.ui.dimens6.Dimensions
import app.ui.dimens6.SharedDefaults
import com.talratix.guarda.domain.member.MemberUnitType

@Composable
internal fun DraraRoScreen(
    currentUnit: MemberUnitType,
    content: @Composable () -> Unit,
) {
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp

    // Narrow screens get compact dimensions.
    val dimens = remember {
        if (screenWidth <= 360) {
            Dimensions(32.dp, 60.dp, 28.dp, 20.dp)
        } else {
            Dimensions()
        }
    }
    // BLOOM is the only unit with its own strings.
    val strings = when (currentUnit) {
        MemberUnitType.BLOOM -> DraraRoDefaults.bloomStrings
        else -> DraraRoDefaults.defaultStrings
    }

    CompositionLocalProvider(
        SharedDefaults.cache provides dimens,
        DraraRoDefaults.renravoPaddingLocal provides strings,
    ) {
        content()
    }
}
