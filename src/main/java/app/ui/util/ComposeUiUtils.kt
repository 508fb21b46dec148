/*
 * Gathers stateless helpers for the UI layer: mappers that turn profile and insurance data into
 * screen states and back into forms, layout-geometry helpers, grapheme-boundary lookups, and a few
 * Compose and View utilities. Profile data flows from User2 and Insurance into PersonalInfoUi and
 * HealthInsuranceUi through mapToEditProfileState and mapToProfileSelector. Those UI states are
 * turned back into forms by mapToPersonalInfoForm and mapToProfileFormState. getClippedBounds
 * relies on findRootLayoutNode for its reference root, and both grapheme lookups use
 * getEmojiCompat before falling back to BreakIterator. The object holds no fields besides
 * constants, so call order between the helpers does not matter; the @Composable ones must run
 * inside composition.
 */
package app.ui.util

import androidx.compose.ui.layout.LayoutCoordinates
import android.content.Context
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.node.X_2
import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences
import annotations.AnnotationSet
import buttons.ButtonColors
import checks.Checks
import colors.getContentColorForKey
import com.talratix.guarda.domain.bottomsheet.SelectorWheelBottomSheetIds
import com.talratix.guarda.domain.form.SelectorWheelValues
import com.talratix.guarda.loki.ui.audio.bloom.ActivationJourneyMedia
import com.talratix.guarda.profile.ui.editprofile.BottomSheetIds
import container.ContainerView
import descriptors.Declaration
import dialog.TwoActionModal
import app.ui.dimens11.Dimens
import editprofile.BottomSheetState
import emoji.EmojiMarkerSpan
import app.onboarding.form.HealthInsuranceForm
import app.onboarding.form.PersonalInfoForm
import geometry.Bounds
import activation.journey3.StoryLookupRefP
import json.CharTable
import keyed.KeyedState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import livekit.org.webrtc.audio.e_2
import text.lookup.TextLookup
import app.measure.MeasurementUtils
import modal.ModalComponentState
import app.model3.Option
import app.profile.Height
import app.profile.Insurance
import app.profile.User2
import app.profile.Weight
import resolution.AdditionalAnnotationsContext
import app.actions2.ComponentContext
import app.actions2.DescriptorResolutionContext
import resolution.ScopedTypeParameterResolver
import app.ui.resources.ScreenHelper
import app.selectorwheel.SelectorWheelBottomSheetState
import story.DescriptionStoryItem
import story.PhoenixStory
import story.TextPhoenixStoryItem
import typeparams.TypeParameterOwner
import profile.ui.state.HealthInsuranceUi
import profile.ui.state.PersonalInfoUi
import java.text.BreakIterator
import kotlin.LazyThreadSafetyMode
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow

object ComposeUiUtils : e_2 {

    @JvmStatic
    fun mapToProfileFormState(state: HealthInsuranceUi?): HealthInsuranceForm {
        return HealthInsuranceForm(
            state?.subscriberFirstName,
            state?.payerSelected,
            state?.payers ?: emptyList()
        )
    }

    @JvmStatic
    fun mapToPersonalInfoForm(state: PersonalInfoUi?): PersonalInfoForm {
        return PersonalInfoForm(
            state?.name ?: "",
            state?.selectedCountry?.key() ?: "",
            state?.phoneNumber ?: "",
            state?.address ?: "",
            state?.selectedPronounState?.selectedItem?.key(),
            state?.selectedRaceState?.selectedItem?.key(),
            state?.selectedEducationLevelState?.selectedItem?.key(),
            state?.selectedEmploymentStatusState?.selectedItem?.key(),
            state?.jobTitle,
            state?.selectedHeightState?.preSelectedValue ?: "",
            state?.selectedWeightState?.preSelectedValue ?: ""
        )
    }

    @JvmStatic
    fun formatFloat(value: Float): String {
        // The non-finite cases return early because the scaling below converts to Int, and that
        // conversion cannot represent NaN or infinity.
        if (value.isNaN()) return "NaN"
        if (value.isInfinite()) return if (value < 0) "-Infinity" else "Infinity"

        // maxOf(1, 0) is 1, so the value is always scaled by 10 and rendered with one decimal
        // through Float.toString.
        val decimalPlaces = maxOf(1, 0)
        val factor = 10.0.pow(decimalPlaces).toFloat()
        val scaled = value * factor
        // toInt drops the fraction. For example, 1.26f scales to 12.6, truncates to 12, and the
        // 0.6 remainder rounds it up to 13, giving 1.3.
        val truncated = scaled.toInt()
        // Rounds half up on the truncated value.
        val rounded = (if (scaled - truncated >= 0.5f) truncated + 1 else truncated) / factor

        return if (decimalPlaces > 0) {
            rounded.toString()
        } else {
            rounded.toInt().toString()
        }
    }

    @JvmStatic
    fun mapToProfileSelector(
        insurance: Insurance
    ): HealthInsuranceUi {

        val payerConfig = insurance.configs
        val memberInsurance = insurance.data
        val subscriberFirstName = memberInsurance?.subscriberInfo ?: ""
        // The member's own payer is kept only when its databaseValue matches an entry in the
        // configured list. A null or empty config list, or no match, leaves the selection null.
        val payer = if (payerConfig?.payerList?.isNotEmpty() == true) {
            val payerFound = payerConfig.payerList.find {
                it.databaseValue == memberInsurance?.payer?.databaseValue
            }
            payerFound?.let {
                memberInsurance?.payer
            }
        } else null
        val payerList = payerConfig?.payerList ?: emptyList()
        // Searching is enabled only when exactly one payer is configured and the member's payer
        // has the same databaseValue, compared case-sensitively.
        val shouldSearch =
            payerConfig?.payerList?.isNotEmpty() == true &&
                    payerConfig.payerList.size == 1 &&
                    memberInsurance?.payer?.databaseValue.equals(
                        payerConfig.payerList.first().databaseValue,
                        ignoreCase = false
                    )
        return HealthInsuranceUi(
            subscriberFirstName = subscriberFirstName,
            payers = payerList,
            payerSelected = payer,
            shouldSearch = shouldSearch
        )
    }

    @JvmStatic
    fun mapToEditProfileState(
        user: User2
    ): PersonalInfoUi {
        val height = user.height
        val weight = user.weight
        val name = user.name
        val email = user.email
        val phoneNumber = user.phoneNumber
        val address = user.address
        val city = user.city
        val state = user.state
        val zip = user.zipCode
        val jobTitle = user.jobTitle
        val employmentStatus = user.employmentStatus
        // The match is exact and case-sensitive, so only the strings "part_time" and "full_time"
        // set this flag; any other value or null leaves it false.
        val userEmploymentStatus = ((employmentStatus?.contentEquals("part_time") == true) ||
                employmentStatus?.contentEquals("full_time") == true)

        // Both a null and an empty race list hide the races option.
        val hasRacesList = user.raceOptions?.isNotEmpty() ?: false

        // Each of the four selectors is built the same way: the stored key is looked up in its own
        // option list, and the matching Option becomes the preselected item.
        val initialPronounSelection = createBottomSheetSelection(
            selectedItem = user.pronoun,
            bottomSheetIds = BottomSheetIds.PRONOUN,
            optionsList = user.pronounOptions
        )
        val initialRaceSelection = createBottomSheetSelection(
            selectedItem = user.race,
            bottomSheetIds = BottomSheetIds.RACE,
            optionsList = user.raceOptions
        )
        val initialEducationLevelSelection = createBottomSheetSelection(
            selectedItem = user.educationLevel,
            bottomSheetIds = BottomSheetIds.EDUCATION_LEVEL,
            optionsList = user.educationLevelOptions
        )
        val initialEmploymentStatusSelection = createBottomSheetSelection(
            selectedItem = employmentStatus,
            bottomSheetIds = BottomSheetIds.EMPLOYMENT_STATUS,
            optionsList = user.employmentStatusOptions
        )

        // The elvis binds tighter than ==, so a null countryCode is compared with "" rather than
        // with null. A null countries list leaves selectedCountry null.
        val selectedCountry = user.countries?.find { it.key() == user.countryCode ?: "" }
        val selectedHeight = createHeight(height)

        val selectedWeight = createWeight(weight)

        return PersonalInfoUi(
            selectedPronounState = initialPronounSelection,
            selectedEducationLevelState = initialEducationLevelSelection,
            selectedRaceState = initialRaceSelection,
            selectedEmploymentStatusState = initialEmploymentStatusSelection,
            countries = user.countries,
            selectedCountry = selectedCountry,
            userEmploymentStatus = userEmploymentStatus,
            showRacesListOption = hasRacesList,
            selectedHeightState = selectedHeight,
            selectedWeightState = selectedWeight,
            name = name,
            phoneNumber = phoneNumber,
            city = city,
            state = state,
            address = address,
            zipCode = zip,
            email = email,
            jobTitle = jobTitle,
        )
    }

    /**
     * The wheel offers FT and CM. The unit label and value are passed to MeasurementUtils
     * separately for the entries and for the display text. With no height value, the display text
     * is an empty string.
     */
    private fun createHeight(height: Height?): SelectorWheelBottomSheetState {
        return SelectorWheelBottomSheetState(
            bottomSheetId = SelectorWheelBottomSheetIds.HEIGHT,
            valuesList = listOf(SelectorWheelValues.FT, SelectorWheelValues.CM),
            preSelectedLabel = height?.measurement?.getLabel(),
            preSelectedEntries = MeasurementUtils.heightEntries(height?.measurement?.getLabel(), height?.value),
            preSelectedValue = height?.value?.let { value ->
                MeasurementUtils.formatHeight(height?.measurement?.getLabel(), value)
            } ?: ""
        )
    }

    /**
     * This mirrors createHeight with LBS and KG units and the weight formatters. A missing weight
     * value again yields an empty display string.
     */
    private fun createWeight(weight: Weight?): SelectorWheelBottomSheetState {
        return SelectorWheelBottomSheetState(
            bottomSheetId = SelectorWheelBottomSheetIds.WEIGHT,
            valuesList = listOf(SelectorWheelValues.LBS, SelectorWheelValues.KG),
            preSelectedLabel = weight?.measurement?.getLabel(),
            preSelectedEntries = MeasurementUtils.weightEntries(weight?.measurement?.getLabel(), weight?.value),
            preSelectedValue = weight?.value?.let { value ->
                MeasurementUtils.formatWeight(weight?.measurement?.getLabel(), value)
            } ?: "",
        )
    }

    /**
     * If optionsList is null or has no option whose key equals selectedItem, the state has no
     * selection. A null list also becomes an empty selectable list.
     */
    @JvmStatic
    fun createBottomSheetSelection(
        selectedItem: String?,
        bottomSheetIds: BottomSheetIds,
        optionsList: List<Option>?
    ): BottomSheetState {
        val selectedOption = optionsList?.find { it.key() == selectedItem }
        return BottomSheetState(
            bottomSheetIds = bottomSheetIds,
            selectedItem = selectedOption,
            selectableList = optionsList ?: emptyList()
        )
    }

    @JvmStatic
    fun getLayoutBounds(coordinates: LayoutCoordinates): Bounds {
        // The fallback box starts at the origin. Its right edge comes from the upper 32 bits of
        // a() and its bottom edge from the lower 32 bits, each read as an Int.
        return coordinates.y0()?.b0(coordinates, true)
            ?: Bounds(
                0f,
                0f,
                (coordinates.a() shr 32).toInt().toFloat(),
                (coordinates.a() and 0xffffffffL).toInt().toFloat()
            )
    }

    @JvmStatic
    fun getClippedBounds(coordinates: LayoutCoordinates, clipBounds: Boolean): Bounds {
        // Bounds are measured against the farthest ancestor, so rootWidth and rootHeight are the
        // limits used for clipping.
        val rootNode = findRootLayoutNode(coordinates)
        val rootWidth = (rootNode.a() shr 32).toInt().toFloat()
        val rootHeight = (rootNode.a() and 0xffffffffL).toInt().toFloat()
        val boundsInRoot = rootNode.b0(coordinates, clipBounds)
        val left = boundsInRoot.left.let {
            if (clipBounds) {
                // When clipping, each edge is clamped into the root. For example, left -10 and
                // right 50 with rootWidth 40 become 0 and 40.
                it.coerceAtLeast(0f).coerceAtMost(rootWidth)
            } else {
                it
            }
        }
        val top = boundsInRoot.top.let {
            if (clipBounds) {
                it.coerceAtLeast(0f).coerceAtMost(rootHeight)
            } else {
                it
            }
        }
        val right = boundsInRoot.right.let {
            if (clipBounds) {
                it.coerceAtLeast(0f).coerceAtMost(rootWidth)
            } else {
                it
            }
        }
        val bottom = boundsInRoot.bottom.let {
            if (clipBounds) {
                it.coerceAtLeast(0f).coerceAtMost(rootHeight)
            } else {
                it
            }
        }

        // A box with zero width or height, whether it was empty already or collapsed by clamping,
        // returns Bounds.Zero without mapping any corners.
        if (left == right || top == bottom) {
            return Bounds.Zero
        }

        // Map the four corners through the root and take their bounding box.
        val inWindowPos0 = rootNode.X((left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL))
        val inWindowPos1 = rootNode.X((right.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL))
        val inWindowPos2 = rootNode.X((right.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xffffffffL))
        val inWindowPos3 = rootNode.X((left.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xffffffffL))
        // The corners are unpacked the same way: shr 32 gives x and the low mask gives y. Taking
        // the min and max over all four corners keeps the box correct even if the mapping reorders
        // corners.
        val minX = min(
            a = Float.fromBits((inWindowPos0 shr 32).toInt()),
            b = min(
                a = Float.fromBits((inWindowPos1 shr 32).toInt()),
                b = min(
                    a = Float.fromBits((inWindowPos2 shr 32).toInt()),
                    b = Float.fromBits((inWindowPos3 shr 32).toInt())
                )
            )
        )
        val maxX = max(
            a = Float.fromBits((inWindowPos0 shr 32).toInt()),
            b = max(
                a = Float.fromBits((inWindowPos1 shr 32).toInt()),
                b = max(
                    a = Float.fromBits((inWindowPos2 shr 32).toInt()),
                    b = Float.fromBits((inWindowPos3 shr 32).toInt())
                )
            )
        )
        val minY = min(
            a = Float.fromBits((inWindowPos0 and 0xffffffffL).toInt()),
            b = min(
                a = Float.fromBits((inWindowPos1 and 0xffffffffL).toInt()),
                b = min(
                    a = Float.fromBits((inWindowPos2 and 0xffffffffL).toInt()),
                    b = Float.fromBits((inWindowPos3 and 0xffffffffL).toInt())
                )
            )
        )
        val maxY = max(
            a = Float.fromBits((inWindowPos0 and 0xffffffffL).toInt()),
            b = max(
                a = Float.fromBits((inWindowPos1 and 0xffffffffL).toInt()),
                b = max(
                    a = Float.fromBits((inWindowPos2 and 0xffffffffL).toInt()),
                    b = Float.fromBits((inWindowPos3 and 0xffffffffL).toInt())
                )
            )
        )
        return Bounds(minX, minY, maxX, maxY)
    }

    @JvmStatic
    fun getCharFlags(c: Char): Byte {
        // Characters from 126 on have no entry in the table.
        return if (c.code < 126) {
            // Indexing relies on CharTable.tokenClasses having at least 126 entries; out-of-range
            // characters get flag 0.
            CharTable.tokenClasses[c.code]
        } else {
            0
        }
    }

    @JvmStatic
    fun DescriptorResolutionContext.createLazyTypeContext(
        containingDeclaration: Declaration,
        typeParameterOwner: TypeParameterOwner? = null
    ): DescriptorResolutionContext {
        // LazyThreadSafetyMode.NONE skips synchronization, so the annotation context is built on
        // first access and must be read from a single thread.
        val annotationDescriptors = lazy(LazyThreadSafetyMode.NONE, ComponentContext(this, containingDeclaration))
        return DescriptorResolutionContext(
            components,
            when {
                // A type parameter owner gets a new scoped resolver layered on this context;
                // otherwise the existing resolver is reused unchanged.
                typeParameterOwner != null -> ScopedTypeParameterResolver(this, containingDeclaration, typeParameterOwner, 0)
                else -> typeParameterResolver
            },
            annotationDescriptors,
        )
    }

    @JvmStatic
    fun DescriptorResolutionContext.withAdditionalAnnotations(
        additionalAnnotations: AnnotationSet
    ): DescriptorResolutionContext =

        if (additionalAnnotations.isEmpty()) this
        else DescriptorResolutionContext(
            components,
            typeParameterResolver,
            lazy(LazyThreadSafetyMode.NONE, AdditionalAnnotationsContext(this, additionalAnnotations)),
        )

    /**
     * Finds the next grapheme boundary following the [offset] in the given [text], using emoji
     * spans when EmojiCompat is loaded.
     */
    @JvmStatic
    fun findNextGraphemeBoundary(offset: Int, text: String): Int {
        val emojiCompat = getEmojiCompat()
        var emojiEnd: Int? = null
        if (emojiCompat != null) {
            // getEmojiCompat only returns an instance for which c() is 1, so this check passes on
            // this path.
            Checks.checkState(emojiCompat.c() == 1, "Not initialized yet")
            Checks.checkNotNull(text, "charSequence cannot be null")
            val processor = emojiCompat.e.b
            val sequence: CharSequence = text
            var spanEnd = -1
            // An offset outside the text leaves spanEnd at -1, so the BreakIterator fallback
            // handles it.
            if (offset >= 0 && offset < text.length) {
                var foundSpan = false
                if (sequence is Spanned) {
                    val spans = sequence.getSpans(offset, offset + 1, EmojiMarkerSpan::class.java)
                    if (spans.isNotEmpty()) {
                        spanEnd = sequence.getSpanEnd(spans[0])
                        foundSpan = true
                    }
                }
                if (!foundSpan) {
                    // Without a marker span, the processor is called on a window of up to 16
                    // characters on each side of offset, clamped to the text bounds. Its c field
                    // is used as the boundary.
                    spanEnd = processor.c(
                        text,
                        max(0, offset - 16),
                        min(text.length, offset + 16),
                        Int.MAX_VALUE,
                        true,
                        androidx.emoji2.text.f_2.c_2(offset)
                    ).c
                }
            }
            if (spanEnd != -1) {
                emojiEnd = spanEnd
            }
        }
        return emojiEnd ?: run {
            val iterator: BreakIterator = BreakIterator.getCharacterInstance()
            iterator.setText(text)
            // following returns BreakIterator.DONE (-1) when no boundary lies after offset, and it
            // throws IllegalArgumentException for offsets outside the text.
            iterator.following(/* offset = */ offset)
        }
    }

    /**
     * Finds the previous closest grapheme boundary that is preceding the [offset] in the given [text].
     *
     * @param offset the start index
     * @param text the text string that will be considered
     * @return the new index
     */
    @JvmStatic
    fun findPreviousGraphemeBoundary(offset: Int, text: String): Int {
        // The emoji lookup starts one character before offset. A result of -1 falls through to
        // BreakIterator.preceding, which returns DONE at the start of the text.
        return getEmojiCompat()?.b(max(0, offset - 1), text)?.takeIf { it != -1 } ?: run {
            val iterator: BreakIterator = BreakIterator.getCharacterInstance()
            iterator.setText(text)
            iterator.preceding(/* offset = */ offset)
        }
    }

    /**
     * Returns the farthest ancestor of [coordinates]; when that ancestor is a layout node,
     * follows its own parent chain up to the last one.
     */
    @JvmStatic
    fun findRootLayoutNode(coordinates: LayoutCoordinates): LayoutCoordinates {
        var parent = coordinates
        var child = coordinates.y0()

        // The first loop climbs through y0() until it returns null. The second loop runs only when
        // that result is an X_2, and then follows X until null.
        while (child != null) {
            parent = child
            child = parent.y0()
        }

        // Coordinates that are not X_2 end the search at the first loop's result.
        var rootNode = parent as? X_2 ?: return parent
        var rootParent = rootNode.X

        while (rootParent != null) {
            rootNode = rootParent
            rootParent = rootNode.X
        }

        return rootNode
    }

    @JvmStatic
    suspend fun buildProgramItems(
        programTitle: String,
        programDescription: String,
        isPhoenixProgram: Boolean,
        getMediaDuration: StoryLookupRefP,
    ): PhoenixStory {
        // The two item lengths accumulate. For example, a description duration of 5000 gives
        // audioLength1 = 7000, and a phoenix duration of 4000 gives audioLength2 = 4000 + 1000 +
        // 7000 = 12000.
        val audioDuration = getMediaDuration(ActivationJourneyMedia.PROGRAM_DESCRIPTION.getMediaUri())
        val audioLength1 = audioDuration + 1_000L + 1_000
        // The phoenix media duration is fetched even for non-phoenix programs; the result is then
        // discarded by the reset below.
        var audioLength2 = getMediaDuration(
            ActivationJourneyMedia.PROGRAM_DESCRIPTION_PHOENIX.getMediaUri()
        ) + 1_000 + audioLength1
        if (!isPhoenixProgram) {
            // Without the phoenix item, the description spans exactly the first item's range, 0 to
            // audioLength1.
            audioLength2 = audioLength1
        }
        return PhoenixStory(
            "program",
            2131967973,
            buildList {
                // The first text item gets 0 and audioLength1 as its second and third values. The
                // optional phoenix item continues from audioLength1 to audioLength2, so the two
                // are contiguous.
                add(
                    TextPhoenixStoryItem(
                        0,
                        0L,
                        audioLength1,
                        0L,
                        2131952864,
                        listOf(programTitle),
                        null,
                        ActivationJourneyMedia.PROGRAM_DESCRIPTION.getMediaId(),
                        Dimens.mediaItemSpacing,
                        null,
                        null,
                        null
                    )
                )
                if (isPhoenixProgram) {
                    add(
                        TextPhoenixStoryItem(
                            0,
                            audioLength1,
                            audioLength2,
                            0L,
                            2131952865,
                            listOf(programTitle),
                            null,
                            ActivationJourneyMedia.PROGRAM_DESCRIPTION_PHOENIX.getMediaId(),
                            Dimens.mediaItemSpacing,
                            null,
                            null,
                            null
                        )
                    )
                }

                // The description item covers 0 to audioLength2, the full range of whichever text
                // items were added.
                add(
                    DescriptionStoryItem(
                        1,
                        0L,
                        audioLength2,
                        null,
                        programDescription,
                        null,
                        null,
                        Dimens.textItemSpacing,
                        null,
                        null
                    )
                )
            },
        )
    }

    @JvmStatic
    fun getEmojiCompat(): androidx.emoji2.text.d_2? {
        // d() is checked before a() is called, and an instance whose c() is not 1 is treated the
        // same as none, so callers only ever receive an instance in that state.
        return if (androidx.emoji2.text.d_2.d()) {
            androidx.emoji2.text.d_2.a().takeIf { it.c() == 1 }
        } else {
            null
        }
    }

    @JvmStatic
    fun createDataStore(
        name: String,
        corruptionHandler: FileCorruptionHandler? = null,
        produceMigrations: (Context) -> List<DataMigration<Preferences>> = { emptyList() },
    ): PreferencesStoreDelegate {
        // Each call creates a fresh scope on the IO dispatcher. SupervisorJob keeps one failed
        // child coroutine from cancelling the others in that scope.
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        return PreferencesStoreDelegate(name, corruptionHandler, produceMigrations, scope)
    }

    @Composable
    @JvmStatic
    fun createButtonColors(
        textLookup: TextLookup?,
        prefix: String,
        defaultColors: ButtonColors
    ): ButtonColors {
        // Each of the nine colors is looked up under the prefix plus a fixed suffix, so prefix
        // "primary" reads "primary_default_background" and so on. Any missing key keeps the
        // matching color from defaultColors.
        val defaultBackground = getContentColorForKey(
            textLookup, "${prefix}_default_background", defaultColors.defaultBackgroundColor
        )
        val defaultBorder = getContentColorForKey(
            textLookup, "${prefix}_default_border", defaultColors.defaultBorderColor
        )
        val defaultText = getContentColorForKey(
            textLookup, "${prefix}_default_text", defaultColors.defaultTextColor
        )
        val pressedBackground = getContentColorForKey(
            textLookup, "${prefix}_pressed_background", defaultColors.pressedBackgroundColor
        )
        val pressedBorder = getContentColorForKey(
            textLookup, "${prefix}_pressed_border", defaultColors.pressedBorderColor
        )
        val pressedText = getContentColorForKey(
            textLookup, "${prefix}_pressed_text", defaultColors.pressedTextColor
        )
        val disabledBackground = getContentColorForKey(
            textLookup, "${prefix}_disabled_background", defaultColors.disabledBackgroundColor
        )
        val disabledBorder = getContentColorForKey(
            textLookup, "${prefix}_disabled_border", defaultColors.disabledBorderColor
        )
        val disabledText = getContentColorForKey(
            textLookup, "${prefix}_disabled_text", defaultColors.disabledTextColor
        )

        // Keying remember on all nine colors reuses the same ButtonColors instance across
        // recompositions until any one color changes.
        return remember(
            defaultBackground, defaultBorder, defaultText,
            pressedBackground, pressedBorder, pressedText,
            disabledBackground, disabledBorder, disabledText
        ) {
            ButtonColors(
                defaultBackgroundColor = defaultBackground,
                defaultBorderColor = defaultBorder,
                defaultTextColor = defaultText,
                pressedBackgroundColor = pressedBackground,
                pressedBorderColor = pressedBorder,
                pressedTextColor = pressedText,
                disabledBackgroundColor = disabledBackground,
                disabledBorderColor = disabledBorder,
                disabledTextColor = disabledText
            )
        }
    }

    @Composable
    @JvmStatic
    fun rememberKeyedState(key: String): KeyedState {
        // A change of key discards the previous KeyedState and starts from a new one.
        return remember(key) { KeyedState() }
    }

    @Composable
    @JvmStatic
    fun ShowConfirmDismissModal(
         modalComponentState: ModalComponentState,
         visible: Boolean,
         onConfirm: () -> Unit,
         onDismiss: () -> Unit,
    ) {
        val title = ScreenHelper.getStringResource(2131964435)
        // Only the message depends on visible; the title and both button labels stay the same in
        // either case.
        val message = if (visible) {
            ScreenHelper.getStringResource(2131964432)
        } else {
            ScreenHelper.getStringResource(2131964434)
        }
        val ctaLabel = ScreenHelper.getStringResource(2131964436)
        val tertiaryCtaLabel = ScreenHelper.getStringResource(2131964433)

        TwoActionModal(
            modalComponentState,
            onConfirm,
            onDismiss,
            title,
            message,
            ctaLabel,
            tertiaryCtaLabel
        )
    }

    @JvmStatic
    fun ViewGroup.getOrAddComposeView(): ContainerView {
        // The first existing ContainerView child is reused, so repeated calls on the same group do
        // not stack multiple views.
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is ContainerView) {
                return child
            }
        }

        // When no ContainerView child exists, a new one is created from the group's context and
        // appended as the last child.
        return ContainerView(context).also { addView(it) }
    }

    @JvmStatic
    fun View.findParentViewGroup(): ViewGroup {
        var parent = this
        // A view that is itself a ViewGroup is returned as is; otherwise the walk climbs one
        // parent at a time.
        while (parent !is ViewGroup) {
            val realParent = parent.parent
            // The walk stops with an exception when the parent is null, as for a detached view, or
            // is a ViewParent that is not a View.
            if (realParent !is View) {
                throw IllegalArgumentException(
                    "Couldn't find a valid parent for $parent. " +
                            "Are you overriding LocalView and providing a View that is not " +
                            "attached to the view hierarchy?"
                )
            }
            parent = realParent
        }
        return parent
    }

    @JvmStatic
    fun tokenDescription(token: Byte): String =
        when (token.toInt()) {
            1 -> "quotation mark '\"'"
            2 -> "string escape sequence '\\'"
            4 -> "comma ','"
            5 -> "colon ':'"
            6 -> "start of the object '{'"
            7 -> "end of the object '}'"
            8 -> "start of the array '['"
            9 -> "end of the array ']'"
            10 -> "end of the input"
            127 -> "invalid token"
            else -> "valid token"
        }

    const val DEFAULT_FLAGS_A = 0
    const val DEFAULT_FLAGS_B = 0
    const val DEFAULT_FLAGS_C = 0
    const val DEFAULT_FLAGS_D = 0
    const val DEFAULT_FLAGS_E = 0
    const val DEFAULT_FLAGS_F = 0
    const val DEFAULT_FLAGS_G = 0
    const val DEFAULT_FLAGS_H = 0

}
