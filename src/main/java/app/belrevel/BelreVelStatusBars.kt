package app.belrevel

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.screen.ThemeLocals.LocalAppColors
import app.topnav.TopNavigationHost
import app.ui.button.PrimaryButton
import app.ui.dimens11.Dimens
import app.ui.navigation.TopNavigation
import com.talratix.guarda.R
import com.talratix.guarda.domain.member.MemberUnitType

/** The kit delivery status screen's top bar: its title and the way back ([onNavigateBack]). */
@Composable
fun MemberIcConiferTopBar(scrollState: ScrollState, onNavigateBack: () -> Unit) {
    TopNavigationHost(topNavigationConfigs = TopNavigation.standard(stringResource(R.string.kit_status_title), onNavigateBack))
}

/** The line under the top bar, shown once the content is scrolled under it. */
@Composable
fun DividerDivideBoth(scrollState: ScrollState, paddingValues: PaddingValues) {
    if (scrollState.value > 0) {
        HorizontalDivider(Modifier.padding(paddingValues), color = LocalAppColors.current.neutral)
    }
}

/** The kit delivery status screen's bottom bar: "Done" ([onDoneClick]). */
@Composable
fun BelreVelBottomBar(memberUnitType: MemberUnitType, onDoneClick: () -> Unit) {
    PrimaryButton(
        modifier = Modifier.fillMaxWidth().padding(Dimens.sizeSixteen),
        fillWidth = true,
        text = stringResource(R.string.button_done),
        onClick = onDoneClick,
    )
}
