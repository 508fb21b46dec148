/*
 * Supplies per-unit wearable screen text and images to composables through static composition
 * locals. UnitPermissionsScreen chooses a WearableStrings set depending on whether the unit is
 * MIND. It chooses an image set from usesAlternateWearableImages. It then provides both, together
 * with the unit, around content. Composables that read these locals outside this provider get the
 * defaults below.
 */
package app.wearable.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import app.member.usesAlternateWearableImages
import com.talratix.guarda.domain.member.MemberUnitType
import strings.StringResWithOptionalArguments

object MemberUnitPermissionsContent {
    /**
     * Defaults to MIND when no provider wraps the caller.
     */
    val mindSpec = staticCompositionLocalOf<MemberUnitType> { MemberUnitType.MIND }
    /**
     * Has no usable default: reading it without UnitPermissionsScreen above throws with this
     * message.
     */
    val titleSpec = staticCompositionLocalOf<WearableStrings> { error("No WearableStrings provided") }
    /**
     * Defaults to the intro images when not provided.
     */
    val descriptionSpec = staticCompositionLocalOf<WearableImages> { WearableImageSet.introImages }

    @Composable
    fun UnitPermissionsScreen(currentUnit: MemberUnitType, content: @Composable () -> Unit) {
        // String resource ids for the wearable connection screens of the given unit
        val title = when (currentUnit) {
            // Only MIND gets this set; every other unit falls to the else branch. Here some slots
            // are null or argument-free StringResWithOptionalArguments where the other set passes
            // ids.
            MemberUnitType.MIND -> WearableStrings(
                2131962145, 2131962147, 2131962266, 2131962148, 2131962146, 2131962276, 2131962131,
                2131962290, 2131962294, 2131962288, 2131962289, 2131962298, 2131962418, 2131962416,
                2131962417, 2131962239, 2131962304, 2131962303, 2131962250, 2131962252, null, null,
                2131962419, 2131962420, 2131962257,
                StringResWithOptionalArguments(2131962254),
                StringResWithOptionalArguments(2131962255),
                StringResWithOptionalArguments(),
                StringResWithOptionalArguments(),
                2131962256, 2131962410,
                2131962409, 2131962265, 2131962430, 2131962411, 2131962277, 2131962262, 2131962108,
                2131962264, 2131962265, 2131962272, 2131964977, 2131962258, 2131962415, 2131962268,
                2131962269, 2131962270, 2131962138, 2131962136, 2131962139, 2131962137, 2131964981,
                2131964982, 2131964980, 2131962260, 2131964964, 2131964963, 2131964962, 2131964967,
                2131964966, 2131964965, 2131964976, 2131964968, 2131964975, 2131964974, 2131964973,
                2131964972, 2131964971, 2131964970, 2131964969, 2131965717, null
            )
            else -> WearableStrings(
                2131964777, 2131964789, 2131964955, 2131964790, 2131964788, 2131964985, 2131965061,
                2131965028, 2131965060, 2131965058, 2131965059, 2131964909, 2131964905, 2131960607,
                2131960608, 2131964915, 2131964932, 2131964930, 2131964929, 2131960361, 2131965716,
                2131964931, 2131964916, 2131964917, 2131964938,
                StringResWithOptionalArguments(2131964934),
                StringResWithOptionalArguments(2131964935),
                StringResWithOptionalArguments(2131969855, listOf(2131969198)),
                StringResWithOptionalArguments(2131969856),
                2131964937,
                2131965714, 2131965712, 2131965713, 2131965711, 2131965715, 2131964986, 2131964951,
                2131964953, 2131964953, 2131964954, 2131964961, 2131964977, 2131964945, 2131964960,
                2131964957, 2131964958, 2131964959, 2131964719, 2131962136, 2131964720, 2131964718,
                2131964981, 2131964982, 2131964980, 2131966732, 2131964964, 2131964963, 2131964962,
                2131964967, 2131964966, 2131964965, 2131964976, 2131964968, 2131964975, 2131964974,
                2131964973, 2131964972, 2131964971, 2131964970, 2131964969, 2131965717, 2131953422
            )
        }
        // Units for which usesAlternateWearableImages returns true get the alternate images; all
        // others get the intro images.
        val description = if (currentUnit.usesAlternateWearableImages() || currentUnit.usesAlternateWearableImages()) {
            WearableImageSet.alternateImages
        } else {
            WearableImageSet.introImages
        }
        // These are static locals, so providing a different value recomposes the whole content
        // subtree, not only its readers.
        CompositionLocalProvider(
            mindSpec provides currentUnit,
            titleSpec provides title,
            descriptionSpec provides description,
        ) {
            // Everything inside content sees this unit's strings and images through current.
            content()
        }
    }
}
