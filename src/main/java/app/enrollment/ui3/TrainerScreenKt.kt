/*
 * Shows one personal trainer's photo, name, biography and three bulleted lists, with a button that
 * selects that trainer, and links this step's view model to the shared enrollment view model.
 * TrainerScreen reads the screen state and asks trainerLayout for a layout. It then draws either
 * TrainerItem, a plain scrolling column, or TrainerSelectionCard, an image behind a list. Both
 * reuse TrainerDetails and TrainButton. The button's enabled flag comes from the state's
 * isSubmitting value. The default viewModel argument binds the step to the enrollment flow, starts
 * navigation observation and reports step state changes before any content is drawn.
 */
package app.enrollment.ui3

import com.talratix.guarda.R
import android.app.Activity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.enrollment5.EnrollmentViewModel
import app.navigation18.ActivityNavigationObserver
import trainer2.PersonalTrainer
import app.ui.button.OutlinedTextButton
import app.ui.components4.CollapsingContentWithList
import app.ui.components.Dot
import app.ui.components4.OnLifecycleEvents
import app.ui.dimens11.Dimens
import app.ui.image.AsyncImageWithPlaceholder
import app.ui.image.PlaceholderStyle
import modifiers.screenContainer
import app.ui.modifiers.withTestTag
import spacing.Spacing
import app.compose.screen.ThemeLocals.LocalBodyStyles
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalHeadingStyles
import app.compose.screen.ThemeLocals.LocalShapes

/**
 * Used only as the bullet dot's diameter, 6 dp, not as spacing between items.
 */
private val ItemSpacing = 6f

@Composable
private fun TrainerDetails(modifier: Modifier,name: String?, biography: String?, strengths: List<String>, interests: List<String>, certifications:List<String>) {
    Column(modifier) {
        // A null name leaves out the heading entirely, with no empty text in its place.
        name?.let {
            Text(
                text = it,
                style = LocalHeadingStyles.current.large
            )
        }
        // The spacer sits inside the biography branch, so no gap is added when there is no
        // biography.
        biography?.let {
        Spacer(modifier = Modifier.height(Dimens.contentPadding))
            Text(
                text = it,
                style = LocalBodyStyles.current.regular
            )
        }
        // Each list is drawn even when it is empty, which gives a title with no bullets under it.
        BulletList(stringResource(R.string.strengths), strengths)
        BulletList(stringResource(R.string.interests), interests)
        BulletList(stringResource(R.string.certifications), certifications)
    }
}

@Composable
fun TrainerItem(isSelected:Boolean, trainer: PersonalTrainer, imageUrl:String?, onSelectTrainer: (PersonalTrainer) -> Unit) {
    // The whole column scrolls, so the image, the details and the button move together on short
    // screens.
    Column(Modifier.verticalScroll(rememberScrollState())) {
        Spacer(Modifier.height(TrainerImageTopSpacing))
        AsyncImageWithPlaceholder(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(0.8738095f)
                .padding(horizontal = Dimens.innerPadding),
            model = imageUrl,
            placeholderStyle = PlaceholderStyle.Default,
            shape = LocalShapes.current.medium,
            contentScale = ContentScale.Crop
        )
        Spacer(Modifier.height(Dimens.listSpacing))
        TrainerDetails(
            modifier = Modifier.padding(horizontal = Dimens.contentPadding),
            name = trainer.name,
            biography = trainer.biography,
            strengths = trainer.strengths,
            interests = trainer.interests,
            certifications = trainer.certifications
        )
        Spacer(Modifier.height(Dimens.sectionSpacing))
        // The caller passes the negation of isSubmitting here, so the button turns off while a
        // submission is running.
        TrainButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.contentPadding),
            name = trainer.name,
            enabled = isSelected
        ) { onSelectTrainer(trainer) }
        Spacer(Modifier.height(Dimens.contentPadding))
    }
}

@Composable
fun TrainerSelectionCard(isSelected:Boolean, trainer: PersonalTrainer, imageUrl:String?, onSelectTrainer: (PersonalTrainer) -> Unit) {
    // The trainer image goes in as background content and the details go in as list content. The
    // scope parameters of both lambdas are ignored.
    CollapsingContentWithList(
        backgroundContent = { _, _ ->
            AsyncImageWithPlaceholder(
                modifier = Modifier.fillMaxWidth(),
                model = imageUrl
            )
        },
        listContent = { _ ->
            item {
                // The details and the button share one list item with no spacers between them,
                // unlike the column layout in TrainerItem.
                TrainerDetails(
                    modifier = Modifier.padding(horizontal = Dimens.contentPadding),
                    name = trainer.name,
                    biography = trainer.biography,
                    strengths = trainer.strengths,
                    interests = trainer.interests,
                    certifications = trainer.certifications
                )
                TrainButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Dimens.contentPadding),
                    name = trainer.name,
                    enabled = isSelected
                ) { onSelectTrainer(trainer) }
            }
        }
    )
}

@Composable
private fun BulletList(title:String, items:List<String>) {
    // The title's top padding adds to this column's top padding, so the gap above each title is
    // listSpacing plus titleSpacing.
    Column(Modifier.padding(top = Dimens.listSpacing)) {
        Text(
            title,
            modifier = Modifier.padding(top = Dimens.titleSpacing),
            style = LocalHeadingStyles.current.regular
        )
        for (item in items) {
            Row(modifier = Modifier.padding(top = Dimens.contentPadding)) {
                Dot(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(end = Dimens.innerPadding),
                    size = ItemSpacing.dp,
                    color = LocalColors.current.accent
                )
                // weight(1f) gives the text all the width left after the dot, so long entries wrap
                // while the dot stays vertically centred on the row.
                Text(
                    text = item,
                    modifier = Modifier.weight(1f),
                    style = LocalBodyStyles.current.regular
                )
            }
        }
    }
}

@Composable
fun TrainButton(modifier:Modifier,name: String, enabled: Boolean, onClick: () -> Unit) {
    // The label is the train_with string formatted with the trainer's name. The fixed test tag
    // lets UI tests find this button in either layout.
    OutlinedTextButton(
        text = stringResource(R.string.train_with, name),
        enabled = enabled,
        onClick = onClick,
        modifier = modifier.withTestTag("move_enrollment_personal_trainer_Info_train_button"),
    )
}

/**
 * Trainer information and selection screen.
 * @param navObserver Navigation observer for this application.
 * @param enrollmentViewModel The shared ViewModel.
 * @param viewModel The ViewModel for this screen.
 */
@Composable
fun TrainerScreen(
    navObserver: ActivityNavigationObserver?,
    enrollmentViewModel: EnrollmentViewModel,
    viewModel: TrainerInfoViewModel = run {
        // Registers this step with the enrollment flow and keeps both in sync.
        val stepViewModel = hiltViewModel<TrainerInfoViewModel>()
        val lifecycleOwner = LocalLifecycleOwner.current
        // This default runs on every call of TrainerScreen without an explicit viewModel, so
        // bindViewModel is invoked again on each recomposition and must accept repeat registration
        // of the same instance.
        enrollmentViewModel.bindViewModel(stepViewModel)
        // Keyed on the view model instance, so observation starts once per instance rather than on
        // each recomposition. It is skipped when navObserver is null.
        LaunchedEffect(stepViewModel) {
            navObserver?.let { stepViewModel.observeNavigation(lifecycleOwner, it) }
        }
        // Runs on first composition and again whenever stepState differs from its previous value,
        // each time passing the whole step view model to the enrollment view model.
        LaunchedEffect(stepViewModel.stepState) {
            enrollmentViewModel.onStepStateChanged(stepViewModel)
        }
        stepViewModel
    }
) {
    val uiState = viewModel.state.value
    val context= LocalContext.current
    OnLifecycleEvents(onResume = viewModel::onResume)
    // Fires only when isToShowToast changes value, so the same value twice in a row notifies only
    // once.
    LaunchedEffect(uiState.isToShowToast) {
        // Builds the effect from the enrollment view model and the current state, then runs it at
        // once inside the effect's coroutine.
        ShowToastEffect(enrollmentViewModel, uiState).invoke()
    }
    // With no selected trainer, nothing is drawn, not even TrainerInfoScreen.
    uiState.selectedTrainer?.let { trainer ->
        Box(Modifier.screenContainer()) {
            val layout = trainerLayout(trainer)
            // Any layout that is not Scrollable falls to the card. If it is also not Collapsing,
            // the image URL becomes null and only the placeholder can show.
            if (layout is TrainerLayout.Scrollable) {
                TrainerItem(isSelected = !uiState.isSubmitting, trainer = trainer, imageUrl = layout.imageUrl, onSelectTrainer = viewModel::onSelectTrainer)
            } else {
                TrainerSelectionCard(isSelected = !uiState.isSubmitting, trainer = trainer, imageUrl = (layout as? TrainerLayout.Collapsing)?.imageUrl, onSelectTrainer = viewModel::onSelectTrainer)
            }
        }
        // Back finishes the activity only when the context is an Activity, and does nothing
        // otherwise. Missing first or last names become empty strings. The sheet is enabled only
        // while isBottomSheetVisible is true.
        TrainerInfoScreen(
            onBack={ (context as? Activity)?.finish() },
            title=trainer.firstName ?:"",
            description = trainer.lastName ?: "",
            onDisallowPermissions = viewModel::onDisallowPermissions,
            isEnabled = uiState.isBottomSheetVisible,

            )
    }

}
