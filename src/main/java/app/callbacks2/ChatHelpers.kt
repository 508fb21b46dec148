/*
 * Groups unrelated companion helpers: a text-selection wrapper and an exit wait dialog in Compose,
 * a migration runner that drains its cleanup list, two byte-level helpers that turn header bytes
 * into timing values, a timed intro story builder, a string interleaver, and mappers that build
 * display configs and an outgoing chat message. The helpers share no state; each works only on its
 * arguments and what is reached through them.
 */
package app.callbacks2

import activation.journey3.StoryLookupRefS
import androidx.compose.foundation.text.selection.C0_2
import androidx.compose.runtime.Composable
import app.chat.domain.Attachment
import app.chat.domain.ChatCapturedMediaItem
import app.navigation18.ActivityNavigationObserver
import app.typography.BaseTextStyles
import app.ui.feedback.TextField
import app.ui.state2.ViewModelBase
import chat.message2.Message2
import chat.ui.ChatUiState
import com.talratix.guarda.R
import com.talratix.guarda.chat.logic.domain.message.MessageState
import composable.ComposableLambda
import app.booking.slot.DateUtils2
import app.enrollment.painareas.KeyOptionConfig
import app.enrollment.painareas.KeyOptionConfigs
import exit.ExitNavigationEffect
import exit.ExitViewModel
import extras.ViewModelExtras
import factory.ViewModelFactories
import lifecycle.LifecycleOwnerLocals
import migration.DataUpdater
import migration.MigrationRunner
import enrollment.content.KeyOptions
import resources.ResourceHelper
import runtime.SideEffectHelper
import story.IntroStep2
import story.OrbPhoenixStoryItem
import story.PhoenixStory
import story.TextPhoenixStoryItem
import viewmodel.ViewModelLookup
import viewmodel.ViewModelStoreOwners
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayList
import java.util.Date

class ChatHelpers {

    companion object {
        @Composable
        fun TextSelectionHost(
            selectionManager: C0_2,
            content: ComposableLambda,
        ) {
            // Adds no behaviour of its own; the menu and gesture wiring live in SelectionMenu.
            SelectionMenu(selectionManager, content)
        }
        @Composable
        fun ExitDialog(
            navigationObserver: ActivityNavigationObserver,
            exitViewModel: ExitViewModel? = null,
        ) {
            // A supplied view model is used as is, and then no ExitNavigationEffect is launched;
            // the lookup branch below is the only path that starts one.
            val viewModel =
                exitViewModel
                    ?: run {
                        // Throws IllegalStateException when the composition provides no store
                        // owner, so callers without one must pass exitViewModel.
                        val owner =
                            ViewModelStoreOwners.current()
                                ?: throw IllegalStateException(
                                    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner",
                                )
                        val factory = ViewModelFactories.create(owner)
                        // Owners of type j_2 supply their own default creation extras; any other
                        // owner gets ViewModelExtras.Empty.
                        val extras =
                            if (owner is androidx.lifecycle.j_2) {
                                owner.getDefaultViewModelCreationExtras()
                            } else {
                                ViewModelExtras.Empty
                            }
                        val baseViewModel =
                            ViewModelLookup.get(ExitViewModel::class.java, owner, null, factory, extras)
                                as ViewModelBase
                        // The effect is bound to the freshly looked-up view model, the current
                        // lifecycle owner and the navigation observer.
                        SideEffectHelper.launch(
                            ExitNavigationEffect(
                                baseViewModel,
                                LifecycleOwnerLocals.ownerLocal.current,
                                navigationObserver,
                                null,
                            ),
                            baseViewModel,
                        )
                        baseViewModel as ExitViewModel
                    }
            // Shows a wait message with a spinner icon; cancelling calls finishActivity on
            // whichever view model was chosen above.
            TextField(
                icon = R.drawable.ic_clock_spinner_0,
                title = ResourceHelper.getStringResource(
                    R.string.please_wait,
                ),
                message = ResourceHelper.getStringResource(
                    R.string.descrip_exit_lock_1_5,
                ),
                cancelAction = viewModel::finishActivity,
            )
        }
        /**
         * MigrationRunner receives cleanUps and may append suspend blocks to it during update;
         * every block then runs in order even when earlier ones throw. If update itself throws,
         * the loop is never reached and no cleanup runs.
         */
        suspend fun runAll(list: List<*>, updater: DataUpdater) {
            val cleanUps = ArrayList<suspend () -> Unit>()
            updater.update(MigrationRunner(list, cleanUps, null))
            var failure: Throwable? = null
            for (block in cleanUps) {
                try {
                    block()
                } catch (e: Throwable) {
                    // The first failure is kept and each later one is attached with addSuppressed,
                    // so three failing blocks yield one exception carrying two suppressed ones,
                    // thrown after the loop.
                    val first = failure
                    if (first == null) {
                        failure = e
                    } else {
                        first.addSuppressed(e)
                    }
                }
            }
            failure?.let { throw it }
        }

        /**
         * Needs at least 12 bytes, else indexing throws. Returns three entries: the input array
         * itself, then two 8-byte longs written in native byte order.
         */
        fun buildAudioPackets(bs: ByteArray): ArrayList<ByteArray> {
            // Bytes 10 and 11 form an unsigned little-endian 16-bit value with byte 11 high;
            // bs[10]=0x38 and bs[11]=0x01 give 0x0138 = 312.
            val samplesPerFrame =
                ((bs[11].toInt() and 0xFF) shl 8) or (bs[10].toInt() and 0xFF)
            // Scales the count to nanoseconds at 48000 per second with truncating division: 312
            // gives 312 * 1,000,000,000 / 48000 = 6,500,000.
            val durationNs = (samplesPerFrame.toLong() * 1_000_000_000L) / 48000
            val list = ArrayList<ByteArray>(3)
            list.add(bs)
            list.add(
                ByteBuffer.allocate(8).order(ByteOrder.nativeOrder())
                    .putLong(durationNs).array(),
            )
            // The third entry is the fixed value 80,000,000, the same for every input.
            list.add(
                ByteBuffer.allocate(8).order(ByteOrder.nativeOrder())
                    .putLong(80000000L).array(),
            )
            return list
        }

        /**
         * durationLookup is called once per audio file and its result is used as a length in the
         * same units as the 1000 and 2000 offsets. With lengths 3000 and 4000: start1 = 2000,
         * start2 = 2000 + 3000 + 1000 = 6000, start3 = 6000 + 4000 + 1000 = 11000.
         */
        suspend fun loadWelcomeIntro(
            durationLookup: StoryLookupRefS,
        ): PhoenixStory {
            val ptMap1 = durationLookup("thrive-phoenix-intro-pt1.mp3")
            val ptMap2 = durationLookup("thrive-phoenix-intro-pt2.mp3")
            val gap = 1000L
            val start1 = 2000L
            val start2 = start1 + ptMap1.toLong() + gap
            val start3 = start2 + ptMap2.toLong() + gap
            // The orb item starts at start3, after both text segments; the start1 to start2
            // segment appears twice, once with a test tag and an entry animation ending 500 before
            // start2 (5500 in the example), once with neither.
            return PhoenixStory(
                id = "welcome",
                name = 2131969939,
                steps = listOf<IntroStep2>(
                    OrbPhoenixStoryItem(start3),
                    TextPhoenixStoryItem(
                        start = start1,
                        end = start2,
                        entryAnimEndAt = start2 - 500,
                        textIntlKey = 2131961479,
                        textStyle = BaseTextStyles.baseStyles.headlineLarge,
                        textTestTag = "hiImPhoenix",
                    ),
                    TextPhoenixStoryItem(
                        start = start1,
                        end = start2,
                        entryAnimEndAt = 0,
                        textIntlKey = 2131961479,
                        textStyle = BaseTextStyles.baseStyles.headlineLarge,
                    ),
                    TextPhoenixStoryItem(
                        start = start2,
                        end = start3,
                        entryAnimEndAt = 0,
                        textIntlKey = 2131967880,
                        textStyle = null,
                        textTestTag = "throughoutYourProgram",
                    ),
                ),
            )
        }
        /**
         * b1 is consulted only when the low two bits of b are 3, where its low six bits give the
         * frame count; the result is frame count times per-frame duration.
         */
        fun opusPacketDuration(b: Byte, b1: Byte): Long {
            val i = b.toInt() and 0xFF
            val frameCount =
                when (i and 0x03) {
                    1, 2 -> 2
                    0 -> 1
                    else -> b1.toInt() and 0x3F
                }
            // The top five bits pick the duration: from 16 up 2500 shl the low two bits, 12 to 15
            // give 10000 or 20000 by the lowest bit, below 12 a low-bit pattern of 3 gives 60000
            // and others 10000 shl the low two bits. For b = 0x78: low bits 0 so one frame, config
            // 15, so 10000 shl 1 = 20000.
            val config = i shr 3
            val frameDuration =
                when {
                    config >= 16 -> 2500 shl (config and 0x03)
                    config >= 12 -> 10000 shl (config and 0x01)
                    (config and 0x03) == 0x03 -> 60000
                    else -> 10000 shl (config and 0x03)
                }
            return frameDuration.toLong() * frameCount
        }
        fun interleave(
            s1: String,
            s2: String,
        ): String {
            // Only an s1 equal in length to s2 or exactly one longer is accepted; anything else
            // throws IllegalArgumentException.
            val lengthDiff = s1.length - s2.length
            if (lengthDiff < 0 || lengthDiff > 1) {
                throw IllegalArgumentException("Invalid input received")
            }
            val sb = StringBuilder(s1.length + s2.length)
            // Characters alternate starting with s1, and an extra last character of s1 is appended
            // alone: "ace" and "bd" give "abcde".
            for (i in s1.indices) {
                sb.append(s1[i])
                if (s2.length > i) sb.append(s2[i])
            }
            return sb.toString()
        }
        /**
         * Copies key, text and image of each option into a KeyOptionConfig in the same order; an
         * empty options list gives an empty config list.
         */
        fun KeyOptions.toDisplayModel(): KeyOptionConfigs =
            KeyOptionConfigs(
                options.map {
                    KeyOptionConfig(
                        key = it.key,
                        text = it.text,
                        image = it.image,
                    )
                },
            )
        /**
         * Builds the outgoing message in SENDING state, taking author, configs and reply from the
         * current UI state and stamping it with the current time. The trailing Z is a quoted
         * literal in the pattern, so the zone the time is written in is decided by
         * DateUtils2.formatDate, not by the pattern.
         */
        fun ChatUiState.createPendingMessage(
            messageBody: String,
            uuid: String,
            capturedMedia: ChatCapturedMediaItem? = null,
            attachment: Attachment? = null,
        ): Message2 =
            Message2(
                uuid = uuid,
                authorId = userName,
                messageBody = messageBody,
                sentAt =
                    DateUtils2.formatDate(
                        date = Date(),
                        format = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    ),
                configs = configs,
                state = MessageState.SENDING,
                messageReply = messageReply,
                media = attachment,
                chatCapturedMediaItem = capturedMedia,
            )
    }
}
