/*
 * Holds the app's spacing as named dp constants in one object, which screens read directly;
 * EnrollmentSpacing, for example, reads medium. Many names carry the same number, such as 16dp,
 * 8dp or 24dp. Each name is still its own val, so changing one value leaves every other name with
 * that number where it was.
 */
package spacing

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The app's spacing scale, read by the screens under the names below.
 */
object Spacing {
    /**
     * The values are not in size order: medium (16dp) comes before small (8dp) and large (24dp).
     */
    val medium: Dp = 16.dp
    val small: Dp = 8.dp
    val large: Dp = 24.dp
    val extraSmall: Dp = 4.dp
    val contentPadding: Dp = 16.dp
    val sizeSixteen: Dp = 16.dp
    val regular: Dp = 12.dp
    val extraLarge: Dp = 32.dp
    val tiny: Dp = 2.dp
    val mediumLarge: Dp = 20.dp
    val itemSpacing: Dp = 8.dp
    val gutter: Dp = 16.dp
    val section: Dp = 24.dp
    val huge: Dp = 40.dp
    val gap: Dp = 8.dp
    val cardPadding: Dp = 16.dp
    val top: Dp = 16.dp
    /**
     * spacingNone, none, spacingZeroValue, None and animation are all 0dp.
     */
    val spacingNone: Dp = 0.dp
    val spaceS: Dp = 4.dp
    val sizeTwelve: Dp = 12.dp
    val none: Dp = 0.dp
    val inset: Dp = 16.dp
    val titlePadding: Dp = 16.dp
    val textTop: Dp = 16.dp
    val tagSize: Dp = 24.dp
    val spacingMedium: Dp = 16.dp
    val spacingLarge: Dp = 24.dp
    val spaceM: Dp = 12.dp
    val spaceL: Dp = 24.dp
    val spaceExtraLarge: Dp = 32.dp
    val space: Dp = 8.dp
    val sizeFour: Dp = 4.dp
    val screenHorizontal: Dp = 16.dp
    val m: Dp = 16.dp
    val horizontal: Dp = 16.dp
    val giant: Dp = 48.dp
    val edge: Dp = 16.dp
    val compact: Dp = 8.dp
    val bottomPadding: Dp = 24.dp
    val verticalSpace: Dp = 16.dp
    val verticalPadding: Dp = 16.dp
    val verticalInset: Dp = 16.dp
    val titleSpacing: Dp = 8.dp
    val textInset: Dp = 16.dp
    val summarySpacing: Dp = 8.dp
    val spacingZeroValue: Dp = 0.dp
    val spacingTinyValue: Dp = 2.dp
    val spacingSmall: Dp = 8.dp
    val spaceXL: Dp = 32.dp
    val sizeEight: Dp = 8.dp
    val sectionGap: Dp = 24.dp
    val screenMargin: Dp = 16.dp
    val screenHorizontalPadding: Dp = 16.dp
    val progressGap: Dp = 8.dp
    val progressBottom: Dp = 24.dp
    val progressBarPadding: Dp = 16.dp
    val placeholderHeight: Dp = 48.dp
    val pendingActionBottomPadding: Dp = 24.dp
    val pagePadding: Dp = 16.dp
    val messageHorizontalPadding: Dp = 16.dp
    val itemGap: Dp = 8.dp
    val iconSmall: Dp = 16.dp
    val iconSize: Dp = 24.dp
    val iconGap: Dp = 8.dp
    val headerSpacing: Dp = 24.dp
    /**
     * At 1dp, hairline is the smallest non-zero value in this object.
     */
    val hairline: Dp = 1.dp
    val edgePadding: Dp = 16.dp
    val counterBottomPadding: Dp = 24.dp
    val checkboxIconPadding: Dp = 16.dp
    val cardContentPadding: Dp = 16.dp
    val captionVertical: Dp = 16.dp
    val captionPadding: Dp = 16.dp
    val captionHorizontal: Dp = 16.dp
    val bottomSpacing: Dp = 24.dp
    val bottom: Dp = 24.dp
    val belowText: Dp = 16.dp
    val belowHeader: Dp = 24.dp
    val badgeStartPadding: Dp = 16.dp
    val avatarWidth: Dp = 40.dp
    val avatarSpacing: Dp = 8.dp
    val avatarSize: Dp = 40.dp
    val avatar: Dp = 40.dp
    val animation: Dp = 0.dp
    /**
     * Kotlin would give both none and None the JVM getter getNone, a clash the compiler rejects.
     * This renames None's getter so both names can live in one object. Java callers read it
     * through getNoneUpper(), and Kotlin callers still use Spacing.None.
     */
    @get:JvmName("getNoneUpper")
    val None: Dp = 0.dp
    val ButtonTop: Dp = 16.dp
    val ButtonBottom: Dp = 24.dp
}
