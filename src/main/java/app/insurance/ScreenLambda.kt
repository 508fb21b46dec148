/*
 * Dispatches on kind to one of six behaviours, casting the captured values and the call argument
 * per branch. The largest branch resolves a typeface for a font family. It first filters fonts by
 * exact weight and style, then falls back to the closest weight. It then tries each candidate
 * against a shared typeface cache according to its loading strategy. Fonts that are uncached and
 * asynchronous are handed to a loader launched on the resolver's scope. Other branches insert a
 * profile, rebuild a timer screen state, emit an interaction, register two navigation destinations
 * with deep links, and attach a view to a holder. The two private helpers serve only the weight
 * fallback.
 */
package app.insurance

import android.content.Context
import android.view.View
import app.back.DismissTutorialRef
import app.back.ViewHolderState
import app.common.AppUtils
import app.compose.ComposableLambda
import app.core.NumberUtils
import app.interaction.Interaction
import app.interaction.InteractionSource
import app.layout.AsyncFontLoader
import app.layout.DefaultFontFamily
import app.layout.Font
import app.layout.FontFamily
import app.layout.FontFamilyResolver
import app.layout.FontListFontFamily
import app.layout.FontSynthesizer
import app.layout.FontWeight
import app.layout.GenericFontFamily
import app.layout.LoadedFontFamily
import app.layout.TypefaceCache
import app.layout.TypefaceResult
import app.metric.Metric
import app.fenritix.ProfileDataHolder
import app.navhost.NavHostKt
import app.navigation.ArgumentType
import app.navigation.ComposeContext
import app.navigation.DeepLink
import app.navigation.NavHostScope
import app.navigation.ScreenEntry
import app.navigation.SettingsStore
import app.navigation18.ActivityNavigationObserver
import app.sqlite.DbConnection
import app.navigation4.NavigationLambda
import app.timer.ui.TimerSessionUiState
import app.timer.ui.TimerSessionViewModel
import app.transition.ChatEventHolder
import ui.empty.EmptyState
import com.talratix.guarda.mind.session.logic.domain.IntensityLevel
import com.talratix.guarda.storage.database.tables.profile.ProfileEntity
import com.talratix.guarda.wearable.common.ConnectionState
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/**
 * The kind must be paired with first and second of the types the matching branch casts to; a
 * mismatch throws ClassCastException.
 */
class ScreenLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val holder = first as InsuranceProfileDao
            val profile = second as ProfileEntity
            val connection = p1 as DbConnection
            holder.profileInsertAdapter.insert(connection, profile)
            Unit
        }
        1 -> {
            val viewModel = first as FontFamilyResolver
            val family = second as FontFamily
            val resolverLambda = p1 as Function1<*, *>
            val resolver = viewModel.resolver
            val fontFamilyResolver = viewModel.resolverMode
            val typefaceMode = viewModel.typefaceMode
            val familyFont = family.fonts
            // Only font-list families go through matching and caching; any other family yields
            // null here and is handled by the platform fallback at the end of the branch.
            val resolved: Any? = if (familyFont is FontListFontFamily) {
                var fonts: List<Font> = familyFont.fonts
                val weight = family.weight
                val style = family.style

                val fontCount = fonts.size
                var matching = ArrayList<Font>(fontCount)

                val matchCount = fonts.size
                // This first pass keeps only fonts whose weight and style both equal the requested
                // ones; several fonts can qualify and are tried in list order.
                for (i in 0 until matchCount) {
                    val font = fonts[i]
                    if (font.weight() == weight && font.style() == style) {
                        matching.add(font)
                    }
                }
                if (matching.isEmpty()) {
                    // No exact match: narrow to the requested style if possible, then pick the closest weight
                    val sameStyle = ArrayList<Font>(fonts.size)
                    for (i in 0 until fonts.size) {
                        val font = fonts[i]
                        if (font.style() == style) {
                            sameStyle.add(font)
                        }
                    }
                    if (sameStyle.isNotEmpty()) {
                        // If no font has the requested style, all fonts stay candidates and only
                        // weight decides.
                        fonts = sameStyle
                    }
                    val target = weight.weight
                    // Weights below Normal prefer the closest lighter font. For example, a target
                    // of 300 with fonts at 200 and 500 picks 200, and the heavier font is used
                    // only when nothing lighter exists.
                    if (weight.compareTo(FontWeight.Normal) < 0) {
                        val (lighter, heavier) = closestWeights(fonts, target, null, null)
                        matching = fontsWithWeight(fonts, lighter ?: heavier)
                    } else if (weight.compareTo(FontWeight.Medium) > 0) {
                        val (lighter, heavier) = closestWeights(fonts, target, null, null)
                        matching = fontsWithWeight(fonts, heavier ?: lighter)
                    } else {
                        // Weights from Normal to Medium first search fonts no heavier than Medium,
                        // preferring the heavier side. Only if none exist does the second pass
                        // search fonts at or above Medium.
                        val (lighter, heavier) = closestWeights(fonts, target, null, FontWeight.Medium)
                        matching = fontsWithWeight(fonts, heavier ?: lighter)
                        if (matching.isEmpty()) {
                            val (lighterAbove, heavierAbove) = closestWeights(fonts, target, FontWeight.Medium, null)
                            matching = fontsWithWeight(fonts, heavierAbove ?: lighterAbove)
                        }
                    }
                }

                // The loop returns the first font that yields a typeface, so the order of matching
                // decides the winner. pending collects only asynchronous fonts met earlier that
                // had no cache entry. If matching is empty, the loop is skipped and the fallback
                // typeface is used with no pending fonts.
                val cache = resolver.cache
                var pending: MutableList<Font>? = null
                val outcome: Pair<List<Font>?, Any?> = run {
                    for (font in matching) {
                        when (font.loadingStrategy()) {
                            // This blocking strategy always returns from the loop. A load failure,
                            // or a null result, is replaced by the family's fallback typeface, so
                            // later candidates are never tried.
                            0 -> {
                                // The lookup runs under the cache lock and checks resultCache
                                // before permanentCache, so a font found in either store skips
                                // loading.
                                val cached = synchronized(cache.lock) {
                                    val key = TypefaceCache.Key(font, null)
                                    cache.resultCache.get(key) ?: cache.permanentCache.lookup(key)
                                }
                                val loaded = if (cached != null) {
                                    cached.result
                                } else {
                                    val result = try {
                                        fontFamilyResolver.load(font)
                                    } catch (e: Exception) {
                                        typefaceMode.invoke(family)
                                    }
                                    TypefaceCache.put(cache, font, fontFamilyResolver, result)
                                    result
                                }
                                val typeface = loaded ?: typefaceMode.invoke(family)
                                return@run Pair(
                                    pending,
                                    FontSynthesizer.synthesize(family.synthesis, typeface, font, family.weight, family.style)
                                )
                            }
                            // With this strategy a failed load becomes null, which is still passed
                            // to TypefaceCache.put, and the loop moves on to the next candidate
                            // instead of returning.
                            1 -> {
                                val cached = synchronized(cache.lock) {
                                    val key = TypefaceCache.Key(font, null)
                                    cache.resultCache.get(key) ?: cache.permanentCache.lookup(key)
                                }
                                val typeface = if (cached != null) {
                                    cached.result
                                } else {
                                    val result = try {
                                        fontFamilyResolver.load(font)
                                    } catch (e: Throwable) {
                                        null
                                    }
                                    TypefaceCache.put(cache, font, fontFamilyResolver, result)
                                    result
                                }
                                if (typeface != null) {
                                    return@run Pair(
                                        pending,
                                        FontSynthesizer.synthesize(family.synthesis, typeface, font, family.weight, family.style)
                                    )
                                }
                            }
                            // This strategy never loads here. It only reads the cache, and a
                            // cached null result falls through to the next font just as a missing
                            // entry does.
                            2 -> {
                                val key = TypefaceCache.Key(font, null)
                                val cached = synchronized(cache.lock) {
                                    cache.resultCache.get(key) ?: cache.permanentCache.lookup(key)
                                }
                                if (cached == null) {
                                    // Not cached yet: left for the asynchronous loader
                                    val waiting = pending
                                    if (waiting == null) {
                                        pending = mutableListOf(font)
                                    } else {
                                        waiting.add(font)
                                    }
                                } else {
                                    val typeface = cached.result
                                    if (typeface != null) {
                                        return@run Pair(
                                            pending,
                                            FontSynthesizer.synthesize(family.synthesis, typeface, font, family.weight, family.style)
                                        )
                                    }
                                }
                            }
                            else -> throw IllegalStateException("Unknown font type $font")
                        }
                    }
                    // Reached only when no candidate produced a typeface, so the family's fallback
                    // stands in.
                    Pair(pending, typefaceMode.invoke(family))
                }

                val (pendingFonts, typeface) = outcome
                // Without pending fonts the result is final. Otherwise the loader starts
                // undispatched, so it runs in the caller's thread until its first suspension, and
                // the interim typeface is returned inside Loading.
                if (pendingFonts == null) {
                    TypefaceResult.Loaded(typeface, true)
                } else {
                    val asyncLoader = AsyncFontLoader(
                        pendingFonts,
                        typeface,
                        family,
                        resolver.cache,
                        resolverLambda,
                        fontFamilyResolver
                    )
                    resolver.scope.launch(start = CoroutineStart.UNDISPATCHED) {
                        asyncLoader.load()
                    }
                    TypefaceResult.Loading(asyncLoader)
                }
            } else {
                null
            }
            // Families outside the font-list path resolve through the platform typefaces. A null
            // or default family uses createDefault, a generic family uses createNamed, and a
            // loaded family uses its native typeface; any other kind throws.
            resolved ?: run {
                val typefaces = viewModel.platformAdapter.typefaces
                val fontFamily = family.fonts
                val style = family.style
                val weight = family.weight
                val result = when (fontFamily) {
                    null, is DefaultFontFamily -> TypefaceResult.Loaded(typefaces.createDefault(weight, style), true)
                    is GenericFontFamily -> TypefaceResult.Loaded(typefaces.createNamed(fontFamily, weight, style), true)
                    is LoadedFontFamily -> TypefaceResult.Loaded(fontFamily.typeface.nativeTypeface, true)
                    else -> null
                }
                result ?: throw IllegalStateException("Could not load font")
            }
        }
        2 -> {
            val session = first as ProfileDataHolder?
            val viewModel = second as TimerSessionViewModel
            val state = p1 as TimerSessionUiState
            // The duration is converted from seconds to milliseconds, for example 90 seconds
            // becomes 90000, and it is null when the session or its duration is missing.
            val sessionMillis: Long? = session?.durationSeconds?.let { seconds ->
                TimeUnit.SECONDS.toMillis(seconds.toLong())
            }
            val durationMs = NumberUtils.orZero(sessionMillis)
            // Missing image URL and label become empty strings rather than null.
            val imageUrl = session?.imageUrl ?: ""
            val sessionLabel = session?.label ?: ""
            // A metric is shown only when the wearable feature is enabled and its config is
            // active. NOT_PAIR gives the empty-state metric, any other connection state gives
            // NO_DATA, and every other case gives null.
            val metric = if (viewModel.wearableFeature.isEnabled()) {
                val summary = viewModel.wearableConfig()
                if (summary != null && summary.isActive()) {
                    val connectionState = viewModel.wearableConnection.currentState()
                    if (connectionState == ConnectionState.NOT_PAIR) {
                        Metric(EmptyState, 0)
                    } else {
                        Metric(IntensityLevel.NO_DATA, 0)
                    }
                } else {
                    null
                }
            } else {
                null
            }
            val mindDetails = viewModel.fenriTixDetails
            // copy takes positional arguments, so their order must follow TimerSessionUiState's
            // parameter order.
            TimerSessionUiState.copy(
                state,
                false,
                0L,
                durationMs,
                sessionLabel,
                imageUrl,
                null,
                metric,
                mindDetails.session.summary,
                false,
                583
            )
        }
        // Emits the captured interaction to its source and ignores p1.
        3 -> {
            val listener = first as InteractionSource
            val event = second as Interaction
            listener.emit(event)
            Unit
        }
        4 -> {
            val context = first as Context
            val activityNav = second as ActivityNavigationObserver
            val host = p1 as NavHostScope

            @Suppress("UNCHECKED_CAST")
            val boolType = ArgumentType.Bool as ArgumentType<Any?>

            // Each of the three boolean arguments defaults to false, so the destination can be
            // reached without supplying them.
            val entries = arrayOfNulls<ScreenEntry>(3)
            val builder1 = SettingsStore()
            val argument1 = builder1.builder
            argument1.type = boolType
            builder1.defaultValue(false)
            entries[0] = ScreenEntry("isToShowGenericError", argument1.build())
            val builder2 = SettingsStore()
            val argument2 = builder2.builder
            argument2.type = boolType
            builder2.defaultValue(false)
            entries[1] = ScreenEntry("isToShowAlsaRel", argument2.build())
            val builder3 = SettingsStore()
            val argument3 = builder3.builder
            argument3.type = boolType
            builder3.defaultValue(false)
            entries[2] = ScreenEntry("isToRemoveReminders", argument3.build())
            val list = listOf(*entries)

            val composeCtx = ComposeContext()
            // The deep link pattern is built from the same argument names, in the same order, as
            // the route placeholders below. If the pattern comes back null, registration fails
            // with IllegalStateException.
            val route1 = AppUtils.deepLinkUri(
                context,
                2131960243,
                listOf("isToShowGenericError", "isToShowAlsaRel", "isToRemoveReminders"),
                null,
                24
            )
            composeCtx.uriPattern = route1
            val linkBuilder1 = composeCtx.builder
            linkBuilder1.uriPattern = composeCtx.uriPattern
                ?: throw IllegalStateException("The NavDeepLink must have an uri, action, and/or mimeType.")
            val routes1 = listOf(DeepLink(linkBuilder1.uriPattern, null, null))
            val composable1 = ComposableLambda(-24453354, ChatEventHolder(activityNav, 0), true)
            // The placeholders in this route must match the names of the ScreenEntry arguments in
            // list.
            NavHostKt.composable(
                host,
                "programTransition/{isToShowGenericError}/{isToShowAlsaRel}/{isToRemoveReminders}",
                list,
                routes1,
                composable1,
                248
            )

            // The second destination follows the same pattern with a single boolean argument that
            // defaults to false.
            val builder4 = SettingsStore()
            val argument4 = builder4.builder
            argument4.type = boolType
            builder4.defaultValue(false)
            val list2 = listOf(ScreenEntry("hasProgramEnded", argument4.build()))
            val composeCtx2 = ComposeContext()
            val route2 = AppUtils.deepLinkUri(context, 2131960243, listOf("hasProgramEnded"), null, 24)
            composeCtx2.uriPattern = route2
            val linkBuilder2 = composeCtx2.builder
            linkBuilder2.uriPattern = composeCtx2.uriPattern
                ?: throw IllegalStateException("The NavDeepLink must have an uri, action, and/or mimeType.")
            val routes2 = listOf(DeepLink(linkBuilder2.uriPattern, null, null))
            val navLambda = NavigationLambda(activityNav, 1)
            NavHostKt.composable(
                host,
                "alsaRel/{hasProgramEnded}",
                list2,
                routes2,
                ComposableLambda(-1268933394, navLambda, true),
                248
            )
            Unit
        }
        else -> {
            // The view is attached to the holder before both are wrapped in the returned state.
            val holder = first as DismissTutorialRef
            val view = second as View
            holder.attach(view)
            ViewHolderState(holder, view)
        }
    }

    // Closest lighter and heavier weights among the fonts, limited to [min, max] when given;
    // an exact match is returned as both
    private fun closestWeights(
        fonts: List<Font>,
        target: Int,
        min: FontWeight?,
        max: FontWeight?,
    ): Pair<FontWeight?, FontWeight?> {
        var lighter: FontWeight? = null
        var heavier: FontWeight? = null
        for (i in 0 until fonts.size) {
            val candidate = fonts[i].weight()
            // Candidates outside the optional bounds are skipped before comparison, which confines
            // the Normal-to-Medium search to one side of Medium.
            if (min != null && candidate.weight < min.weight) continue
            if (max != null && candidate.weight > max.weight) continue
            val value = candidate.weight
            // For example, a target of 450 with weights 300, 400 and 600 gives 400 as lighter and
            // 600 as heavier.
            if (value < target) {
                if (lighter == null || value > lighter.weight) {
                    lighter = candidate
                }
            } else if (value > target) {
                if (heavier == null || value < heavier.weight) {
                    heavier = candidate
                }
            } else {
                lighter = candidate
                heavier = candidate
                // Scanning stops because an exact weight cannot be beaten.
                break
            }
        }
        return Pair(lighter, heavier)
    }

    /**
     * Collects every font with exactly the given weight in list order, so fonts of different
     * styles sharing that weight all become candidates.
     */
    private fun fontsWithWeight(fonts: List<Font>, weight: FontWeight?): ArrayList<Font> {
        val result = ArrayList<Font>(fonts.size)
        for (i in 0 until fonts.size) {
            val font = fonts[i]
            if (font.weight() == weight) {
                result.add(font)
            }
        }
        return result
    }
}
