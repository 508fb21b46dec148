/*
 * Declares the composition locals the app's theme is read through, plus AppTheme, which provides
 * them. Only eight fields create their own key: the palette, four typography sets, the radii, the
 * button colours and LocalSelectionItemColors. Every other field holds a reference to one of the
 * first six. Reading or providing through an alias is therefore the same as using its target. Each
 * default equals what AppTheme provides, so content outside AppTheme gets the same theme. The
 * getters at the end read the palette or radii in use from inside a composition.
 */
package app.compose.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import app.theme.shape.RoundedCornerShapes
import app.typography.BaseTextStyles
import app.typography.PrimaryTextStyles
import app.typography.SecondaryTextStyles
import app.typography.TertiaryTextStyles
import app.typography.Typography
import buttons.ButtonColors
import colors.AppColors

/**
 * The theme's composition locals: the colour palette, the four typography sets (regular, bold,
 * light and semi-bold) and the corner radii. Screens read them under several names; each name
 * below the canonical six is the same local.
 */
object ThemeLocals {
    @JvmField
    val LocalColors: ProvidableCompositionLocal<AppColors> = staticCompositionLocalOf { AppColors.Default }

    /**
     * The base set. AppTheme provides BaseTextStyles.baseStyles here, the same object as this
     * default.
     */
    @JvmField
    val LocalTypography: ProvidableCompositionLocal<Typography> = staticCompositionLocalOf { BaseTextStyles.baseStyles }

    /**
     * The primary set. Many aliases below with bold, heading, display or number in their name
     * point here.
     */
    @JvmField
    val LocalPrimaryTypography: ProvidableCompositionLocal<Typography> = staticCompositionLocalOf { PrimaryTextStyles.primaryStyles }

    /**
     * The secondary set. Many aliases whose names mention text, title or typography variants
     * resolve here, not to the set their name suggests.
     */
    @JvmField
    val LocalSecondaryTypography: ProvidableCompositionLocal<Typography> = staticCompositionLocalOf { SecondaryTextStyles.secondaryStyles }

    /**
     * The tertiary set. Aliases with medium, label, semi-bold, card or subtitle in their name
     * mostly resolve here.
     */
    @JvmField
    val LocalTertiaryTypography: ProvidableCompositionLocal<Typography> = staticCompositionLocalOf { TertiaryTextStyles.tertiaryStyles }

    /**
     * The radii. shapes, radius, radii and the other shape aliases below all read this key.
     */
    @JvmField
    val LocalShapes: ProvidableCompositionLocal<RoundedCornerShapes> = staticCompositionLocalOf { RoundedCornerShapes.Default }

    /**
     * The default is built from AppColors.Default when first read, not from LocalColors. Providing
     * another palette alone therefore leaves these button colours unchanged, unless buttonColors
     * is provided too, as AppTheme does.
     */
    @JvmField
    val buttonColors: ProvidableCompositionLocal<ButtonColors> = staticCompositionLocalOf { ButtonColors.primary(AppColors.Default) }

    /**
     * The same key as buttonColors, so providing either one is seen by readers of both.
     */
    @JvmField
    val LocalButtonColors: ProvidableCompositionLocal<ButtonColors> = buttonColors

    /**
     * Every alias must stay below its target. Object properties initialise in declaration order,
     * so an alias moved above LocalColors would capture null.
     */
    @JvmField
    val Solid: ProvidableCompositionLocal<AppColors> = LocalColors

    @JvmField
    val LocalTheme: ProvidableCompositionLocal<AppColors> = LocalColors

    @JvmField
    val AppColorsLocalProvider: ProvidableCompositionLocal<AppColors> = LocalColors

    @JvmField
    val APP_COLORS: ProvidableCompositionLocal<AppColors> = LocalColors
    @JvmField
    val AppColorsLocal: ProvidableCompositionLocal<AppColors> = LocalColors
    @JvmField
    val LOCAL_APP_COLORS: ProvidableCompositionLocal<AppColors> = LocalColors
    @JvmField
    val LOCAL_COLORS: ProvidableCompositionLocal<AppColors> = LocalColors
    /**
     * An upper-case spelling of LocalTypography. Providing through it overrides LocalTypography
     * for the same subtree, because the key is shared.
     */
    @JvmField
    val LOCAL_TYPOGRAPHY: ProvidableCompositionLocal<Typography> = LocalTypography
    @JvmField
    val LocalAcademyColors: ProvidableCompositionLocal<AppColors> = LocalColors
    @JvmField
    val LocalAccentColors: ProvidableCompositionLocal<AppColors> = LocalColors
    /**
     * LocalAccentTypography resolves to the primary set, while LocalAltTypography below resolves
     * to the secondary set.
     */
    @JvmField
    val LocalAccentTypography: ProvidableCompositionLocal<Typography> = LocalPrimaryTypography
    @JvmField
    val LocalAltTypography: ProvidableCompositionLocal<Typography> = LocalSecondaryTypography
    @JvmField
    val LocalAlternateTypography: ProvidableCompositionLocal<Typography> = LocalSecondaryTypography
    @JvmField
    val LocalAppColors: ProvidableCompositionLocal<AppColors> = LocalColors
    @JvmField
    val LocalAppHeadingTypography: ProvidableCompositionLocal<Typography> = LocalPrimaryTypography
    @JvmField
    val LocalAppLabelTypography: ProvidableCompositionLocal<Typography> = LocalTertiaryTypography
    @JvmField
    val LocalAppPalette: ProvidableCompositionLocal<AppColors> = LocalColors
    @JvmField
    val LocalAppSecondaryTypography: ProvidableCompositionLocal<Typography> = LocalSecondaryTypography
    @JvmField
    val LocalAppShapes: ProvidableCompositionLocal<RoundedCornerShapes> = LocalShapes
    /**
     * LocalAppTextStyles is the base set, whereas LocalTextStyles further down is the secondary
     * set. The names look alike, but the values differ.
     */
    @JvmField
    val LocalAppTextStyles: ProvidableCompositionLocal<Typography> = LocalTypography
    @JvmField
    val LocalAppTitleTypography: ProvidableCompositionLocal<Typography> = LocalPrimaryTypography
    @JvmField
    val LocalAppTypography: ProvidableCompositionLocal<Typography> = LocalTypography
    @JvmField
    val LocalAppTypographyEmphasized: ProvidableCompositionLocal<Typography> = LocalTypography
    @JvmField
    val LocalAppTypographyMedium: ProvidableCompositionLocal<Typography> = LocalTertiaryTypography
    @JvmField
    val LocalAppTypographySemiBold: ProvidableCompositionLocal<Typography> = LocalTertiaryTypography
    @JvmField
    val LocalBody: ProvidableCompositionLocal<Typography> = LocalTypography
    @JvmField
    val LocalBodyLargeTypography: ProvidableCompositionLocal<Typography> = LocalTypography
    /**
     * LocalBodyMediumTypography resolves to the tertiary set, while LocalBodyLargeTypography above
     * resolves to the base set.
     */
    @JvmField
    val LocalBodyMediumTypography: ProvidableCompositionLocal<Typography> = LocalTertiaryTypography
    @JvmField
    val LocalBodyStyles: ProvidableCompositionLocal<Typography> = LocalTypography
    @JvmField
    val LocalBodyTextStyles: ProvidableCompositionLocal<Typography> = LocalTypography
    @JvmField
    val LocalBodyTypography: ProvidableCompositionLocal<Typography> = LocalTypography
    @JvmField
    val LocalBoldTypography: ProvidableCompositionLocal<Typography> = LocalPrimaryTypography
    @JvmField
    val LocalBrandColors: ProvidableCompositionLocal<AppColors> = LocalColors
    @JvmField
    val LocalButtonTypography: ProvidableCompositionLocal<Typography> = LocalTypography
    @JvmField
    val LocalCaption: ProvidableCompositionLocal<Typography> = LocalTypography
    @JvmField
    val LocalCaptionTextStyles: ProvidableCompositionLocal<Typography> = LocalTypography
    @JvmField
    val LocalCaptionTypography: ProvidableCompositionLocal<Typography> = LocalTypography
    @JvmField
    val LocalCardTypography: ProvidableCompositionLocal<Typography> = LocalTertiaryTypography
    @JvmField
    val LocalChatShapes: ProvidableCompositionLocal<RoundedCornerShapes> = LocalShapes
    @JvmField
    val LocalColor: ProvidableCompositionLocal<AppColors> = LocalColors
    @JvmField
    val LocalColorPalette: ProvidableCompositionLocal<AppColors> = LocalColors
    @JvmField
    val LocalColorScheme: ProvidableCompositionLocal<AppColors> = LocalColors
    @JvmField
    val LocalColorStyles: ProvidableCompositionLocal<AppColors> = LocalColors
    @JvmField
    val LocalColorsProvider: ProvidableCompositionLocal<AppColors> = LocalColors
    @JvmField
    val LocalContentTypography: ProvidableCompositionLocal<Typography> = LocalTypography
    @JvmField
    val LocalDisplayTypography: ProvidableCompositionLocal<Typography> = LocalPrimaryTypography
    @JvmField
    val LocalEmphasisTextStyles: ProvidableCompositionLocal<Typography> = LocalPrimaryTypography
    /**
     * LocalEmphasisTypography is the primary set, but LocalEmphasizedTypography just below is the
     * base set.
     */
    @JvmField
    val LocalEmphasisTypography: ProvidableCompositionLocal<Typography> = LocalPrimaryTypography
    @JvmField
    val LocalEmphasizedTypography: ProvidableCompositionLocal<Typography> = LocalTypography
    @JvmField
    val LocalErrorTypography: ProvidableCompositionLocal<Typography> = LocalTypography
    @JvmField
    val LocalExtendedTypography: ProvidableCompositionLocal<Typography> = LocalTypography
    @JvmField
    val LocalExtendedTypographyAi: ProvidableCompositionLocal<Typography> = LocalTypography
    @JvmField
    val LocalFenriTixBorderShapes: ProvidableCompositionLocal<RoundedCornerShapes> = LocalShapes
    @JvmField
    val LocalFenriTixCornerShapes: ProvidableCompositionLocal<RoundedCornerShapes> = LocalShapes
    @JvmField
    val LocalHeaderTypography: ProvidableCompositionLocal<Typography> = LocalPrimaryTypography
    @JvmField
    val LocalHeading: ProvidableCompositionLocal<Typography> = LocalPrimaryTypography
    @JvmField
    val LocalHeadingStyles: ProvidableCompositionLocal<Typography> = LocalPrimaryTypography
    @JvmField
    val LocalHeadingTextStyles: ProvidableCompositionLocal<Typography> = LocalPrimaryTypography
    @JvmField
    val LocalHeadingTypography: ProvidableCompositionLocal<Typography> = LocalPrimaryTypography
    @JvmField
    val LocalHeadlineTypography: ProvidableCompositionLocal<Typography> = LocalPrimaryTypography
    @JvmField
    val LocalHighlightTypography: ProvidableCompositionLocal<Typography> = LocalSecondaryTypography
    @JvmField
    val LocalInfoTypography: ProvidableCompositionLocal<Typography> = LocalTypography
    @JvmField
    val LocalLabelTextStyles: ProvidableCompositionLocal<Typography> = LocalTertiaryTypography
    /**
     * LocalLabelTypography is the tertiary set. LocalTypographyLabel further down is the secondary
     * set.
     */
    @JvmField
    val LocalLabelTypography: ProvidableCompositionLocal<Typography> = LocalTertiaryTypography
    @JvmField
    val LocalLargeTextStyles: ProvidableCompositionLocal<Typography> = LocalTypography
    @JvmField
    val LocalLargeTypography: ProvidableCompositionLocal<Typography> = LocalTypography
    @JvmField
    val LocalLifeColors: ProvidableCompositionLocal<AppColors> = LocalColors
    @JvmField
    val LocalLifeTextStyles: ProvidableCompositionLocal<Typography> = LocalTypography
    @JvmField
    val LocalLifeTypography: ProvidableCompositionLocal<Typography> = LocalTypography
    @JvmField
    val LocalLightTypography: ProvidableCompositionLocal<Typography> = LocalSecondaryTypography
    @JvmField
    val LocalLinkTypography: ProvidableCompositionLocal<Typography> = LocalTypography
    @JvmField
    val LocalMediumTextStyles: ProvidableCompositionLocal<Typography> = LocalTertiaryTypography
    @JvmField
    val LocalMediumTypography: ProvidableCompositionLocal<Typography> = LocalTertiaryTypography
    @JvmField
    val LocalMessageTypography: ProvidableCompositionLocal<Typography> = LocalTypography
    @JvmField
    val LocalMindColors: ProvidableCompositionLocal<AppColors> = LocalColors
    @JvmField
    val LocalMoodColors: ProvidableCompositionLocal<AppColors> = LocalColors
    @JvmField
    val LocalNumericTypography: ProvidableCompositionLocal<Typography> = LocalPrimaryTypography
    @JvmField
    val LocalPlaceholderTypography: ProvidableCompositionLocal<Typography> = LocalTypography
    /**
     * LocalRadius is the radii local. Reading LocalRadius.current gives the same
     * RoundedCornerShapes as LocalShapes.current.
     */
    @JvmField
    val LocalRadius: ProvidableCompositionLocal<RoundedCornerShapes> = LocalShapes
    @JvmField
    val LocalRegularTextStyles: ProvidableCompositionLocal<Typography> = LocalTypography
    @JvmField
    val LocalRegularTypography: ProvidableCompositionLocal<Typography> = LocalTypography
    @JvmField
    val LocalReportTextStyles: ProvidableCompositionLocal<Typography> = LocalTypography
    @JvmField
    val LocalReportTypography: ProvidableCompositionLocal<Typography> = LocalTypography
    @JvmField
    val LocalRoundedCornerShapes: ProvidableCompositionLocal<RoundedCornerShapes> = LocalShapes
    @JvmField
    val LocalSectionTypography: ProvidableCompositionLocal<Typography> = LocalTypography
    /**
     * This local has its own key and is not an alias. AppTheme does not provide it, so under
     * AppTheme readers get this default unless some other provider sets one.
     */
    @JvmField
    // Selection rows (LabeledSwitch): neutral surface, pressed variant, primary when selected.
    val LocalSelectionItemColors: ProvidableCompositionLocal<app.selection.SelectionItemColors> = staticCompositionLocalOf {
        // The colours are taken from AppColors.Default once, when the default is first read. They
        // do not follow a palette provided through LocalColors.
        AppColors.Default.let {
            // textPrimary is passed for two parameters in a row. The argument order has to match
            // the SelectionItemColors constructor.
            app.selection.SelectionItemColors(it.surface, it.surfaceVariant, it.primary, it.backgroundSecondary,
                it.textPrimary, it.textPrimary, it.onPrimary)
        }
    }
    @JvmField
    val LocalSemiBoldTextStyles: ProvidableCompositionLocal<Typography> = LocalTertiaryTypography
    @JvmField
    val LocalSemiBoldTypography: ProvidableCompositionLocal<Typography> = LocalTertiaryTypography
    @JvmField
    val LocalSmallTextStyles: ProvidableCompositionLocal<Typography> = LocalTypography
    @JvmField
    val LocalSmallTypography: ProvidableCompositionLocal<Typography> = LocalTypography
    @JvmField
    val LocalStatusTypography: ProvidableCompositionLocal<Typography> = LocalTypography
    @JvmField
    val LocalStyles: ProvidableCompositionLocal<Typography> = LocalTypography
    @JvmField
    val LocalSubtitleTypography: ProvidableCompositionLocal<Typography> = LocalTertiaryTypography
    @JvmField
    val LocalTagTypography: ProvidableCompositionLocal<Typography> = LocalSecondaryTypography
    /**
     * Reading LocalTextStyles.current gives SecondaryTextStyles.secondaryStyles under AppTheme.
     */
    @JvmField
    val LocalTextStyles: ProvidableCompositionLocal<Typography> = LocalSecondaryTypography
    @JvmField
    val LocalTextTypography: ProvidableCompositionLocal<Typography> = LocalSecondaryTypography
    @JvmField
    val LocalThemeColors: ProvidableCompositionLocal<AppColors> = LocalColors
    @JvmField
    val LocalTimerTypography: ProvidableCompositionLocal<Typography> = LocalSecondaryTypography
    @JvmField
    val LocalTitleTextStyles: ProvidableCompositionLocal<Typography> = LocalSecondaryTypography
    @JvmField
    val LocalTitleTypography: ProvidableCompositionLocal<Typography> = LocalSecondaryTypography
    @JvmField
    val LocalTypographyAlt: ProvidableCompositionLocal<Typography> = LocalSecondaryTypography
    @JvmField
    val LocalTypographyBody: ProvidableCompositionLocal<Typography> = LocalSecondaryTypography
    @JvmField
    val LocalTypographyHeadline: ProvidableCompositionLocal<Typography> = LocalSecondaryTypography
    @JvmField
    val LocalTypographyLabel: ProvidableCompositionLocal<Typography> = LocalSecondaryTypography
    @JvmField
    val LocalTypographyLarge: ProvidableCompositionLocal<Typography> = LocalSecondaryTypography
    @JvmField
    val LocalTypographyMedium: ProvidableCompositionLocal<Typography> = LocalSecondaryTypography
    /**
     * Every LocalTypography* name from here to LocalTypographyVariant resolves to the secondary
     * set, whatever word follows the prefix.
     */
    @JvmField
    val LocalTypographyPrimary: ProvidableCompositionLocal<Typography> = LocalSecondaryTypography
    @JvmField
    val LocalTypographyRegular: ProvidableCompositionLocal<Typography> = LocalSecondaryTypography
    @JvmField
    val LocalTypographySecondary: ProvidableCompositionLocal<Typography> = LocalSecondaryTypography
    @JvmField
    val LocalTypographySemiBold: ProvidableCompositionLocal<Typography> = LocalSecondaryTypography
    @JvmField
    val LocalTypographySmall: ProvidableCompositionLocal<Typography> = LocalSecondaryTypography
    @JvmField
    val LocalTypographyTertiary: ProvidableCompositionLocal<Typography> = LocalSecondaryTypography
    @JvmField
    val LocalTypographyTitle: ProvidableCompositionLocal<Typography> = LocalSecondaryTypography
    @JvmField
    val LocalTypographyVariant: ProvidableCompositionLocal<Typography> = LocalSecondaryTypography
    @JvmField
    val LocalWearableColors: ProvidableCompositionLocal<AppColors> = LocalColors
    @JvmField
    val LocalWearableTypography: ProvidableCompositionLocal<Typography> = LocalTypography
    @JvmField
    val ShapesLocal: ProvidableCompositionLocal<RoundedCornerShapes> = LocalShapes
    @JvmField
    val accentTypography: ProvidableCompositionLocal<Typography> = LocalPrimaryTypography
    @JvmField
    val aiTypography: ProvidableCompositionLocal<Typography> = LocalTypography
    @JvmField
    val appColors: ProvidableCompositionLocal<AppColors> = LocalColors
    @JvmField
    val bodyTypography: ProvidableCompositionLocal<Typography> = LocalTypography
    @JvmField
    val boldTypography: ProvidableCompositionLocal<Typography> = LocalPrimaryTypography
    @JvmField
    val captionTypography: ProvidableCompositionLocal<Typography> = LocalTypography
    @JvmField
    val cardTypography: ProvidableCompositionLocal<Typography> = LocalTertiaryTypography
    @JvmField
    val colorScheme: ProvidableCompositionLocal<AppColors> = LocalColors
    @JvmField
    val colors: ProvidableCompositionLocal<AppColors> = LocalColors
    @JvmField
    val colorsLocal: ProvidableCompositionLocal<AppColors> = LocalColors
    @JvmField
    val displayTypography: ProvidableCompositionLocal<Typography> = LocalPrimaryTypography
    @JvmField
    val emphasisTypography: ProvidableCompositionLocal<Typography> = LocalPrimaryTypography
    @JvmField
    val extendedColors: ProvidableCompositionLocal<AppColors> = LocalColors
    @JvmField
    val headingTypography: ProvidableCompositionLocal<Typography> = LocalPrimaryTypography
    @JvmField
    val humanTypography: ProvidableCompositionLocal<Typography> = LocalTypography
    /**
     * j is the base set, LocalTypography.
     */
    @JvmField
    val j: ProvidableCompositionLocal<Typography> = LocalTypography
    @JvmField
    val kNColors: ProvidableCompositionLocal<AppColors> = LocalColors
    @JvmField
    val labelTypography: ProvidableCompositionLocal<Typography> = LocalTertiaryTypography
    @JvmField
    val localAppColors: ProvidableCompositionLocal<AppColors> = LocalColors
    @JvmField
    val localBodyTypography: ProvidableCompositionLocal<Typography> = LocalTypography
    @JvmField
    val localColors: ProvidableCompositionLocal<AppColors> = LocalColors
    @JvmField
    val localSecondaryTypography: ProvidableCompositionLocal<Typography> = LocalSecondaryTypography
    @JvmField
    val localShapes: ProvidableCompositionLocal<RoundedCornerShapes> = LocalShapes
    @JvmField
    val localSubtitleTypography: ProvidableCompositionLocal<Typography> = LocalTertiaryTypography
    @JvmField
    val localTitleTypography: ProvidableCompositionLocal<Typography> = LocalSecondaryTypography
    /**
     * Lower-case localTypography is the secondary set, but upper-case LocalTypography is the base
     * set. The two read different sets.
     */
    @JvmField
    val localTypography: ProvidableCompositionLocal<Typography> = LocalSecondaryTypography
    @JvmField
    val mediumTypography: ProvidableCompositionLocal<Typography> = LocalTertiaryTypography
    @JvmField
    val numberTypography: ProvidableCompositionLocal<Typography> = LocalPrimaryTypography
    @JvmField
    val palette: ProvidableCompositionLocal<AppColors> = LocalColors
    @JvmField
    val paletteLocal: ProvidableCompositionLocal<AppColors> = LocalColors
    @JvmField
    val primaryTypography: ProvidableCompositionLocal<Typography> = LocalPrimaryTypography
    @JvmField
    val radii: ProvidableCompositionLocal<RoundedCornerShapes> = LocalShapes
    @JvmField
    val radius: ProvidableCompositionLocal<RoundedCornerShapes> = LocalShapes
    /**
     * reenterId and stylePadding below both resolve to the palette local, LocalColors.
     */
    @JvmField
    val reenterId: ProvidableCompositionLocal<AppColors> = LocalColors
    @JvmField
    val regularTypography: ProvidableCompositionLocal<Typography> = LocalTypography
    @JvmField
    val roundedCornerShapes: ProvidableCompositionLocal<RoundedCornerShapes> = LocalShapes
    @JvmField
    val secondaryTypography: ProvidableCompositionLocal<Typography> = LocalSecondaryTypography
    @JvmField
    val secondaryTypographyLocal: ProvidableCompositionLocal<Typography> = LocalSecondaryTypography
    @JvmField
    val semiBoldTypography: ProvidableCompositionLocal<Typography> = LocalTertiaryTypography
    @JvmField
    val shapes: ProvidableCompositionLocal<RoundedCornerShapes> = LocalShapes
    @JvmField
    val smallTypography: ProvidableCompositionLocal<Typography> = LocalTypography
    @JvmField
    val staticColors: ProvidableCompositionLocal<AppColors> = LocalColors
    @JvmField
    val stylePadding: ProvidableCompositionLocal<AppColors> = LocalColors
    @JvmField
    val subtitleTypography: ProvidableCompositionLocal<Typography> = LocalTertiaryTypography
    @JvmField
    val textColors: ProvidableCompositionLocal<AppColors> = LocalColors
    @JvmField
    val textStyles: ProvidableCompositionLocal<Typography> = LocalTypography
    @JvmField
    val titleTypography: ProvidableCompositionLocal<Typography> = LocalPrimaryTypography
    @JvmField
    val type: ProvidableCompositionLocal<Typography> = LocalTypography
    /**
     * The typography alias FieldContentLambda reads is this one, so its bodyMedium style comes
     * from the base set.
     */
    @JvmField
    val typography: ProvidableCompositionLocal<Typography> = LocalTypography
    @JvmField
    val typographyAlt: ProvidableCompositionLocal<Typography> = LocalSecondaryTypography
    @JvmField
    val typographyBody: ProvidableCompositionLocal<Typography> = LocalTypography
    /**
     * typographyBodyMedium is the tertiary set, while typographyBody just above is the base set.
     */
    @JvmField
    val typographyBodyMedium: ProvidableCompositionLocal<Typography> = LocalTertiaryTypography
    @JvmField
    val typographyBold: ProvidableCompositionLocal<Typography> = LocalPrimaryTypography
    @JvmField
    val typographyLabel: ProvidableCompositionLocal<Typography> = LocalTertiaryTypography
    @JvmField
    val typographyLarge: ProvidableCompositionLocal<Typography> = LocalTypography
    @JvmField
    val typographyLocal: ProvidableCompositionLocal<Typography> = LocalTypography
    @JvmField
    val typographyLocalA: ProvidableCompositionLocal<Typography> = LocalTypography
    @JvmField
    val typographyLocalAlt: ProvidableCompositionLocal<Typography> = LocalSecondaryTypography
    @JvmField
    val typographyLocalB: ProvidableCompositionLocal<Typography> = LocalTypography
    @JvmField
    val typographyLocalC: ProvidableCompositionLocal<Typography> = LocalTypography
    @JvmField
    val typographyMedium: ProvidableCompositionLocal<Typography> = LocalTertiaryTypography
    @JvmField
    val typographyRegular: ProvidableCompositionLocal<Typography> = LocalTypography
    @JvmField
    val typographySecondary: ProvidableCompositionLocal<Typography> = LocalSecondaryTypography
    @JvmField
    val typographyStyle: ProvidableCompositionLocal<Typography> = LocalTypography
    /**
     * valueTypography is the last alias and resolves to the tertiary set. Any new alias added
     * after it will already see every target initialised.
     */
    @JvmField
    val valueTypography: ProvidableCompositionLocal<Typography> = LocalTertiaryTypography

    /** The outlined button colours of the palette in use. */
    val iconTextButtonColors: ButtonColors
        @Composable
        @ReadOnlyComposable
        get() = ButtonColors.outlined(LocalColors.current)

    /** The radii in use. */
    val shape: RoundedCornerShapes
        /**
         * This is a getter over LocalShapes.current. It is a different member from the field named
         * shapes, which is the local itself, so callers of that field add .current.
         */
        @Composable
        @ReadOnlyComposable
        get() = LocalShapes.current

    /** The palette in use. */
    val current: AppColors
        /**
         * The palette in use under the nearest provider of LocalColors. Outside any provider it is
         * AppColors.Default.
         */
        @Composable
        @ReadOnlyComposable
        get() = LocalColors.current

    /**
     * Provides the app's palette, typography sets and radii to [content].
     */
    @JvmStatic
    @Composable
    fun AppTheme(
        themeIndex: Int = 0,
        resourcesProvider: Any? = null,
        content: @Composable () -> Unit,
    ) {
        // Seven locals are provided, and each value equals that local's default. Content inside
        // and outside AppTheme therefore reads the same theme, and changing a value here without
        // changing the matching default makes the two differ. Aliases need no entries of their
        // own, because they share these keys.
        CompositionLocalProvider(
            LocalColors provides AppColors.Default,
            LocalTypography provides BaseTextStyles.baseStyles,
            LocalPrimaryTypography provides PrimaryTextStyles.primaryStyles,
            LocalSecondaryTypography provides SecondaryTextStyles.secondaryStyles,
            LocalTertiaryTypography provides TertiaryTextStyles.tertiaryStyles,
            LocalShapes provides RoundedCornerShapes.Default,
            buttonColors provides ButtonColors.primary(AppColors.Default),
            content = content,
        )
    }
}
