/*
 * Builds the scan hint screen: a stretched background, a title at the top, a centred frame image,
 * and a bottom block with a description and a help icon. Spacing and frame size switch between two
 * presets depending on whether the window is wider than Dimens.sizeWide. Tapping the help icon
 * sends the resolved scan_hint string to ScanViewModel.onHelpClick, which parses it as a URI and
 * emits a navigation direction to the observer passed in.
 */
package app.scan

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.navigation18.ActivityNavigationObserver
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals
import app.ui.text.AnimatedText
import com.talratix.guarda.R

@Composable
fun ScanHint(
    observer: ActivityNavigationObserver,
    viewModel: ScanViewModel = viewModel<ScanViewModel>().also { model ->
        val lifecycleOwner = LocalLifecycleOwner.current
        // 将 ViewModel 的导航事件交给 observer 处理
        LaunchedEffect(model) {
            // Keyed on the model, so the observer is registered once per ViewModel instance rather
            // than on every recomposition. It stays tied to the current lifecycle owner.
            model.observeNavigation(lifecycleOwner, observer)
        }
    }
) {
    val scanHintRes = R.string.scan_hint
    // Resolved here, during composition, because the click lambda below cannot call the composable
    // stringResource itself.
    val stringResource = stringResource(scanHintRes)
    val containerWidth = LocalWindowInfo.current.containerSize.width
    // The container width arrives in pixels. Converting it to dp lets it be compared with Dimens
    // values.
    val screenWidthDp = with(LocalDensity.current) { containerWidth.toDp() }
    val greaterThan = screenWidthDp > Dimens.sizeWide
    // first is the title's top padding and also the bottom spacer height; second is the frame
    // image's size fraction. A width exactly equal to sizeWide takes the narrow preset
    // (sizeFortyEight, 0.7).
    val condition = if (greaterThan) {
        Pair(Dimens.sizeSeventyTwo, 0.87f)
    } else {
        Pair(Dimens.sizeFortyEight, 0.7f)
    }

    // Box draws its children in order, so each later child sits on top of the background.
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        Image(
            painter = painterResource(R.drawable.scan_background),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )

        AnimatedText(
            formatResId = R.string.scan_title,
            textStyle = ThemeLocals.titleTypography.current.titleLarge,
            color = ThemeLocals.appColors.current.textOnDark,
            placeholderText = stringResource(R.string.scan_scan_now),
            placeholderStyle = ThemeLocals.accentTypography.current.bodyMedium,
            placeholderColor = Color(0xFFFF6F40),
            placeholderFontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.sizeSixteen)
                .padding(top = condition.first)
        )

        // fillMaxSize(fraction) scales both axes. With 0.87 in a 400x800 dp box, the frame is
        // 348x696 dp and is cropped to keep its aspect ratio.
        Image(
            painter = painterResource(R.drawable.scan_frame),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize(condition.second)
                .align(Alignment.Center),
            contentScale = ContentScale.Crop
        )

        Column(
            modifier = Modifier.align(Alignment.BottomStart)
        ) {
            Text(
                text = stringResource(R.string.scan_description),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.sizeSixteen),
                color = ThemeLocals.appColors.current.textOnDark,
                textAlign = TextAlign.Center,
                style = ThemeLocals.typography.current.bodyLarge
            )

            Spacer(modifier = Modifier.height(Dimens.sizeSixteen))

            Image(
                painter = painterResource(R.drawable.scan_help),
                contentDescription = null,
                modifier = Modifier
                    .size(Dimens.sizeExtraLarge / 2, Dimens.sizeLarge)
                    .align(Alignment.CenterHorizontally)
                    .clickable { viewModel.onHelpClick(stringResource) }
            )

            // This spacer has the same height as the title's top padding, giving the bottom block
            // the same margin from the lower edge.
            Spacer(modifier = Modifier.height(condition.first))
        }
    }
}
