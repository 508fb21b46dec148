/*
 * Hosts three navigation screens and a set of low-level helpers. Each screen function opens a
 * restart group and folds its arguments' changed flags into dirty. When something changed, it
 * builds and remembers a nav graph builder and hands it, with a fixed start route, to
 * AnimatedNavHost; it then registers a lambda so the group can be rerun alone. The other functions
 * pack and unpack pairs of 32-bit values in a Long, map referral responses to models and walk a
 * jsoup node tree depth first. They also keep a hash index whose bucket table, sized by
 * createTable and accessed through readTableSlot and writeTableSlot, holds 1-based chain heads
 * linked through entries.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.game.ui2

import android.view.View
import android.view.ViewParent
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import app.screens4.DraraRoViewModel
import com.talratix.guarda.domain.form.SelectorWheelValues
import app.oncall.feedback.CysaRexViewModel
import graphs.NavGraphLambda
import i5.J_2
import navigation.AnimatedNavHost
import app.navigation18.ActivityNavigationObserver
import org.jsoup.nodes.Node
import app.profile.Height
import app.profile.Insurance
import app.profile.InsuranceConfigs
import app.profile.InsuranceData
import app.profile.Payer
import app.profile.Profile
import app.profile.ProgramSummary
import app.profile.ReferralProgram
import app.profile.ReferralProgramDrawer
import app.profile.ReviewJourney
import app.profile.User2
import app.profile.Weight
import app.profile2.ProfileResponse
import app.profile2.ReferralProgramDrawerResponse
import app.profile2.ReferralProgramResponse
import recompose.RecomposeLambda
import referral2.Referral
import referral.ReferralInformation
import referral2.ReferralInformationAction
import referral2.ReferralInformationActionHowTo
import referral2.ReferralInformationActionHowToEligibilityTipsInfo
import referral2.ReferralInformationActionHowToStep
import referral2.ReferralInformationContent
import referral.ReferralMessages
import referral.ReferralResponse
import app.referral.ReferralHowTo
import referralinfo.ReferralInformationResponse
import app.loki.ui2.BooleanUtils

object DraraRoNavigation {
    const val INT_FLAG_A = 0
    const val INT_FLAG_B = 0
    const val INT_FLAG_C = 0
    const val INT_FLAG_D = 0
    const val INT_FLAG_E = 0

    /**
     * Written against the raw Composer API: callers pass the composer and their changed flags, and
     * the three arguments take the dirty slots at bits 1-3, 4-6 and 7-9.
     */
    fun DraraRoScreen(
        viewModel: DraraRoViewModel?,
        navController: J_2,
        onBackButtonClick: () -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        // The restart group opened here is closed by endRestartGroup on both branches, which keeps
        // the composer's groups balanced.
        val restartComposer = composer.startRestartGroup(1840634677)
        // Each argument contributes "changed" (4, 32, 256) or "same" (2, 16, 128) in its own
        // three-bit slot, ORed with the caller's flags; with changed 0 and nothing new, dirty is 2
        // or 16 or 128 = 146.
        val dirty = (if (restartComposer.changedInstance(viewModel)) 4 else 2) or changed or
            (if (restartComposer.changedInstance(navController)) 32 else 16) or
            (if (restartComposer.changedInstance(onBackButtonClick)) 256 else 128)
        // Masking with 0x93 keeps bit 0 and the low bit of each slot, and equals 146 only when all
        // three slots say "same" and bit 0 is clear, so only then is the body skipped; a new
        // viewModel gives 148, masked to 144, and the body runs.
        if (restartComposer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            // The builder depends on viewModel and onBackButtonClick only; bits 7-9 equal to 256
            // mean the callback changed, while a new navController alone keeps the old builder.
            val invalid = restartComposer.changedInstance(viewModel) or ((dirty and 0x380) == 256)
            // rememberedValue reads this group's next slot, which holds the builder from the
            // previous run or Composer.Empty on the first one.
            var builder = restartComposer.rememberedValue()
            if (invalid || builder === Composer.Empty) {
                builder = NavGraphLambda(2, viewModel, onBackButtonClick)
                restartComposer.updateRememberedValue(builder)
            }
            // Starts at the route "draraRoScreen"; navController's slot is passed through with
            // dirty and 0x70, 0x180 is set for the literal route, and 25 sets bits 0, 3 and 4, the
            // positions given as null.
            AnimatedNavHost(
                null,
                navController,
                "draraRoScreen",
                null,
                null,
                builder as (Any?) -> Unit,
                restartComposer,
                (dirty and 0x70) or 0x180,
                25,
            )
        } else {
            // Nothing changed, so the composer keeps what this group emitted last time.
            restartComposer.skipToGroupEnd()
        }
        // endRestartGroup returns null when the group read nothing that can invalidate it;
        // otherwise the scope is given a lambda holding the same arguments and the original
        // changed value so it can call this function again by itself.
        restartComposer.endRestartGroup()?.updateScope(
            NavHostRecomposeLambda(viewModel, navController, onBackButtonClick, changed, 1, false)
        )
    }

    /**
     * Same scheme as DraraRoScreen with two argument slots, so the mask 0x13 and target 18 cover
     * bit 0 and bits 1-6 only.
     */
    fun CelebrationScreen(
        navController: J_2,
        navigationObserver: ActivityNavigationObserver?,
        composer: Composer,
        changed: Int,
    ) {
        val restartComposer = composer.startRestartGroup(1022173358)
        val dirty = (if (restartComposer.changedInstance(navController)) 4 else 2) or changed or
            (if (restartComposer.changedInstance(navigationObserver)) 32 else 16)
        if (restartComposer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            // LocalContext is read inside the group, so the builder is rebuilt when the context or
            // the observer instance changes; navController is not part of that check.
            val context = restartComposer.consume(LocalContext)
            val invalid = restartComposer.changedInstance(context) or restartComposer.changedInstance(navigationObserver)
            var builder = restartComposer.rememberedValue()
            if (invalid || builder === Composer.Empty) {
                builder = NavGraphLambda(4, context, navigationObserver)
                restartComposer.updateRememberedValue(builder)
            }
            // The start route holds the {celebration_data} placeholder; navController is this
            // function's first argument with bits 1-3, and dirty shl 3 moves them to 4-6,
            // AnimatedNavHost's second slot, so 4 becomes 32.
            AnimatedNavHost(
                null,
                navController,
                "celebration/{celebration_data}",
                null,
                null,
                builder as (Any?) -> Unit,
                restartComposer,
                ((dirty shl 3) and 0x70) or 0x180,
                25,
            )
        } else {
            restartComposer.skipToGroupEnd()
        }
        restartComposer.endRestartGroup()?.updateScope(
            RecomposeLambda(navController, changed, 3, navigationObserver)
        )
    }

    // Packs two ints into one long, the first in the high 32 bits.
    fun packInts(first: Int, second: Int): Long {
        // The low int is masked before the OR so a negative second value cannot sign-extend over
        // the high half: packInts(1, -1) is 0x00000001FFFFFFFF.
        return (second.toLong() and 0xffffffffL) or (first.toLong() shl 32)
    }

    /**
     * Three argument slots as in DraraRoScreen, but navController comes first, so its bits are
     * shifted into AnimatedNavHost's second slot as in CelebrationScreen.
     */
    fun CysaRexScreen(
        navController: J_2,
        navigationObserver: ActivityNavigationObserver?,
        viewModel: CysaRexViewModel,
        composer: Composer,
        changed: Int,
    ) {
        val restartComposer = composer.startRestartGroup(-1353497797)
        val dirty = (if (restartComposer.changedInstance(navController)) 4 else 2) or changed or
            (if (restartComposer.changedInstance(navigationObserver)) 32 else 16) or
            (if (restartComposer.changedInstance(viewModel)) 256 else 128)
        if (restartComposer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            // The feedback graph builder is rebuilt only when the observer or viewModel instance
            // changes.
            val invalid = restartComposer.changedInstance(navigationObserver) or restartComposer.changedInstance(viewModel)
            var builder = restartComposer.rememberedValue()
            if (invalid || builder === Composer.Empty) {
                builder = FeedbackGraphLambda(navigationObserver, viewModel)
                restartComposer.updateRememberedValue(builder)
            }
            AnimatedNavHost(
                null,
                navController,
                "cysaRexScreen",
                null,
                null,
                builder as (Any?) -> Unit,
                restartComposer,
                ((dirty shl 3) and 0x70) or 0x180,
                25,
            )
        } else {
            restartComposer.skipToGroupEnd()
        }
        restartComposer.endRestartGroup()?.updateScope(
            NavHostRecomposeLambda(navController, navigationObserver, viewModel, changed, 0)
        )
    }

    // Creates a bucket table sized to the smallest element type able to hold the entry indexes.
    fun createTable(buckets: Int): Any {
        // The bucket count must be a power of two from 2 to 2^30; highestOneBit rejects the rest,
        // e.g. 300 has highest bit 256 and throws, while 512 passes.
        if (buckets < 2 || buckets > 1073741824 || Integer.highestOneBit(buckets) != buckets) {
            throw IllegalArgumentException("must be power of 2 between 2^1 and 2^30: $buckets")
        }
        // Slots hold 1-based entry indexes with 0 as empty and are read back unsigned, so bytes
        // serve up to 256 buckets and shorts up to 65536; 512 buckets get a ShortArray.
        if (buckets <= 256) {
            return ByteArray(buckets)
        }
        if (buckets <= 65536) {
            return ShortArray(buckets)
        }
        return IntArray(buckets)
    }

    // Halves both ints packed into the long.
    fun halvePackedInts(value: Long): Long {
        // Both halves use arithmetic shifts, so each int is halved rounding toward negative
        // infinity: high 7 and low -3 become 3 and -2; the mask stops the low half's sign
        // extension from reaching the high half.
        return (((value shl 32) shr 33) and 0xffffffffL) or ((value shr 33) shl 32)
    }

    /**
     * Returns the attached parent if there is one, else the tag stored under that key but only
     * when it is a ViewParent, so a missing tag or one of another type gives null.
     */
    fun View.parentOrTaggedParent(): ViewParent? {
        val parent = parent
        if (parent != null) {
            return parent
        }
        val tag = getTag(2131362846)
        if (tag is ViewParent) {
            return tag
        }
        return null
    }

    fun stringResource(composer: Composer, id: Int): String {
        // Reading LocalConfiguration subscribes the caller to configuration changes, so the string
        // is fetched again from the new resources.
        composer.consume(LocalConfiguration)
        return composer.consume(LocalContext).resources.getString(id)
    }

    // Takes the bits of suffix selected by mask and the remaining bits of prefix.
    fun combineBits(prefix: Int, suffix: Int, mask: Int): Int {
        // Example: prefix 0xAB, suffix 0x0C and mask 0x0F give 0xAC; removeEntry uses this to
        // replace an entry's link bits while keeping its upper bits.
        return (prefix and mask.inv()) or (suffix and mask)
    }

    // Unlinks the entry matching key (and value, when values are given) from its bucket chain;
    // returns the entry index or -1 when nothing matches.
    fun removeEntry(
        key: Any?,
        value: Any?,
        mask: Int,
        table: Any,
        entries: IntArray,
        keys: Array<Any?>,
        values: Array<Any?>?,
    ): Int {
        // Each entries[i] keeps the bits of its hash outside mask plus, inside mask, the 1-based
        // index of the next entry in its chain, 0 ending it; mask must be one less than the table
        // length so hash and mask stays in range.
        val hash = Cj.c_2.l(key)
        val tableIndex = hash and mask
        // A slot of 0 means the bucket is empty, so nothing is unlinked.
        var next = readTableSlot(tableIndex, table)
        if (next != 0) {
            val hashMask = mask.inv()
            // Only entries whose stored upper bits equal this prefix are compared by key, which
            // passes over most other keys without a key comparison.
            val hashPrefix = hash and hashMask
            var lastEntryIndex = -1
            while (true) {
                // Links are 1-based; decrementing turns next into the index for entries, keys and
                // values.
                next--
                val entry = entries[next]
                // With a null values array the key alone decides; otherwise the value must match
                // too.
                if ((entry and hashMask) == hashPrefix && Qi.B_2.d(key, keys[next]) &&
                    (values == null || Qi.B_2.d(value, values[next]))
                ) {
                    val newNext = entry and mask
                    // Worked case: mask 7 and hash 0x2B give bucket 3 and prefix 0x28; if table[3]
                    // is 5 and entries[4] is 0x2A with a matching key, it is the head, so table[3]
                    // becomes 2 and 4 is returned.
                    if (lastEntryIndex == -1) {
                        writeTableSlot(tableIndex, newNext, table)
                        return next
                    }
                    // A match further down keeps the predecessor's upper bits and points it at the
                    // removed entry's successor; the removed entry's own slots are not cleared
                    // here.
                    entries[lastEntryIndex] = combineBits(entries[lastEntryIndex], newNext, mask)
                    return next
                }
                val nextInChain = entry and mask
                // A zero link ends the chain without a match.
                if (nextInChain == 0) {
                    return -1
                }
                lastEntryIndex = next
                // next stays 1-based and is decremented at the top of the loop, while
                // lastEntryIndex is already 0-based.
                next = nextInChain
            }
        }
        return -1
    }

    // Rounds both floats packed into the long and packs the results as ints.
    fun roundPackedFloats(value: Long): Long {
        // Math.round on a Float rounds half up and gives 0 for NaN, so high 2.5f and low -2.5f
        // become 3 and -2; the low result is masked so its sign cannot reach the high half.
        val x = Math.round(Float.fromBits((value shr 32).toInt()))
        return (Math.round(Float.fromBits((value and 0xffffffffL).toInt())).toLong() and 0xffffffffL) or
            (x.toLong() shl 32)
    }

    fun readTableSlot(index: Int, table: Any): Int {
        if (table is ByteArray) {
            // Byte and short slots are read unsigned, so a stored 200 reads back as 200, not -56;
            // a table that is none of the three arrays throws ClassCastException at the IntArray
            // cast.
            return table[index].toInt() and 0xff
        }
        if (table is ShortArray) {
            return table[index].toInt() and 0xffff
        }
        return (table as IntArray)[index]
    }

    fun writeTableSlot(index: Int, entry: Int, table: Any) {
        if (table is ByteArray) {
            // Narrowing keeps only the low 8 or 16 bits, which readTableSlot reads back unsigned.
            table[index] = entry.toByte()
            return
        }
        if (table is ShortArray) {
            table[index] = entry.toShort()
            return
        }
        (table as IntArray)[index] = entry
    }

    /**
     * A null messages block gives a null message; defaultEmail feeds default and email feeds
     * email.
     */
    fun ReferralResponse.toReferralModel(): Referral {
        return Referral(
            url = url,
            message = messages?.let {
                ReferralMessages(
                    default = it.defaultEmail,
                    email = it.email,
                )
            },
        )
    }

    /**
     * showReferral becomes isVisible; null content, or null actions inside it, stay null rather
     * than empty, and each action's howTo goes through toContentModel.
     */
    fun ReferralInformationResponse.toReferralStatusModel(): ReferralInformation {
        return ReferralInformation(
            isVisible = showReferral,
            condition = condition,
            content = content?.let { info ->
                ReferralInformationContent(
                    title = info.title,
                    subtitle = info.subtitle,
                    actions = info.actions?.map { action ->
                        ReferralInformationAction(
                            type = action.type,
                            label = action.label,
                            howTo = action.howTo?.let { toContentModel(it) },
                        )
                    },
                )
            },
        )
    }

    /**
     * Fields are renamed on the way: a step's description becomes text and its iconUrl becomes
     * imageUrl; null steps or eligibility tips stay null.
     */
    fun toContentModel(howTo: ReferralHowTo): ReferralInformationActionHowTo {
        return ReferralInformationActionHowTo(
            title = howTo.title,
            steps = howTo.steps?.map { step ->
                ReferralInformationActionHowToStep(
                    text = step.description,
                    title = step.title,
                    imageUrl = step.iconUrl,
                )
            },
            ctaText = howTo.ctaText,
            eligibilityTipsInfo = howTo.eligibilityTipsInfo?.let {
                ReferralInformationActionHowToEligibilityTipsInfo(
                    title = it.title,
                    options = it.options,
                )
            },
        )
    }

    // Truncates both floats packed into the long and packs the results as ints.
    fun truncatePackedFloats(value: Long): Long {
        // Float.toInt truncates toward zero, maps NaN to 0 and clamps beyond the Int range, so
        // high 2.7f and low -2.7f become 2 and -2.
        val x = Float.fromBits((value shr 32).toInt()).toInt()
        return (Float.fromBits((value and 0xffffffffL).toInt()).toInt().toLong() and 0xffffffffL) or
            (x.toLong() shl 32)
    }

    // Converts both ints packed into the long to floats and packs their bits.
    fun packedIntsToFloats(value: Long): Long {
        // Each int becomes the nearest Float, so magnitudes above 2^24 can lose precision
        // (16777217 is stored as 16777216f); raw bits are packed with the high value first.
        val x = (value shr 32).toInt().toFloat().toRawBits().toLong()
        return ((value and 0xffffffffL).toInt().toFloat().toRawBits().toLong() and 0xffffffffL) or (x shl 32)
    }

    // Depth-first walk calling the visitor on entering and on leaving each node.
    fun traverse(visitor: lN.g_2, root: Node) {
        // Depth starts at 0 for root; for a root with children c1 and c2 the calls run b(root,0),
        // b(c1,1), a(c1,1), b(c2,1), a(c2,1), a(root,0).
        jN.f_2.e(root)
        var node: Node? = root
        var depth = 0
        while (node != null) {
            // Parent, its child count and the next sibling are saved before b runs, so the walk
            // can tell afterwards whether b removed or replaced node.
            val parent = node.parentNode
            val childCount = if (parent != null) parent.childNodeSize() else 0
            val next = node.nextSibling()
            visitor.b(node, depth)
            if (parent != null && node.parentNode == null) {
                // the visitor detached the node
                if (childCount != parent.childNodeSize()) {
                    if (next == null) {
                        depth--
                        node = parent
                        continue
                    }
                    node = next
                    continue
                }
                // An unchanged count means node was replaced; its old sibling index still points
                // at the replacement, which takes its place in the walk.
                node = parent.l()[node.siblingIndex] as Node
            }
            // Children are entered before a is called on their parent.
            if (node.childNodeSize() > 0) {
                node = node.l()[0] as Node
                depth++
                continue
            }
            // Climbs while the current node is a last child, calling a on each, but never above
            // depth 0, so the walk stays inside root's subtree.
            while (node!!.nextSibling() == null && depth > 0) {
                visitor.a(node, depth)
                node = node.parentNode
                depth--
            }
            visitor.a(node, depth)
            // Stopping at root keeps root's own siblings out of the walk.
            if (node === root) {
                break
            }
            node = node!!.nextSibling()
        }
    }

    /**
     * Reads the float in the high 32 bits of the long returned by e(), the half packInts fills
     * with its first value.
     */
    fun t1.n_2.getFloatX(): Float = Float.fromBits((e() shr 32).toInt())
}
