package wearable.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.format.DateFormat
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.runtime.Composable
import app.builtins.BuiltInTypes
import app.descriptors.ParameterizedClassifier
import app.descriptors.TypeParameter
import app.errors.MissingFieldsException
import app.mapping.Mapper
import reminders2.ReminderTime
import app.resolve.builtInTypesOf
import app.segments.SegmentedData
import app.compose.screen.ThemeLocals.LocalWearableColors
import app.compose.screen.ThemeLocals.LocalWearableTypography
import app.trainer.model.TrainerPhone
import app.trainer.model.TrainerPreferences
import app.trainer.response.TrainerResponse
import app.trainer.response.TrainerConfigurationResponse
import app.trainer.response.TrainerPhoneResponse
import app.trainer.response.TrainerPreferencesResponse
import app.user.UserName
import app.util.date.formatTime
import activitycard.ui.MetaInformationItemStyle
import com.google.android.gms.internal.play_billing.zzji
import com.google.android.gms.wearable.Node
import com.talratix.guarda.domain.wearable.Device2
import com.talratix.guarda.domain.wearable.OS
import kotlinx.serialization.descriptors.SerialDescriptor
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.Q_2
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor

object WearableUtils : Mapper {

    const val ZERO_A = 0
    const val ZERO_D = 0
    const val ZERO_E = 0
    const val ZERO_G = 0
    const val ZERO_R = 0

    /**
     * The cast throws for any input, null included, that is not a zzji; the result is whatever zzM
     * returns.
     */
    override fun apply(input: Any?): Any? = (input as zzji).zzM()
}

/**
 * Substitutes the first upper bound with out variance and falls back to the built-ins' default
 * upper bound when substitution yields null; an empty upperBounds list throws
 * NoSuchElementException from first().
 */
fun substituteFirstUpperBound(
    typeConstructors: ArrayList<TypeConstructor>,
    upperBounds: List<KotlinType>,
    builtInTypes: BuiltInTypes
): KotlinType = TypeSubstitutor
    .create(Q_2(typeConstructors))
    .substitute(upperBounds.first(), Variance.OUT_VARIANCE)
    ?: builtInTypes.defaultUpperBound()

/**
 * Returns the drawable with the resource id [res].
 */
fun Context.getTintedDrawable(res: Int): Drawable? {
    // AppCompatResources loads vector and themed drawables consistently across API levels.
    return AppCompatResources.getDrawable(this, res)
}

/**
 * Joins the first and last name with a space; falls back to the first name, or "" when both are missing.
 */
fun UserName.fullName(): String =
    lastName?.takeIf { it.isNotEmpty() }?.let { "$firstName $it" } ?: firstName ?: ""

/**
 * Reads composition locals, so it can only be called during composition; labels and values share
 * the secondary color.
 */
@Composable
fun createTextStyle(): MetaInformationItemStyle = MetaInformationItemStyle(
    style = LocalWearableTypography.current.bodySmall,
    labelTextColor = LocalWearableColors.current.secondary,
    valuesTextColor = LocalWearableColors.current.secondary
)

/**
 * Binary search for [position] + 1 among the first chunks.size entries of chunkEnds; returns the
 * insertion point when it is absent.
 */
fun SegmentedData.indexOfChunk(position: Int): Int {
    val ends = chunkEnds
    // Searching for position + 1 puts a position equal to a chunk end into the next chunk. For
    // example, with ends [3, 7, 10], position 2 gives key 3, found at 0, while position 3 gives
    // key 4, absent, with insertion point 1.
    val key = position + 1
    var low = 0
    // The bound comes from chunks.size, so entries of chunkEnds beyond that count are never read.
    var high = chunks.size - 1
    var index: Int
    while (true) {
        if (low > high) {
            // Encodes the insertion point as -low - 1; in the example, position 10 ends here with
            // low 3, equal to chunks.size.
            index = -low - 1
            break
        }
        // The unsigned shift keeps the midpoint correct even when low + high overflows Int.
        index = (low + high) ushr 1
        val value = ends[index]
        if (value < key) {
            low = index + 1
            continue
        }
        // Reached only when value is not below key, so this is an exact match.
        if (value <= key) {
            break
        }
        high = index - 1
    }
    // inv of -low - 1 is low, so an absent key yields its insertion point and a found key its own
    // index.
    return if (index >= 0) index else index.inv()
}

fun TypeParameter.buildStarProjectionType(): KotlinType {
    // Only two declaration kinds are handled, each collecting its type parameters' constructors in
    // order before the shared substitution; any other kind throws IllegalArgumentException.
    val declaration = containingDeclaration
    if (declaration is ParameterizedClassifier) {
        val typeConstructors = ArrayList<TypeConstructor>()
        for (parameter in declaration.typeConstructor.parameters) {
            typeConstructors.add(parameter.typeConstructor)
        }
        return substituteFirstUpperBound(typeConstructors, upperBounds, builtInTypesOf(this))
    }
    if (declaration !is kotlin.reflect.jvm.internal.impl.descriptors.e_2) {
        throw IllegalArgumentException("Unsupported descriptor type to build star projection type based on type parameters of it")
    }
    val typeConstructors = ArrayList<TypeConstructor>()
    for (parameter in declaration.typeParameters) {
        typeConstructors.add(parameter.typeConstructor)
    }
    return substituteFirstUpperBound(typeConstructors, upperBounds, builtInTypesOf(this))
}

/**
 * Always throws; bits set in all but clear in inverted are reported. For example, all 0b0111 and
 * inverted 0b0101 leave mask 0b0010, so only element 1 is listed.
 */
fun throwMissingFields(inverted: Int, all: Int, descriptor: SerialDescriptor): Nothing {
    val missingFields = mutableListOf<String>()
    var mask = inverted.inv() and all // final missing fields to throw exceptions for.
    for (i in 0 until Int.SIZE_BITS) {
        // Bit 0 maps to element 0; ushr shifts in zeros, so all 32 bits, including bit 31, are
        // checked without sign extension.
        if (mask and 1 != 0) {
            missingFields.add(descriptor.getElementName(i))
        }
        mask = mask ushr 1
    }
    throw MissingFieldsException(descriptor.serialName, missingFields)
}

/**
 * selectionPhoto falls back to the move configuration's trainerSelectionPhoto when the response
 * has none; nested objects are converted only when present, otherwise they stay null.
 */
fun TrainerResponse.toDomainModel() = app.trainer.model.Trainer(
    id = trainerId,
    name = name,
    email = email,
    phone = phone,
    photo = photo,
    phoneObject = phoneObject?.toDomainModel(),
    selectionPhoto = selectionPhoto ?: moveConfiguration?.trainerSelectionPhoto,
    preferences = preferences?.toDomainModel(),
    bio = bio,
    interests = interests,
    certifications = certifications,
    moveConfiguration = moveConfiguration?.toDomainModel(),
)

/**
 * trainerSelectionPhoto is not copied here; it is only used as the selectionPhoto fallback above.
 */
private fun TrainerConfigurationResponse.toDomainModel() =
    app.trainer.model.TrainerConfiguration(
        photo1x1 = photo1x1,
        introductoryVideoUrl = introductoryVideoUrl,
        trainerSelectionVideoUrl = trainerSelectionVideoUrl,
    )

private fun TrainerPreferencesResponse.toDomainModel() = TrainerPreferences(
    language = language,
    measurementSystem = measurementSystem
)

private fun TrainerPhoneResponse.toDomainModel() = TrainerPhone(
    prefix = prefix,
    isValid = isValid,
    canReceiveSms = canReceiveSms,
    number = number
)
