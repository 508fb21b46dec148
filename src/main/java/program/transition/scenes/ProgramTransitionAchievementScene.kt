/*
 * Shows one achievement step of the program transition as a headline number, an icon and a title,
 * and drives the background circles through translateCircle. On entry, or when sourceSize changes,
 * it sends a large circle that is centred and shifted up, then fades the content in. When rise
 * becomes true, it sends a small circle to the measured top of the headline and fades the content
 * out. The icon and title are shown only while the fade value is exactly 1, so they expand after
 * the fade-in ends and shrink as soon as the fade-out starts.
 */
package program.transition.scenes

import com.talratix.guarda.R
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import common.orZero
import kotlinx.coroutines.delay
import motion2.PackedValue
import program.transition.model.ProgramTransitionPage
import program.transition.theme.LocalTransitionTextSizes
import ui.dimens.pxToDp
import app.compose.screen.ThemeLocals.LocalAppTypography
import ui.theme.VitaColor

@Composable
fun ProgramTransitionAchievementScene(
    modifier: Modifier = Modifier,
    rise: Boolean,
    seconds: Int?,
    percent: Int? = null,
    isHour: Boolean = false,
    title: String,
    @DrawableRes icon: Int,
    sourceSize: PackedValue,
    parentHeight: Float,
    translateCircle: (List<ProgramTransitionPage>) -> Unit,
) {
    val sceneSize = pxToDp(sourceSize.height)
    // The small circle's diameter is a fifth of the scene width, so a width of 400 gives 80.
    val exhaleTransitionSize = pxToDp(sourceSize.width) * 0.2f

    // Центрируем пузыри
    val startX = -(sceneSize / 2f) + pxToDp(sourceSize.width) / 2f
    // Same centring as startX, with the small diameter: width 400 and diameter 80 give 200 - 40 =
    // 160.
    val endX = -(exhaleTransitionSize / 2f) + pxToDp(sourceSize.width) / 2f

    // Filled in by the headline's onGloballyPositioned callback, and stays 0 until the first
    // layout. Writing it causes recomposition, which refreshes endYDp.
    val endY = remember { mutableFloatStateOf(0f) }

    // Raises the large circle by 40% of the height by which the scene exceeds its parent. A height
    // of 1000 in a parent of 800 gives -80 px before conversion.
    val delta = -pxToDp((sourceSize.height - parentHeight) * 0.4f)
    val alphaAnim = remember { Animatable(0f) }

    // Keyed on sourceSize, so a new size sends the circles again and reruns the fade-in. If alpha
    // is already 1, the animation has nothing left to do.
    LaunchedEffect(sourceSize) {
        translateCircle(
            listOf(
                ProgramTransitionPage(),
                ProgramTransitionPage(
                    size = sceneSize,
                    offset = Offset(startX, delta)
                ),
            ),
        )
        delay(250)
        alphaAnim.animateTo(1f, animationSpec = tween(550))
    }
    // Read at composition time; the rise effect keeps the value from the composition in which rise
    // turned true.
    val endYDp = pxToDp(endY.floatValue)
    // Nothing happens when rise is false, and a switch back to false does not undo the fade-out.
    LaunchedEffect(rise) {
        if (rise) {
            translateCircle(
                listOf(
                    ProgramTransitionPage(),
                    ProgramTransitionPage(
                        size = exhaleTransitionSize,
                        offset = Offset(endX, endYDp),
                    ),
                ),
            )
            alphaAnim.animateTo(0f, animationSpec = tween(550))
        }
    }

    // The time comes from orZero on seconds; for example, 5400 gives hours 1 and minutes 30.
    val hours = seconds.orZero() / 3600
    val minutes = seconds.orZero() % 3600 / 60
    val styledTitleStr: AnnotatedString
    if (isHour) {
        // Under one hour the string shows minutes, otherwise hours. In the hour case the minutes
        // are appended after the formatted string.
        @StringRes val resTitle = if (hours == 0)
            R.string.program_duration_perform_time_minute
        else
            R.string.program_duration_perform_time_hour

        val targetString = if (hours == 0) minutes.toString() else hours.toString()
        val str = stringResource(resTitle, targetString)
        // Выделяем текст вокруг числа
        val key = str.replace(targetString, "")
        // The text left after removing the number must appear as one unbroken run in the original
        // string. With "1 h", key is " h" at index 1, and that part is made bold. If the number
        // sits between other text, indexOf returns -1 and no bold style is added.
        val startIndex = str.indexOf(key)

        val boldStyle = SpanStyle(
            fontSize = LocalTransitionTextSizes.current.highlightTextSize,
            fontWeight = FontWeight.Bold,
        )

        styledTitleStr = buildAnnotatedString {
            append(str)
            if (startIndex >= 0) {
                addStyle(
                    start = startIndex,
                    end = startIndex + key.length,
                    style = boldStyle
                )
            }
            // The minutes have no style of their own and are not passed through any string
            // resource. With 5400 seconds they follow the hour string as "30".
            if (hours != 0) {
                append(minutes.toString())
            }
        }
    } else if (seconds != null) {
        styledTitleStr = buildAnnotatedString {
            append(seconds.toString())
        }
    } else {
        // This fallback is used when seconds is null and isHour is false, and shows the percentage
        // with a bold, enlarged percent sign.
        val percentOrZero = percent.orZero()
        styledTitleStr = buildAnnotatedString {
            append(percentOrZero.toString())
            withStyle(
                style = SpanStyle(
                    fontSize = LocalTransitionTextSizes.current.highlightTextSize,
                    fontWeight = FontWeight.Bold,
                )
            ) {
                append("%")
            }
        }
    }

    Column(modifier) {
        // The weights 0.6 and 0.4 split the height, with the headline and icon in the upper part
        // at its bottom edge.
        Column(
            modifier = Modifier
                .weight(0.6f)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = styledTitleStr,
                modifier = Modifier
                    .graphicsLayer(alpha = alphaAnim.value)
                    .onGloballyPositioned { coordinates ->
                        endY.floatValue = coordinates.positionInRoot().y
                    },
                color = VitaColor.current.colorText,
                fontSize = LocalTransitionTextSizes.current.textSize,
                textAlign = TextAlign.Center,
                lineHeight = LocalTransitionTextSizes.current.lineHeight,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalAppTypography.current.headlineMedium,
            )
            // The icon is gated only by this visibility. It carries no alpha layer of its own, so
            // it expands or shrinks rather than fading.
            AnimatedVisibility(
                visible = alphaAnim.value == 1f,
                enter = expandVertically(animationSpec = tween(550), expandFrom = Alignment.Top),
                exit = shrinkVertically(animationSpec = tween(550)),
            ) {
                Image(
                    painter = painterResource(icon),
                    contentDescription = null,
                )
            }
        }
        // The title block fades with the same alpha and is also gated on alpha reaching exactly 1.
        Column(
            Modifier
                .graphicsLayer(alpha = alphaAnim.value)
                .weight(0.4f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            AnimatedVisibility(
                visible = alphaAnim.value == 1f,
                enter = expandVertically(animationSpec = tween(550), expandFrom = Alignment.Bottom),
                exit = shrinkVertically(animationSpec = tween(550)),
            ) {
                Text(
                    text = title,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
