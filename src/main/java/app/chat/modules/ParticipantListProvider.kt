/*
 * Implements Sendbird providers for a participant list module and a request queue, a
 * message-data-source job, and an insertion-ordered map factory. It also adjusts a text-selection
 * handle through N_2. That adjustment moves the dragged handle's anchor and rebuilds the selection
 * with its crossed flag. When the result is collapsed over non-empty text, it moves the dragged
 * end to a grapheme boundary.
 */
package app.chat.modules

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import androidx.compose.foundation.text.selection.CrossStatus
import androidx.compose.foundation.text.selection.M_2
import androidx.compose.foundation.text.selection.N_2
import androidx.compose.foundation.text.selection.`N_2$a_2$b`
import androidx.compose.foundation.text.selection.Q_2
import androidx.compose.foundation.text.selection.n0_2
import collection.MapFactory
import com.sendbird.android.auth.RequestQueueProvider
import com.sendbird.android.auth.SendbirdAuthMain
import com.sendbird.android.auth.SendbirdAuthMainProviderKt
import com.sendbird.android.auth.network.RequestQueue
import com.sendbird.android.auth.network.client.ApiClient
import com.sendbird.android.auth.network.ws.WebSocketClient
import com.sendbird.android.internal.caching.BaseDataSource
import com.sendbird.android.internal.caching.MessageDataSourceImpl
import com.sendbird.android.internal.caching.db.MessageDao
import com.sendbird.uikit.interfaces.providers.ParticipantListModuleProvider
import com.sendbird.uikit.modules.ParticipantListModule
import com.sendbird.uikit.providers.ModuleProviders
import com.alnotor.math.Vector2D
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.constraints.RomConstraint
import pt.pelranor.algorithmsvision.exercise.parameters.RomUtils
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import app.ui.util.ComposeUiUtils

class ParticipantListProvider : ParticipantListModuleProvider, N_2, RequestQueueProvider, BaseDataSource.DBJob, MapFactory {

    companion object {
        fun addAllAndCreateRomBuilder(
            target: MutableSet<Any?>,
            elements: List<Any?>,
            taskCode: RomUtils.TaskCode,
        ): Constraint.ConstraintBuilder {
            // Elements are added to the caller's set before the builder is made; the builder does
            // not hold them.
            target.addAll(elements)
            val builder2 = RomConstraint.ConstraintBuilder()
            return builder2.withTaskCode(taskCode)
        }

        fun appendCharToString(builder: StringBuilder, i: Int, c: Char): String {
            // The Int is appended in decimal after whatever the builder already holds, and the
            // whole content is returned. A builder holding x, with 12 and ':', gives x12:.
            builder.append(i)
            builder.append(c)
            return builder.toString()
        }

        fun landmarkValue(packet: VisionMotionPacket, name: LandmarkName): Vector2D {
            return packet.getLandmark(name)!!.toVector2D()
        }
    }

    override fun newMap(): Any {
        // LinkedHashMap keeps insertion order when iterated.
        return LinkedHashMap<Any?, Any?>()
    }

    override fun call(param: Any?): Any? {
        val it = param as MessageDao
        return MessageDataSourceImpl.k(it)
    }

    override fun provide(main: SendbirdAuthMain, client: ApiClient, client1: WebSocketClient): RequestQueue {
        return SendbirdAuthMainProviderKt.a(main, client, client1)
    }

    override fun provide(teaLeaf: Context, caption: Bundle): ParticipantListModule {
        return ModuleProviders.r(teaLeaf, caption)
    }

    override fun a(value: n0_2): M_2 {
        val key = value.c
        val selection = value.b
        // Without a previous selection, the adjustment falls back to Q_2.a with `N_2$a_2$b`.a, and
        // none of the handle logic below runs.
        if (selection == null) {
            return Q_2.a(value, `N_2$a_2$b`.a)
        }
        var previousAnchor = selection.b
        var adjustedCurrentStart = selection.a
        val newAnchor: M_2.a_2
        val adjustedCurrentEnd: M_2.a_2
        // value.a tells which handle is dragged. For the start handle, the new anchor is derived
        // from the old start and replaces it, and the old end stays. Otherwise the new anchor is
        // derived from the old end and replaces it. Either way previousAnchor ends as the dragged
        // handle's old position.
        if (value.a) {
            newAnchor = Q_2.b(value, key, adjustedCurrentStart)
            adjustedCurrentEnd = previousAnchor
            previousAnchor = adjustedCurrentStart
            adjustedCurrentStart = newAnchor
        } else {
            newAnchor = Q_2.b(value, key, previousAnchor)
            adjustedCurrentEnd = newAnchor
        }
        // If the dragged handle did not move, the previous selection object is returned unchanged.
        if (newAnchor == previousAnchor) {
            return selection
        }
        // && binds tighter than ||. So the result is crossed when the status is CROSSED, or when
        // it is COLLAPSED and the start offset exceeds the end offset, for example start 5 and end
        // 3.
        val crossed = value.a() == CrossStatus.CROSSED || value.a() == CrossStatus.COLLAPSED && adjustedCurrentStart.b > adjustedCurrentEnd.b
        var event = M_2(adjustedCurrentStart, adjustedCurrentEnd, crossed)
        val stablePlaceholderId = value.b
        val inputState = value.c
        val isStartHandle = value.a
        // A collapsed selection is widened to one character below.
        val n0 = event.a
        val end = event.b
        // With both endpoints in the same item, it is collapsed when their offsets match. Across
        // items, it is collapsed when one endpoint sits at offset 0 and the other at the length of
        // inputState.d.a.a.d. The crossed flag decides which is which: start at 0 if crossed, end
        // if not.
        val collapsed = if (n0.c == end.c) {
            n0.b == end.b
        } else if ((if (event.c) n0 else end).b == 0) {
            val offset = if (event.c) end else n0
            inputState.d.a.a.d.length == offset.b
        } else {
            false
        }
        if (collapsed) {
            val text = inputState.d.a.a.d
            // Empty text has no boundary to move to, so the collapsed event is returned as is.
            if (stablePlaceholderId == null || text.isEmpty()) {
                return event
            }
            val text2 = inputState.d.a.a.d
            val offset = inputState.a
            val length = text2.length
            // At offset 0 only a following boundary exists. With text abc, if that call returns 1,
            // the dragged endpoint is rebuilt at 1 through Q_2.d. crossed becomes true for the
            // start handle and false for the end handle.
            if (offset == 0) {
                val next = ComposeUiUtils.findNextGraphemeBoundary(0, text2)
                event = if (isStartHandle) {
                    M_2.a(event, Q_2.d(event.a, inputState, next), null, true, 2)
                } else {
                    M_2.a(event, null, Q_2.d(event.b, inputState, next), false, 1)
                }
            } else if (offset == length) {
                // At the end of the text only a preceding boundary exists, and the crossed values
                // are the reverse of the offset 0 case.
                val previous = ComposeUiUtils.findPreviousGraphemeBoundary(length, text2)
                event = if (isStartHandle) {
                    M_2.a(event, Q_2.d(event.a, inputState, previous), null, false, 2)
                } else {
                    M_2.a(event, null, Q_2.d(event.b, inputState, previous), true, 1)
                }
            } else {
                // Inside the text, the direction follows the previous selection's crossed flag.
                // Not crossed, the start handle goes back and the end handle goes forward;
                // crossed, the reverse. The new selection takes that previous crossed flag.
                val movingStart = if (stablePlaceholderId.c) {
                    !isStartHandle
                } else {
                    isStartHandle
                }
                val boundary = if (movingStart) {
                    ComposeUiUtils.findPreviousGraphemeBoundary(offset, text2)
                } else {
                    ComposeUiUtils.findNextGraphemeBoundary(offset, text2)
                }
                event = if (isStartHandle) {
                    M_2.a(event, Q_2.d(event.a, inputState, boundary), null, stablePlaceholderId.c, 2)
                } else {
                    M_2.a(event, null, Q_2.d(event.b, inputState, boundary), stablePlaceholderId.c, 1)
                }
            }
        }
        return event
    }
}
