package academy.navigation

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.academy.interests.AcademyPersonalInterestsContent
import app.academy.interests.AcademyPersonalInterestsViewModel
import app.navigation18.NavDirection
import app.ui.scaffold.ScreenScaffold
import com.talratix.guarda.R
import ui.topnav.TopNavigationConfigs

/**
 * The interests destination: the academy's top bar, whose back closes the screen, over the
 * member's interest chips and their Save button.
 */
@Composable
fun AcademyInterestsContent(viewModel: AcademyPersonalInterestsViewModel) {
    ScreenScaffold(
        topBar = TopNavigationConfigs.Factory.createDefault(
            title = stringResource(R.string.academy_title),
            onBackButtonClick = { viewModel.navigateTo(NavDirection.FinishActivity) },
        ),
    ) {
        AcademyPersonalInterestsContent(viewModel, rememberLazyListState())
    }
}
