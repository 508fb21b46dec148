/*
 * Provides the body of a three-argument composable lambda (scope, composer, changed). Each call
 * merges Compose change bits and either draws its branch or skips to the group end, and it returns
 * Unit in both cases. storyContent wraps the kind 0 form, which consentNotice passes to titledCard
 * as the card content.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.therapist.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.loki.LokiDefaults
import app.loki.LokiOrb
import app.loki.Verb
import app.signup.ContentWithBackButton
import app.ui.layout.LazyItemShimmer
import app.ui.shimmer.ShimmerDefaults
/**
 * kind selects the body: 0 draws LokiOrb then a back button in a ColumnScope scope; any other value draws
 * LazyItemShimmer and ignores p1.
 */
class ContentLambda(val kind: Int) : (Any?, Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (kind) {
            0 -> {
                val baseScope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = p3 as Int
                var flags = changed
                // The scope is compared only when the caller left p1's slot bits (mask 6) unset.
                // Bit 4 then marks it as changed and bit 2 as unchanged.
                if ((changed and 6) == 0) {
                    flags = flags or (if (composer.changedInstance(baseScope)) 4 else 2)
                }
                // Mask 19 tests the force bit, the scope's unchanged bit 2 and bit 16. For
                // example, changed = 16 with an unchanged scope gives 18, which may skip. A
                // changed scope gives 20, and 20 and 19 = 16, so the body runs.
                if (composer.shouldExecute((flags and 19) != 18, flags and 1)) {
                    LokiOrb(
                        null,
                        null,
                        Verb.Talking,
                        false,
                        false,
                        LokiDefaults.orbSize,
                        null,
                        null,
                        0,
                        null,
                        composer,
                        Verb.Talking.stableFlags shl 6,
                        987,
                    )
                    ContentWithBackButton(
                        modifier = baseScope.a(1f, Modifier, true),
                        composer = composer,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                // No scope is compared here, so only bit 16 and the force bit decide: 16 may skip,
                // while 0 or 17 runs the shimmer.
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    LazyItemShimmer(null, false, ShimmerDefaults.itemStyle, null, null, composer, 384, 27)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
