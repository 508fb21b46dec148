/*
 * Implements five callback interfaces by delegating to library factories: a thread module
 * provider, a WebSocket client provider, a message-data-source job, a map factory and a
 * text-selection adjustment. The companion holds stand-alone helpers for constraint builders,
 * string building and landmark relations. It also has one that runs a composer function and then
 * sets a flag.
 */
package app.chat.modules

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import androidx.compose.foundation.text.selection.M_2
import androidx.compose.foundation.text.selection.N_2
import androidx.compose.foundation.text.selection.`N_2$a_2$a`
import androidx.compose.foundation.text.selection.Q_2
import androidx.compose.foundation.text.selection.n0_2
import collection.CompactMap
import collection.MapFactory
import com.sendbird.android.auth.SendbirdAuthMain
import com.sendbird.android.auth.SendbirdAuthMainProviderKt
import com.sendbird.android.auth.WebSocketClientProvider
import com.sendbird.android.auth.network.ws.WebSocketClient
import com.sendbird.android.internal.caching.BaseDataSource
import com.sendbird.android.internal.caching.MessageDataSourceImpl
import com.sendbird.android.internal.caching.db.MessageDao
import com.sendbird.android.message.BaseMessage
import com.sendbird.uikit.interfaces.providers.MessageThreadModuleProvider
import com.sendbird.uikit.modules.MessageThreadModule
import com.sendbird.uikit.providers.ModuleProviders
import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.exercise.constraints.RomConstraint
import pt.pelranor.algorithmsvision.vision.Landmark
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import obvera.Composer

class ExerciseThreadProvider : MessageThreadModuleProvider, N_2, WebSocketClientProvider, BaseDataSource.DBJob, MapFactory {

    companion object {
        fun addAllAndCreateBuilder(target: MutableSet<Any?>, elements: List<Any?>): RomConstraint.ConstraintBuilder {
            // The elements go into the caller's set; the returned builder is new and does not hold
            // them.
            target.addAll(elements)
            return RomConstraint.ConstraintBuilder()
        }

        fun appendAll(
            builder: StringBuilder,
            beforeStart: List<Any?>,
            startSuffix: String,
            beforeEnd: List<Any?>,
            endSuffix: String,
        ) {
            // Each list is appended through its toString, so a list of a and b appears as [a, b].
            // The parts keep the order start list, startSuffix, end list, endSuffix.
            builder.append(beforeStart)
            builder.append(startSuffix)
            builder.append(beforeEnd)
            builder.append(endSuffix)
        }

        fun landmarkRelation(packet: VisionMotionPacket, name: LandmarkName, landmark: Landmark): Vector3D {
            // The packet must hold the named landmark, otherwise !! throws NullPointerException.
            // The result is the given landmark taken relative to the packet's landmark.
            return landmark.relativeTo(packet.getLandmark(name)!!)
        }

        fun runAndSetFlag(i: Int, o1: Function2<Composer, Int, Unit>, s: Composer, z: Boolean) {
            // o1 runs before the flag is set, so it sees the composer's previous flag value.
            o1.invoke(s, i)
            s.setFlag(z)
        }

    }

    override fun newMap(): Any {
        // A new map on each call, so separate callers do not share one.
        return CompactMap<Any?, Any?>()
    }

    override fun call(param: Any?): Any? {
        val it = param as MessageDao
        return MessageDataSourceImpl.c(it)
    }

    override fun provide(main: SendbirdAuthMain): WebSocketClient {
        return SendbirdAuthMainProviderKt.b(main)
    }

    override fun a(value: n0_2): M_2 {
        return Q_2.a(value, `N_2$a_2$a`.a)
    }

    override fun provide(teaLeaf: Context, caption: Bundle, tag: BaseMessage): MessageThreadModule {
        return ModuleProviders.k(teaLeaf, caption, tag)
    }
}
