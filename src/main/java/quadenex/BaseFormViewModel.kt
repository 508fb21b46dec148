/*
 * Runs a paged form step. requestStep loads the form and its progress through getMinoLiaUseCase
 * and installs a new FormController, and formState follows that controller's state and reports
 * progress from it. The answer setters pass input to the current controller and do nothing while
 * none is loaded. onNextClicked and onPageAction check that the page is complete, then submit
 * either the whole form through submitStep, when the controller has no previous page, or just the
 * current page through onPageCompleted. Both submit paths send currentStepIndex, the visible
 * questions and composeRoute, and turn each result type into a state update, toast or navigation.
 */
package quadenex

import androidx.lifecycle.viewModelScope
import app.clinical.form.FormAnswer
import app.lanlelix.usecase.GetMinoLiaUseCase
import app.lanlelix.usecase.SubmitMinoLiaPagesUseCase
import app.lanlelix.usecase.SubmitMinoLiaUseCase
import app.form.state.FormController
import app.form.state.FormState
import app.loki.ui2.BooleanUtils
import app.preferences2.MemberPreferences
import app.result.ApiResultFallback
import app.result.NetworkUnavailableResult
import app.result.Result2
import app.enrollment5.EnrollmentViewModel
import app.enrollment6.EnrollmentNavigation
import com.talratix.guarda.clinical.form.logic.form.MinoLiaPatchResponse
import com.talratix.guarda.domain.form.SelectorWheelValues
import com.talratix.guarda.enrollment.ui.toast.EnrollmentToast
import enrollment.model.EnrollmentValidateEligibility
import enrollment.model.EnrollmentReSubmit
import enrollment.model.ErrorNoInternetResult
import enrollment.model2.EnrollmentProgress
import lanlelix.LanleLixInfo
import sessionsetup.toNavigationOrNull
import enrollment.step.BaseStepViewModel
import enrollment.step.EnrollmentEvent
import java.util.Date
import kotlin.math.ceil
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

abstract class BaseFormViewModel(
    private val getMinoLiaUseCase: GetMinoLiaUseCase,
    private val submitPagesUseCase: SubmitMinoLiaPagesUseCase,
    private val submitFormUseCase: SubmitMinoLiaUseCase,
    private val appSharedPreferences: MemberPreferences,
) : BaseStepViewModel<FormUiState>() {

    /**
     * Set only by a successful requestStep. While it is null, formState reports no progress.
     */
    var progressBar: EnrollmentProgress? = null

    /**
     * Holds null until the first successful load and is replaced on each later load.
     */
    private val formSessionState = MutableStateFlow<FormController?>(null)

    /**
     * Hook to override to different value / logic
     */
    open val isEditable: Boolean = true

    /**
     * flatMapLatest drops the old controller's flow when a new controller is set, and a null
     * controller yields a default FormState. Example: state.progress 0.4 with currentStep 2
     * reports 2.4, or ceil gives 3.0 when the controller has no previous page. Eager sharing keeps
     * value readable before any collector subscribes.
     */
    val formState = formSessionState
        .flatMapLatest { controller -> controller?.state ?: flowOf(FormState()) }
        .onEach { state ->
            val progress = progressBar
            if (progress != null) {
                val controller = formController
                // On the last page the progress is rounded up.
                val total = if (controller != null && !controller.hasPrevious()) {
                    ceil(state.progress + progress.currentStep)
                } else {
                    state.progress + progress.currentStep
                }
                onProgressChanged(progress.totalSteps, total)
            }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, FormState())

    val formController: FormController?
        get() = formSessionState.value

    /**
     * Hook to override to different value / logic
     */
    open val isEnrollmentForm: Boolean
        get() = this is LanleLixViewModel

    /**
     * When no controller is loaded, neither goBack nor super runs, so back does nothing. Super
     * runs only when goBack returns false.
     */
    final override fun onBackNavigation(destination: EnrollmentEvent?) {
        val controller = formController
        if (controller != null && !controller.goBack()) {
            super.onBackNavigation(destination)
        }
    }

    fun setDateAnswer(id: String, date: Date) {
        formController?.answerDate(id, date)
    }

    fun setTextAnswer(id: String, text: String) {
        formController?.setAnswer(id, FormAnswer.FreeTextAnswer(text))
    }

    fun setOptionAnswer(id: String, selectedOption: String) {
        formController?.selectOption(id, selectedOption)
    }

    fun setWheelAnswer(id: String, value: String, values: SelectorWheelValues?) {
        formController?.selectWheelValue(id, value, values)
    }

    /**
     * Unlike setOptionAnswer, this also asks the controller to advance after selecting.
     */
    fun setChoiceAnswer(questionId: String, selectedOption: String) {
        formController?.selectAndAdvance(questionId, selectedOption)
    }

    fun setSliderAnswer(id: String, sliderValue: String) {
        // The slider's raw string is stored as a single-choice answer.
        formController?.setAnswer(id, FormAnswer.SingleChoiceAnswer(sliderValue))
    }

    open fun onFormCompleted() {
        viewModelScope.launch {
            submitStep()
        }
    }

    /**
     * With a null controller both checks are skipped and the current page is submitted. An
     * incomplete page only sets the scroll-to-error flag.
     */
    fun onNextClicked() {
        val controller = formController
        if (controller != null && !controller.isComplete()) {
            updateState { copy(isToScrollToError = true) }
            return
        }
        val schedule = formController
        if (schedule != null && !schedule.hasPrevious()) {
            onFormCompleted()
            return
        }
        onPageCompleted()
    }

    open fun onPageCompleted() {
        // Set before the launch so the UI shows submitting at once. The page context is captured
        // here, before the coroutine, so it belongs to the page the user submitted.
        updateState { copy(isSubmitting = true, isToShowToast = false) }
        val overridePageContext = formState.value.currentPage?.context
        viewModelScope.launch {
            val version = currentStepIndex
            // Only visible questions are sent. A missing form sends an empty list.
            val questions = formController?.form?.filterVisible(true) ?: emptyList()
            val pageContext = overridePageContext
            val route = composeRoute
            val result = submitPagesUseCase.invoke(
                version, pageContext ?: "", questions, route.type.orEmpty(), route.navigationKey
            )
            if (result is Result2.Success<*>) {
                // The success payload is treated as MinoLiaPatchResponse. A null metadata or
                // readyToOnboard counts as not ready.
                val response = result.data as MinoLiaPatchResponse
                val readyToOnboarded = response.metadata?.readyToOnboard
                val isReadyToOnboard = BooleanUtils.isTrue(readyToOnboarded)
                updateLoadingState(
                    isReadyToOnboard,
                    if (isReadyToOnboard) {
                        EnrollmentToast.YOU_ARE_ENROLLED
                    } else null
                )
                // Advance only after success, then take the server's version so the next submit
                // sends it.
                resetSession()
                currentStepIndex = response.version
            }
            if (result is Result2.ErrorResult) {
                updateLoadingState(true, EnrollmentToast.GENERIC_ERROR)
            }
        }
    }

    fun onRetryButtonClick() {
        viewModelScope.launch {
            requestStep()
        }
    }

    /**
     * Same checks as onNextClicked. With completePage false, the page moves forward locally
     * without calling the server.
     */
    fun onPageAction(completePage: Boolean) {
        val controller = formController
        if (controller != null && !controller.isComplete()) {
            updateState { copy(isToScrollToError = true) }
            return
        }
        val schedule = formController
        if (schedule != null && !schedule.hasPrevious()) {
            onFormCompleted()
            return
        }
        if (completePage) {
            onPageCompleted()
            return
        }
        resetSession()
    }

    /**
     * Moves the controller one page forward. Does nothing when no controller is loaded.
     */
    fun resetSession() {
        formController?.goNext()
    }

    /**
     * Always clears isSubmitting. The defaults hide the toast and clear activeToast.
     */
    fun updateLoadingState(
        isShowNeedTreatment: Boolean = false,
        toast: EnrollmentToast? = null,
    ) {
        updateState {
            copy(
                isSubmitting = false,
                isToShowToast = isShowNeedTreatment,
                activeToast = toast
            )
        }
    }

    /**
     * The result checks are separate ifs rather than else branches, so a result matching several
     * types runs each matching branch in order.
     */
    override suspend fun requestStep() {
        updateState { copy(isLoading = true, hasLoadingError = false) }

        val editable = isEditable
        val navList = composeRoute
        val navResult = getMinoLiaUseCase(
            navList.type.orEmpty(),
            navList.navigationKey,
            editable
        )

        if (navResult is Result2.Success<*>) {
            val minoLia = navResult.data as LanleLixInfo
            val formSchema = minoLia.form
            // A new controller replaces any earlier one, and formState switches to its state,
            // dropping answers held by the old controller.
            formSessionState.value = FormController(formSchema, isEnrollmentForm)
            // The form's mode becomes the version sent on later page and form submits.
            currentStepIndex = formSchema.mode
            val progressbar = minoLia.progress
            this.progressBar = progressbar
            onProgressUpdate(progressbar)
            // Written to a static field on EnrollmentViewModel, so it is shared beyond this
            // instance.
            EnrollmentViewModel.currentDestination = EnrollmentEvent.fromStep(minoLia.previousStep)
            updateState { copy(isLoading = false) }
        }
        if (navResult is EnrollmentReSubmit) {
            // A null requiredStep yields a null next step, which is passed on unchanged.
            val nextStep = navResult.requiredStep?.toNavigationOrNull()
            updateLoadingState()
            navigateToDestination(nextStep)
        }
        if (navResult is ErrorNoInternetResult) {
            navigateTo(backButtonConfig)
        }
        if (navResult is ApiResultFallback) {
            updateLoadingState(true, EnrollmentToast.GENERIC_ERROR)
        }
        // hasLoadingError lets the UI offer retry, which runs requestStep again through
        // onRetryButtonClick.
        if (navResult is Result2.ErrorResult) {
            updateState { copy(isLoading = false, hasLoadingError = true) }
        }
    }

    override suspend fun submitStep() {
        updateState { copy(isSubmitting = true, isToShowToast = false) }

        // Unlike onPageCompleted, everything here runs inside the caller's coroutine, including
        // the submitting flag.
        val pageContext = formState.value.currentPage?.context
        val version = currentStepIndex
        val filteredSections = formController?.form?.filterVisible(true)
        val navList = composeRoute
        val result = submitFormUseCase.invoke(
            version,
            pageContext ?: "",
            filteredSections ?: emptyList(),
            navList.type.orEmpty(),
            navList.navigationKey
        )

        if (result is Result2.Success<*>) {
            // The success payload is treated as EnrollmentNavigation, and its nextStep drives
            // navigation after the toast state is set.
            val navigation = result.data as EnrollmentNavigation
            val isReadyToOnboard = navigation.readyToOnboard
            updateLoadingState(
                isReadyToOnboard,
                if (isReadyToOnboard) {
                    EnrollmentToast.YOU_ARE_ENROLLED
                } else null
            )
            navigateToDestination(navigation.nextStep)
        }
        if (result is EnrollmentReSubmit) {
            val nextStep = result.requiredStep?.toNavigationOrNull()
            updateLoadingState()
            navigateToDestination(nextStep)
        }
        if (result is ErrorNoInternetResult) {
            navigateTo(backButtonConfig)
        }
        // Eligibility results stop the spinner and show a dialog with the redirect URL instead of
        // navigating.
        if (result is EnrollmentValidateEligibility) {
            val requiredStep = result.redirectUrl
            updateState { copy(isSubmitting = false) }
            showLinkDialog(requiredStep)
        }
        if (result is NetworkUnavailableResult) {
            // Hands the preferences to onAppSharedPreferencesReady.
            onAppSharedPreferencesReady(appSharedPreferences)
        }
        if (result is ApiResultFallback) {
            updateLoadingState(true, EnrollmentToast.GENERIC_ERROR)
        }

        // Runs on every path, including result types no branch matched, so isSubmitting always
        // ends false.
        updateState { copy(isSubmitting = false) }
    }

    /**
     * Each read builds a fresh default FormUiState.
     */
    final override val uiState: FormUiState get() = FormUiState()

    /**
     * Lets the UI clear the scroll flag once it has scrolled to the error, so the same error does
     * not trigger another scroll.
     */
    fun updateIsToScrollToError(isToScrollToError: Boolean) {
        updateState { copy(isToScrollToError = isToScrollToError) }
    }
}
