/*
 * Renders the mood result section of a success page. SuccessContent hands SuccessPageScaffold an
 * onEnterAnimationFinished callback that flips local state, and that state makes
 * MoodDevelopmentContent slide the mood chart into place. Below the chart, the MoodDevelopment
 * value picks one of three message composables, and each waits 1500 ms and then fades in through
 * animateFloatAsState. ImprovedMoodMessage and DeclineMoodMessage share MoodMessageLayout, which
 * places a title, an icon and a subtitle using the constraint objects from this package. Every
 * message path reports completion through onFinishedAnimation, which is the caller's
 * onAnimationFinished.
 */
package app.metrics2

import com.talratix.guarda.R
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayout
import chartdimens.MoodChartDimens
import com.talratix.guarda.mind.session.ui.successpage.MoodDevelopment
import spacing.Spacing
import kotlinx.coroutines.delay
import moodchart.MoodProgressChart
import app.compose.screen.ThemeLocals.LocalMoodColors
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalBoldTypography
import app.compose.screen.ThemeLocals.LocalRegularTypography

/**
 * Plays a chained reveal: after 1500 ms the whole layout fades in, then each fade's finished
 * listener starts the next one, so the title and then the subtitle appear, and onFinishedAnimation
 * runs once the subtitle is fully visible.
 */
@Composable
fun ImprovedMoodMessage(
    title: String,
    subtitle: String,
    onFinishedAnimation: () -> Unit,
) {
    // Estados iniciais como false para a entrada gradual
    var showHeartFade by remember { mutableStateOf(false) }
    var showTitle by remember { mutableStateOf(false) }
    var showSubtitle by remember { mutableStateOf(false) }
    var textAnimationFinished by remember { mutableStateOf(false) }
    // Stays at 1f in this function, so the subtitle it scales is drawn at normal size.
    val pulseScale = remember { mutableFloatStateOf(1f) }

    // Cada animação, ao terminar, inicia a seguinte
    val heartAlpha by animateFloatAsState(
        targetValue = if (showHeartFade) 1f else 0f,
        animationSpec = spring(stiffness = 200f),
        finishedListener = { showTitle = true },
    )

    // The subtitle fade starts only after titleAlpha's listener sets showSubtitle, so declaring it
    // ahead of titleAlpha does not change the sequence.
    val subtitleAlpha by animateFloatAsState(
        targetValue = if (showSubtitle) 1f else 0f,
        animationSpec = spring(stiffness = 200f),
        finishedListener = { textAnimationFinished = true },
    )

    val titleAlpha by animateFloatAsState(
        targetValue = if (showTitle) 1f else 0f,
        animationSpec = spring(stiffness = 200f),
        finishedListener = { showSubtitle = true },
    )

    // The title uses the regular style while it fades and switches to bold only when titleAlpha
    // reaches exactly 1f, which happens once the spring settles on its target.
    val titleStyle = if (titleAlpha == 1f) {
        LocalBoldTypography.current.title
    } else {
        LocalRegularTypography.current.title
    }

    // Animação simples de entrada gradual com atraso
    LaunchedEffect(Unit) {
        // The Unit key runs this delay once when the composable enters composition, not again on
        // recomposition.
        delay(1500L)
        showHeartFade = true
    }

    // Keyed on the flag, so the callback runs in a coroutine after the subtitle fade ends rather
    // than inside the animation listener.
    LaunchedEffect(textAnimationFinished) {
        if (textAnimationFinished) {
            onFinishedAnimation()
        }
    }

    // activityCardAlpha is fixed at 1, so the icon shows up with the overall heartAlpha fade and
    // has no fade of its own.
    MoodMessageLayout(
        title = title,
        subtitle = subtitle,
        heartAlpha = heartAlpha,
        titleAlpha = titleAlpha,
        subtitleAlpha = subtitleAlpha,
        activityCardAlpha = 1f,
        buttonAlpha = pulseScale.floatValue,
        titleStyle = titleStyle,
    )
}

/**
 * Stateless layout driven entirely by the caller's values. heartAlpha fades the whole
 * ConstraintLayout and multiplies with each child's own alpha, so a child is visible only when
 * both are above zero. buttonAlpha is applied as a scale on the subtitle, not as an alpha.
 */
@Composable
fun MoodMessageLayout(
    title: String,
    subtitle: String,
    heartAlpha: Float,
    titleAlpha: Float,
    subtitleAlpha: Float,
    activityCardAlpha: Float,
    buttonAlpha: Float,
    titleStyle: TextStyle,
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Spacing.large)
            .alpha(heartAlpha),
    ) {
        // The icon is centered, SpreadConstraints fills the space above it with the title, and
        // BottomConstraints fills the space below it with the subtitle, each kept Spacing.small
        // away from the icon.
        val (titleRef, iconRef, subtitleRef) = createRefs()

        // Título com fade in
        Text(
            text = title,
            modifier = Modifier
                .constrainAs(titleRef, SpreadConstraints(iconRef))
                .alpha(titleAlpha),
            color = LocalAppColors.current.textPrimary,
            textAlign = TextAlign.Center,
            maxLines = 2,
            style = titleStyle,
        )

        // Coração com fade in
        Image(
            painter = painterResource(R.drawable.ic_listen_rituals),
            contentDescription = null,
            modifier = Modifier
                .constrainAs(iconRef, CenteredConstraints)
                .alpha(activityCardAlpha),
        )

        // Subtítulo com fade in
        Text(
            text = subtitle,
            modifier = Modifier
                .constrainAs(subtitleRef, BottomConstraints(iconRef))
                .alpha(subtitleAlpha)
                .scale(scaleX = buttonAlpha, scaleY = buttonAlpha),
            color = LocalAppColors.current.textSecondary,
            textAlign = TextAlign.Center,
            maxLines = 2,
            style = LocalRegularTypography.current.title,
        )
    }
}

/**
 * moodText is a string resource id, not text. The resolved string fades in 1500 ms after first
 * composition, and onFinishedAnimation fires from the fade's finished listener.
 */
@Composable
fun NoDataMessage(
    moodText: Int,
    onFinishedAnimation: () -> Unit,
) {
    // Estados iniciais como false para a entrada gradual
    var showText by remember { mutableStateOf(false) }

    val textAlpha by animateFloatAsState(
        targetValue = if (showText) 1f else 0f,
        animationSpec = spring(stiffness = 200f),
        finishedListener = { onFinishedAnimation() },
    )

    // Animação simples de entrada gradual com atraso
    LaunchedEffect(Unit) {
        delay(1500L)
        showText = true
    }

    Text(
        text = stringResource(moodText),
        modifier = Modifier
            .fillMaxWidth()
            .alpha(textAlpha),
        color = LocalAppColors.current.textPrimary,
        textAlign = TextAlign.Center,
        style = LocalBoldTypography.current.title,
    )
}

/**
 * Only the whole layout fades in: the title and subtitle alphas are fixed at 1, and the title is
 * bold from the start.
 */
@Composable
fun DeclineMoodMessage(
    title: String,
    subtitle: String,
    onFinishedAnimation: () -> Unit,
) {
    // Estados iniciais como false para a entrada gradual
    var showTitle by remember { mutableStateOf(false) }

    // This value drives heartAlpha below, so it fades the entire layout, and its finished listener
    // signals completion.
    val titleAlpha by animateFloatAsState(
        targetValue = if (showTitle) 1f else 0f,
        animationSpec = spring(stiffness = 200f),
        finishedListener = { onFinishedAnimation() },
    )

    // Animação simples de entrada gradual com atraso
    LaunchedEffect(Unit) {
        delay(1500L)
        showTitle = true
    }

    MoodMessageLayout(
        title = title,
        subtitle = subtitle,
        heartAlpha = titleAlpha,
        titleAlpha = 1f,
        subtitleAlpha = 1f,
        activityCardAlpha = 1f,
        buttonAlpha = 1f,
        titleStyle = LocalBoldTypography.current.title,
    )
}

/**
 * The startNavigation parameter goes to the scaffold, while the content's startNavigation is the
 * local shouldStartAnimation, which only the scaffold's onEnterAnimationFinished callback sets.
 */
@Composable
fun SuccessContent(
    modifier: Modifier = Modifier,
    startNavigation: Boolean,
    chartOffset: Int,
    userFirstName: String,
    moodDescription: String,
    previousMoodScore: Int,
    currentMoodScore: Int,
    moodText: String?,
    description: String?,
    moodDevelopment: MoodDevelopment,
    onActivityImpactTipClick: () -> Unit,
    onAnimationFinished: () -> Unit,
) {
    // Estados iniciais como false para a entrada gradual
    var shouldStartAnimation by remember { mutableStateOf(false) }
    val mood = stringResource(2131969191)
    // Setting the flag recomposes the content with startNavigation true, which starts the chart
    // slide; nothing here resets it.
    val onClick = { shouldStartAnimation = true }

    SuccessPageScaffold(
        modifier,
        null,
        startNavigation,
        chartOffset,
        mood,
        onActivityImpactTipClick = onActivityImpactTipClick,
        onEnterAnimationFinished = onClick,
    ) {
        MoodDevelopmentContent(
            startNavigation = shouldStartAnimation,
            chartOffset = chartOffset,
            userFirstName = userFirstName,
            moodDescription = moodDescription,
            previousMoodScore = previousMoodScore,
            currentMoodScore = currentMoodScore,
            moodText = moodText,
            description = description,
            moodDevelopment = moodDevelopment,
            onFinishedAnimation = onAnimationFinished,
        )
    }
}

/**
 * Shows a description, the mood chart and one message composable in a centered column, with the
 * chart starting offset and sliding in once startNavigation becomes true.
 */
@Composable
fun MoodDevelopmentContent(
    modifier: Modifier = Modifier,
    startNavigation: Boolean,
    chartOffset: Int,
    userFirstName: String,
    moodDescription: String,
    previousMoodScore: Int,
    currentMoodScore: Int,
    moodText: String?,
    description: String?,
    moodDevelopment: MoodDevelopment,
    onFinishedAnimation: () -> Unit,
) {
    // The effect below only ever sets this to true, so a later false startNavigation does not move
    // the chart back.
    var isScanning by remember { mutableStateOf(false) }

    // translationY is chartOffset pixels until scanning starts, then tweens to 0 over 400 ms. For
    // example, chartOffset 120 draws the chart 120 px lower and then lifts it into place.
    val chartTranslation by animateFloatAsState(
        targetValue = if (isScanning) 0f else chartOffset * 1f,
        animationSpec = tween(durationMillis = 400),
    )

    // Sem dados não há pontuações para mostrar no gráfico
    val (previousScore, currentScore, chartColors) = if (moodDevelopment == MoodDevelopment.NO_DATA) {
        // NO_DATA passes null scores so the chart gets no values; both branches use the same
        // colors.
        Triple(null, null, LocalMoodColors.current.chart)
    } else {
        Triple(previousMoodScore, currentMoodScore, LocalMoodColors.current.chart)
    }

    LaunchedEffect(startNavigation) {
        if (startNavigation) {
            isScanning = true
        }
    }

    // An empty moodDescription falls back to the development's fallback resource, formatted with
    // userFirstName.
    val formattedDescription = if (moodDescription.isEmpty()) {
        stringResource(moodDevelopment.fallbackMoodDescriptionResId, userFirstName)
    } else {
        moodDescription
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        MoodDescriptionText(
            text = formattedDescription,
            modifier = Modifier.padding(horizontal = Spacing.small),
        )

        Spacer(modifier = Modifier.height(Spacing.large))

        // Positional arguments: the chart colors, both scores, a flag that is true only for
        // NO_DATA, the development's showProgressAnimation, 1500L and null.
        MoodProgressChart(
            Modifier
                .fillMaxWidth()
                .height(MoodChartDimens.height)
                .graphicsLayer(scaleX = 1f, translationY = chartTranslation),
            chartColors,
            previousScore,
            currentScore,
            moodDevelopment == MoodDevelopment.NO_DATA,
            moodDevelopment.showProgressAnimation,
            1500L,
            null,
        )

        Spacer(modifier = Modifier.height(Spacing.medium))

        // MOOD_IMPROVED gets the staged reveal, NO_DATA gets a single resource text, and every
        // other value falls through to the decline message. A null moodText or description becomes
        // an empty string.
        when (moodDevelopment) {
            MoodDevelopment.MOOD_IMPROVED -> ImprovedMoodMessage(
                title = moodText ?: "",
                subtitle = description ?: "",
                onFinishedAnimation = onFinishedAnimation,
            )

            MoodDevelopment.NO_DATA -> NoDataMessage(
                moodText = moodDevelopment.moodTextResId,
                onFinishedAnimation = onFinishedAnimation,
            )

            else -> DeclineMoodMessage(
                title = moodText ?: "",
                subtitle = description ?: "",
                onFinishedAnimation = onFinishedAnimation,
            )
        }

        Spacer(modifier = Modifier.height(Spacing.small))
    }
}
