/*
 * Mixes unrelated helpers: Ktor content-type charset handling, cursor-relative slicing of a
 * TextFieldValue, list and array utilities, the Compose entry point and form for personal details,
 * a theme wrapper that computes text selection colors, and mappers that turn form and conditions
 * responses into UI models. PersonalInfoForm is the only piece holding state: per-field "has been
 * focused" flags that gate validation when focus leaves a field or the keyboard hides.
 * ThemedSurface keeps one remembered copy of the incoming Colors and overwrites its fields on
 * every recomposition before providing it. The mappers are pure, and both step mappers cast the
 * step content to the response type they expect.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER")

package sessionsetup

import android.os.Bundle
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.lazy.layout.IntervalList
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.Colors
import app.compose.screen.ThemeLocals.LocalColors
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import app.compose.screen.ThemeLocals.LocalShapes
import app.compose.screen.ThemeLocals.LocalTypography
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.material.contentColorFor
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.os.bundleOf
import androidx.navigation.NavHostController

import com.talratix.guarda.clinical.form.logic.form.EnrollmentProgressResponse

import conditions.Condition
import conditions.ConditionGroups
import conditions.ConditionOption
import conditions.ConditionsStep
import conditionsresponse.CommonConditionsResponse
import conditionsresponse.PlatformConditionsResponse
import destinations.PersonalInfoDestination
import detailmappers.toItemUiList
import details.DetailsResponse
import detailsui.DetailsUi
import extensions.orFalse
import extensions.orTrue
import form.FormText
import form.Intro
import app.model3.Option
import form.Question
import formresponse.IntroResponse
import formresponse.QuestionResponse
import formresponse.StepResponse
import formresponse.TextResponse
import io.ktor.http.ContentType
import io.ktor.http.withCharset
import keyboard.rememberKeyboardVisibility
import navhost.PersonalInfoNavHost
import app.navigation18.ActivityNavigationObserver
import numbers.isEven
import profile.ui.state.PersonalInfoUi
import enrollment.model2.EnrollmentProgress

import java.nio.charset.Charset
import kotlin.coroutines.Continuation

/**
 * Only changes types whose primary type is "text", compared case-insensitively, so
 * application/json comes back unchanged while TEXT/plain gets the charset parameter.
 */
internal fun ContentType.withTextCharset(charset: Charset): ContentType {
    if (contentType.lowercase() != "text") return this
    return withCharset(charset)
}

/**
 * Returns null both when there is no charset parameter and when Charset.forName rejects the name;
 * illegal and unsupported names both raise IllegalArgumentException subclasses, so one catch
 * covers them.
 */
internal fun ContentType.parseCharset(): Charset? {
    return parameter("charset")?.let {
        try {
            Charset.forName(it)
        } catch (exception: IllegalArgumentException) {
            null
        }
    }
}

/**
 * selection.min and selection.max order the two ends, so a selection made right-to-left yields the
 * same text.
 */
internal fun TextFieldValue.selectedText(): AnnotatedString =
    annotatedString.subSequence(selection.min, selection.max)

/**
 * Slices up to numChars characters ending at the selection start. With the selection starting at
 * 5, numChars 3 gives the range 2 until 5, and numChars 10 gives start -5, which maxOf clamps to
 * 0.
 */
internal fun TextFieldValue.textBeforeCursor(numChars: Int): AnnotatedString {
    val selectionStart = selection.min
    // A subtraction overflowed only when the result's sign differs from selectionStart's and
    // selectionStart's sign differs from numChars'; infix and and xor bind tighter than <, so the
    // masked value is what gets compared. With selectionStart 5 and numChars Int.MIN_VALUE, start
    // wraps negative, both xor terms are negative, and the slice starts at 0.
    val start = selectionStart - numChars
    // On overflow, fall back to the start of the text
    val safeStart = if ((selectionStart xor start) and (numChars xor selectionStart) < 0) 0 else start
    return annotatedString.subSequence(maxOf(0, safeStart), selection.min)
}

/**
 * Slices up to numChars characters starting at the selection end. With 10 characters and selection
 * end 5, numChars 3 gives 5 until 8, and numChars 20 gives 25, which minOf cuts to 10.
 */
internal fun TextFieldValue.textAfterCursor(numChars: Int): AnnotatedString {
    val selectionEnd = selection.max
    // An addition overflowed only when the result's sign differs from both operands; then both xor
    // terms are negative and the text length is used. For example, 5 plus Int.MAX_VALUE wraps
    // negative, so the slice runs to the end of the text.
    val end = selectionEnd + numChars
    // On overflow, fall back to the end of the text
    val safeEnd = if ((numChars xor end) and (selectionEnd xor end) < 0) annotatedString.text.length else end
    return annotatedString.subSequence(
        startIndex = selectionEnd,
        endIndex = minOf(safeEnd, annotatedString.text.length),
    )
}

/**
 * Hosts the personal-info navigation graph starting at PersonalInfoDestination and hands any
 * navigation that leaves it to the activity observer, along with the Context captured during
 * composition.
 */
@Composable
internal fun PersonalInfoScreen(
    navController: NavHostController,
    activityNavigationObserver: ActivityNavigationObserver,
) {
    val context = LocalContext.current
    val startDestination = PersonalInfoDestination()

    PersonalInfoNavHost(
        navController = navController,
        startDestination = startDestination,
        onExternalNavigation = { destination -> activityNavigationObserver.onNavigate(context, destination) },
    )
}

/**
 * Builds "[a, b]" from length elements starting at offset. An element that is the collection being
 * printed is written as "(this Collection)", so a self-containing collection does not recurse into
 * its own toString. The capacity length * 3 + 2 is only an initial size.
 */
internal fun arrayToString(array: Array<Any?>, offset: Int, length: Int, optionallySelf: Collection<*>): String {
    return buildString(length * 3 + 2) {
        append("[")
        repeat(length) {
            if (it > 0) {
                append(", ")
            }
            val element = array[offset + it]
            if (element === optionallySelf) {
                append("(this Collection)")
            } else {
                append(element)
            }
        }
        append("]")
    }
}

/**
 * Provides colors, shapes, typography, a ripple indication, content alpha and text selection
 * colors to content, with typography.body1 as the default text style.
 */
@Composable
internal fun ThemedSurface(
    colors: Colors = MaterialTheme.colors,
    typography: Typography = MaterialTheme.typography,
    shapes: Shapes = MaterialTheme.shapes,
    content: @Composable () -> Unit,
) {
    // The copy is made once and kept across recompositions, then overwritten field by field. This
    // way the same Colors object is always provided while its values follow the colors argument.
    val rememberedColors = remember { colors.copy() }
    rememberedColors.primary = colors.primary
    rememberedColors.primaryVariant = colors.primaryVariant
    rememberedColors.secondary = colors.secondary
    rememberedColors.secondaryVariant = colors.secondaryVariant
    rememberedColors.background = colors.background
    rememberedColors.surface = colors.surface
    rememberedColors.error = colors.error
    rememberedColors.onPrimary = colors.onPrimary
    rememberedColors.onSecondary = colors.onSecondary
    rememberedColors.onBackground = colors.onBackground
    rememberedColors.onSurface = colors.onSurface
    rememberedColors.onError = colors.onError
    rememberedColors.isLight = colors.isLight

    val rippleIndication = ripple()

    val primaryColor = rememberedColors.primary
    val backgroundColor = rememberedColors.background
    val textColor = rememberedColors.contentColorFor(backgroundColor).takeOrElse { LocalContentColor.current }
    // A light theme with content luminance above 0.5, or a dark theme with luminance below 0.5,
    // gives 0.74; otherwise 0.6. For example, a light theme with content luminance 0.9 gives 0.74.
    val mediumContentLuminance = LocalContentColor.current.luminance()
    val mediumContentAlpha = if (
        if (MaterialTheme.colors.isLight) mediumContentLuminance > 0.5 else mediumContentLuminance < 0.5
    ) 0.74f else 0.6f
    val textColorWithLowestAlpha = textColor.copy(alpha = mediumContentAlpha)

    // Recomputed only when the primary color, the background or the faded text color change.
    val selectionColors = remember(primaryColor, backgroundColor, textColorWithLowestAlpha) {
        val handleColor = rememberedColors.primary
        // The alpha is chosen by comparing the value from Ft.l_2.m against 4.5. If 0.4 already
        // reaches it, 0.4 is used; if even 0.2 falls short, 0.2 is used; otherwise the alpha is
        // searched between the two.
        val contrastAtDefaultAlpha = Ft.l_2.m(0.4f, primaryColor, textColorWithLowestAlpha, backgroundColor)
        val contrastAtMinimumAlpha = Ft.l_2.m(0.2f, primaryColor, textColorWithLowestAlpha, backgroundColor)
        var selectionAlpha = 0.4f
        if (contrastAtDefaultAlpha >= 4.5f) {
            selectionAlpha = 0.4f
        } else if (contrastAtMinimumAlpha < 4.5f) {
            selectionAlpha = 0.2f
        } else {
            // Binary search for an alpha whose contrast ratio lies just above 4.5
            var lowAlpha = 0.2f
            var highAlpha = 0.4f
            var attempts = 0
            // Each pass tries the current alpha and stops when the value divided by 4.5 is 0 to 1
            // percent above 1. Otherwise it halves the range: a result below 4.5 lowers the upper
            // bound, one above raises the lower bound. The tries run 0.4, then 0.3, then 0.25 or
            // 0.35, and so on; after seven attempts the last midpoint is kept.
            while (attempts < 7) {
                val deviation =
                    Ft.l_2.m(selectionAlpha, primaryColor, textColorWithLowestAlpha, backgroundColor) / 4.5f - 1.0f
                if (0.0f <= deviation && deviation <= 0.01f) {
                    break
                }
                if (deviation < 0.0f) {
                    highAlpha = selectionAlpha
                } else {
                    lowAlpha = selectionAlpha
                }
                attempts++
                selectionAlpha = (highAlpha + lowAlpha) / 2.0f
            }
        }
        TextSelectionColors(
            handleColor = handleColor,
            backgroundColor = primaryColor.copy(alpha = selectionAlpha),
        )
    }

    val highContentLuminance = LocalContentColor.current.luminance()
    // Uses the same luminance test as above but yields 1.0 or 0.87, and this is the value provided
    // as LocalContentAlpha.
    val highContentAlpha = if (
        if (MaterialTheme.colors.isLight) highContentLuminance > 0.5 else highContentLuminance < 0.5
    ) 1.0f else 0.87f

    CompositionLocalProvider(
        LocalColors provides rememberedColors,
        LocalContentAlpha provides highContentAlpha,
        LocalIndication provides rippleIndication,
        LocalShapes provides shapes,
        LocalTextSelectionColors provides selectionColors,
        LocalTypography provides typography,
    ) {
        ProvideTextStyle(value = typography.body1, content = content)
    }
}

/**
 * Flattens PersonalInfoUi into plain strings and errors for ProfileDetailsFields and wraps the
 * field callbacks with focus handling. Validation on focus loss runs only when validateOnFocusLost
 * is set and the field has been focused at least once. The flags are never reset, so they mean
 * "has ever been focused".
 */
@Composable
internal fun PersonalInfoForm(
    focusManager: FocusManager,
    validateOnFocusLost: Boolean,
    firstName: String?,
    lastName: String?,
    email: String?,
    personalInfoUi: PersonalInfoUi,
    scrollToError: Boolean,
    onPreferredNameChange: (String) -> Unit,
    onValidatePreferredNameInput: () -> Unit,
    onClearPreferredNameError: () -> Unit,
    onAddressChanged: (String) -> Unit,
    onValidateAddressInput: () -> Unit,
    onClearAddressError: () -> Unit,
    onPhoneCountryCodeClick: () -> Unit,
    onPhoneChanged: (String) -> Unit,
    onValidatePhoneNumberInput: () -> Unit,
    onClearPhoneError: () -> Unit,
    onCurrentJobChanged: (String) -> Unit,
    onValidateCurrentJobInput: () -> Unit,
    onClearCurrentJobError: () -> Unit,
    onClickableFormTextField: (ClickableDialogData, Boolean) -> Unit,
    onSelectorWheelBottomClick: (ClickableDialogData) -> Unit,
    scrollToIndex: (Int) -> Unit,
    disableToScrollErrorMessage: () -> Unit,
) {
    val phoneCountry = personalInfoUi.phoneCountry
    val isKeyboardVisible = rememberKeyboardVisibility()
    // onFocusChanged also reports the unfocused state of fields the user never touched; these
    // flags keep that report from validating an empty field and showing an error.
    val addressFocused = remember { mutableStateOf(false) }
    val phoneFocused = remember { mutableStateOf(false) }
    val preferredNameFocused = remember { mutableStateOf(false) }
    val currentJobFocused = remember { mutableStateOf(false) }

    // errorIndex is the field's position in this fixed order: preferred name, phone, address,
    // current job, sex, date of birth. For example, an address error alone gives 2. The trigger is
    // reset through disableToScrollErrorMessage even when no error is found.
    LaunchedEffect(scrollToError) {
        if (scrollToError) {
            val errorIndex = listOf(
                personalInfoUi.preferredNameError,
                personalInfoUi.phoneNumberError,
                personalInfoUi.addressError,
                personalInfoUi.currentJobError,
                personalInfoUi.sexError,
                personalInfoUi.dateOfBirthError,
            ).indexOfFirst { it != null }
            if (errorIndex >= 0) {
                scrollToIndex(errorIndex)
            }
            disableToScrollErrorMessage()
        }
    }

    // When the keyboard is dismissed after phone or address has been focused, clearing focus makes
    // the focused field lose focus, which runs its focus-lost validation.
    LaunchedEffect(isKeyboardVisible.value) {
        if (!isKeyboardVisible.value && validateOnFocusLost && (phoneFocused.value || addressFocused.value)) {
            focusManager.clearFocus()
        }
    }

    val keyboardActions = KeyboardActions(
        onDone = { focusManager.clearFocus() },
        onNext = { focusManager.moveFocus(FocusDirection.Down) },
    )

    // Null values become empty strings, so the fields never receive null text; the error values
    // are passed on unchanged.
    val preferredName = personalInfoUi.preferredName.orEmpty()
    val isPhoneNumberEditable = personalInfoUi.isPhoneNumberEditable
    val phoneNumber = personalInfoUi.phoneNumber.orEmpty()
    val phoneCountryFlag = phoneCountry?.flag.orEmpty()
    val phoneCountryDialCode = phoneCountry?.dialCode.orEmpty()
    val address = personalInfoUi.address.orEmpty()
    val currentJob = personalInfoUi.currentJob.orEmpty()
    val city = personalInfoUi.city.orEmpty()
    val isCompanyVisible = personalInfoUi.isCompanyVisible
    val isCurrentJobVisible = personalInfoUi.isCurrentJobVisible
    val ethnicity = personalInfoUi.ethnicitySelection.selected?.label.orEmpty()
    val race = personalInfoUi.raceSelection.selected?.label.orEmpty()
    val education = personalInfoUi.educationSelection.selected?.label.orEmpty()
    val employment = personalInfoUi.employmentSelection.selected?.label.orEmpty()
    val company = personalInfoUi.company.orEmpty()
    val sexText = personalInfoUi.sexField.text
    val dateOfBirthText = personalInfoUi.dateOfBirthField.text

    // Focusing a field clears its error, so no stale message stays visible while the user types.
    val onPreferredNameFocusChanged: (FocusState) -> Unit = { focusState ->
        if (focusState.isFocused) {
            preferredNameFocused.value = true
            onClearPreferredNameError()
        } else if (validateOnFocusLost && preferredNameFocused.value) {
            onValidatePreferredNameInput()
        }
    }

    val onPhoneFocusChanged: (FocusState) -> Unit = { focusState ->
        if (focusState.isFocused) {
            phoneFocused.value = true
            onClearPhoneError()
        } else if (validateOnFocusLost && phoneFocused.value) {
            onValidatePhoneNumberInput()
        }
    }

    // Clearing focus first lets the field being edited lose focus, and be validated if that is
    // enabled, before the country code picker opens.
    val onCountryCodeClick: () -> Unit = {
        focusManager.clearFocus()
        onPhoneCountryCodeClick()
    }

    val onAddressFocusChanged: (FocusState) -> Unit = { focusState ->
        if (focusState.isFocused) {
            addressFocused.value = true
            onClearAddressError()
        } else if (validateOnFocusLost && addressFocused.value) {
            onValidateAddressInput()
        }
    }

    val onCurrentJobFocusChanged: (FocusState) -> Unit = { focusState ->
        if (focusState.isFocused) {
            currentJobFocused.value = true
            onClearCurrentJobError()
        } else if (validateOnFocusLost && currentJobFocused.value) {
            onValidateCurrentJobInput()
        }
    }

    // The arguments are positional, so their order must match the parameter list of
    // ProfileDetailsFields exactly.
    ProfileDetailsFields(
        focusManager,
        keyboardActions,
        firstName.orEmpty(),
        lastName.orEmpty(),
        email.orEmpty(),
        preferredName,
        isPhoneNumberEditable,
        phoneNumber,
        phoneCountryFlag,
        phoneCountryDialCode,
        address,
        currentJob,
        city,
        isCompanyVisible,
        isCurrentJobVisible,
        ethnicity,
        race,
        education,
        employment,
        company,
        sexText,
        dateOfBirthText,
        personalInfoUi.phoneNumberError,
        personalInfoUi.preferredNameError,
        personalInfoUi.addressError,
        personalInfoUi.currentJobError,
        personalInfoUi.sexError,
        personalInfoUi.dateOfBirthError,
        onPreferredNameChange,
        onPreferredNameFocusChanged,
        onPhoneChanged,
        onPhoneFocusChanged,
        onCountryCodeClick,
        onAddressChanged,
        onAddressFocusChanged,
        onCurrentJobChanged,
        onCurrentJobFocusChanged,
        onClickableFormTextField,
        onSelectorWheelBottomClick,
    )
}

/**
 * Binary search over intervals sorted by startIndex for the last interval starting at or before
 * itemIndex. With starts 0, 5, 10: itemIndex 7 probes 5, moves left to 2, sees 7 < 10 and returns
 * 1; itemIndex 12 ends with left 2; itemIndex 3 moves right to 0 and returns 0. An empty vector
 * gives right -1 and returns 0.
 */
internal fun findIntervalIndex(itemIndex: Int, intervals: MutableVector<IntervalList.Interval<*>>): Int {
    var right = intervals.size - 1
    var left = 0
    while (left < right) {
        val middle = (right - left) / 2 + left
        val middleStart = intervals[middle].startIndex
        if (middleStart == itemIndex) {
            return middle
        }
        if (middleStart >= itemIndex) {
            right = middle - 1
            continue
        }
        left = middle + 1
        // When the middle interval starts below itemIndex and the next one starts past it, the
        // middle interval holds the item and the search ends early.
        if (itemIndex < intervals[left].startIndex) {
            return middle
        }
    }
    return left
}

/**
 * Returns the same list instance when the element is present; otherwise returns a new list with
 * the element appended.
 */
internal fun <T> List<T>.plusIfAbsent(element: T): List<T> {
    if (contains(element)) {
        return this
    }
    return this + element
}

/**
 * When the element is present, only its first equal occurrence is removed; otherwise it is
 * appended. For example, [a, b] toggled with a gives [b], and toggling a again gives [b, a].
 */
internal fun <T> List<T>.toggle(element: T): List<T> {
    if (contains(element)) {
        return this - element
    }
    return this + element
}

/**
 * A delegate that is not an xL.g_2 gets a fresh rL.j_2 built with 1. Otherwise the loop reads the
 * delegate's field through the updater. Null is replaced by the marker and nothing is claimed. An
 * rL.j_2 is swapped for the marker by compare-and-set and claimed, retrying while the field still
 * holds it. The marker or a Throwable sends the loop back to read again, and any other value
 * throws IllegalStateException.
 */
internal fun <T> obtainCancellableContinuation(delegate: Continuation<T>): rL.j_2<T> {
    if (delegate !is xL.g_2<*>) {
        return rL.j_2(1, delegate)
    }
    // Claims the reusable continuation held by the dispatched continuation, if any
    val reusableUpdater = xL.g_2.y
    var claimed: rL.j_2<T>?
    claimLoop@ while (true) {
        val state = reusableUpdater.get(delegate)
        val claimedMarker = xL.h_2.b
        if (state == null) {
            reusableUpdater.set(delegate, claimedMarker)
            claimed = null
            break
        }
        if (state is rL.j_2<*>) {
            do {
                if (reusableUpdater.compareAndSet(delegate, state, claimedMarker)) {
                    @Suppress("UNCHECKED_CAST")
                    claimed = state as rL.j_2<T>
                    break@claimLoop
                }
            } while (reusableUpdater.get(delegate) === state)
            continue
        }
        if (state !== claimedMarker && state !is Throwable) {
            throw IllegalStateException("Inconsistent state $state")
        }
    }
    // A claimed object whose state is an rL.s_2 with non-null d gets m() called and is not
    // returned, so a fresh rL.j_2 built with 2 is returned instead. Otherwise both of its fields
    // are reset and the same object is returned.
    if (claimed != null) {
        // The claimed continuation is reset for reuse unless it already holds a completed result
        val stateUpdater = rL.j_2.x
        val state = stateUpdater.get(claimed)
        if (state is rL.s_2<*> && state.d != null) {
            claimed.m()
        } else {
            rL.j_2.s.set(claimed, 536870911)
            stateUpdater.set(claimed, rL.b_2.a)
            return claimed
        }
    }
    return rL.j_2(2, delegate)
}

/**
 * Works like indexOfFirst but returns null instead of -1 when nothing matches, so callers can use
 * ?. and ?:.
 */
internal fun <T> List<T>.indexOfFirstOrNull(predicate: (T) -> Boolean): Int? {
    var index = 0
    for (item in this) {
        if (predicate(item)) {
            return index
        }
        index++
    }
    return null
}

/**
 * An empty list gives 0. For even sizes the two middle values are averaged with integer division,
 * so [1, 2, 3, 4] gives (3 + 2) / 2 = 2; for odd sizes, [5, 1, 3] sorts to [1, 3, 5] and gives 3.
 */
internal fun List<Int>.median(): Int {
    if (isEmpty()) {
        return 0
    }
    val sorted = sorted()
    val middle = size / 2
    if (size.isEven()) {
        val lower = sorted[middle - 1]
        return (sorted[middle] + lower) / 2
    }
    return sorted[middle]
}

/**
 * Unlike toggle, this removes every equal element when condition is true; when condition is false
 * the same list is returned.
 */
internal fun <T> List<T>.minusIf(element: T, condition: Boolean): List<T> {
    if (condition) {
        return filter { it != element }
    }
    return this
}

/**
 * Sets indices fromIndex until toIndex to null; toIndex is exclusive, and indices outside the
 * array throw as any array access does.
 */
internal fun <T> Array<T?>.clearRange(fromIndex: Int, toIndex: Int) {
    for (index in fromIndex until toIndex) {
        this[index] = null
    }
}

/**
 * Boolean questions without server options get fixed yes/no options labelled "answer_yes" and
 * "answer_no". Server options, when present, win even for boolean questions, and each label falls
 * back from label to text to value. A question with no options that is not boolean gets an empty
 * list.
 */
internal fun QuestionResponse.toQuestion(): Question {
    val id = id
    val isYesNo = isBoolean.orFalse()
    val options = if (this.options == null && isBoolean.orFalse()) {
        listOf(
            Option("yes", "answer_yes", null, null),
            Option("no", "answer_no", null, null),
        )
    } else if (this.options != null) {
        this.options.map { option ->
            Option(
                option.value,
                option.label ?: option.text ?: option.value,
                option.description,
                option.imageUrl,
            )
        }
    } else {
        emptyList()
    }
    return Question(id, options, isYesNo)
}

/**
 * The title and subtitle each become null unless both their title and body are set, as toFormText
 * requires.
 */
internal fun IntroResponse.toIntro(): Intro {
    return Intro(
        texts.title?.toFormText(),
        texts.subtitle?.toFormText(),
        settings?.required.orTrue(),
    )
}

/**
 * Both title and body must be non-null; if either is missing, the whole text is dropped.
 */
internal fun TextResponse.toFormText(): FormText? {
    if (title != null && body != null) {
        return FormText(title, body)
    }
    return null
}

/**
 * Conditions whose type is exactly "common" go to the first group and all others to the second.
 * The id serves as both id and key, and every option starts as true. Content that is not a
 * CommonConditionsResponse makes the cast throw ClassCastException, while null content gives two
 * empty groups.
 */
internal fun StepResponse.toCommonConditionsStep(): ConditionsStep {
    val common = ArrayList<Condition>()
    val others = ArrayList<Condition>()
    val conditionsContent = content as CommonConditionsResponse?
    conditionsContent?.data?.conditions?.forEach { condition ->
        val id = condition.id
        val name = condition.name
        val key = condition.id
        val options = condition.options.map { ConditionOption(it, true) }
        val item = Condition(id, name, options, true, key)
        if (condition.type == "common") {
            common.add(item)
        } else {
            others.add(item)
        }
    }
    val index = stepIndex
    val groups = ConditionGroups(common, others)
    val header = texts?.header?.toFormText()
    val progress = progress?.toProgressUi()
    return ConditionsStep(index, groups, header, progress)
}

/**
 * Accepts a null receiver, in which case title and description are null and items is empty, so
 * callers need no null check.
 */
internal fun DetailsResponse?.toDetailsUi(): DetailsUi {
    val title = this?.title
    val description = this?.description
    val items = this?.items?.toItemUiList()
    return DetailsUi(title, description, items ?: emptyList())
}

/**
 * Works on a copy and never changes the receiver, transforming only the first equal element. It
 * returns the copy with the transformed value; if the element is absent, it returns the copy
 * unchanged with null. A null receiver gives an empty list and null.
 */
internal fun <T> List<T>?.replaceElement(element: T, transform: (T) -> T): Pair<List<T>, T?> {
    val updated = this?.toMutableList() ?: ArrayList()
    val index = updated.indexOf(element)
    val result = if (index >= 0) {
        transform(updated[index]).also { updated[index] = it }
    } else {
        null
    }
    return Pair(updated, result)
}

/**
 * Only the first platform entry named "android" is used, and its conditions keep their own
 * selected flags, with id doubling as key. Null content, a missing android entry or missing
 * conditions all give an empty first group, and the second group is always empty.
 */
internal fun StepResponse.toPlatformConditionsStep(): ConditionsStep {
    val index = stepIndex
    val platformContent = content as PlatformConditionsResponse?
    val conditions = if (platformContent != null) {
        val platform = platformContent.data.platforms.firstOrNull { it.platform == "android" }
        platform?.conditions?.map { condition ->
            val id = condition.id
            val name = condition.name
            val key = condition.id
            val options = condition.options?.map { ConditionOption(it.name, it.selected) } ?: emptyList()
            Condition(id, name, options, condition.selected, key)
        } ?: emptyList()
    } else {
        null
    }
    val groups = ConditionGroups(conditions ?: emptyList(), emptyList())
    val header = texts?.header?.toFormText()
    val progress = progress?.toProgressUi()
    return ConditionsStep(index, groups, header, progress)
}
