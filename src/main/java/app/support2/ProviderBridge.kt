/*
 * Gathers bridging helpers that share no state: an instance that serves as a listener event and as
 * two providers, each forwarding its argument, plus independent static helpers for parcels,
 * strings, SQL and proto writing.
 */
package app.support2

import android.os.Parcel
import androidx.health.connect.client.units.Mass
import androidx.health.platform.client.proto.p_2
import androidx.lifecycle.ViewModelStoreOwner
import androidx.sqlite.db.SupportSQLiteDatabase
import app.metrics5.AnalyzeWindowContinuation
import com.google.android.gms.internal.wearable.zzbw
import com.sendbird.android.auth.network.commands.CommandFactory
import com.sendbird.android.internal.di.CommandFactoryProvider
import com.sendbird.android.internal.di.SendbirdChatMainProviderKt
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.uikit.interfaces.providers.CreateOpenChannelViewModelProvider
import com.sendbird.uikit.providers.ViewModelProviders
import com.sendbird.uikit.vm.CreateOpenChannelViewModel
import health.MassProtoMapper
import listener.ListenerSet

class ProviderBridge : CommandFactoryProvider, CreateOpenChannelViewModelProvider, ListenerSet.Event {

    // Only checks that the listener has the expected type.
    override fun invoke(o: Any?) {
        (o as AnalyzeWindowContinuation).javaClass
    }

    /**
     * Passes the context unchanged to the library's factory function and returns whatever command
     * factory it yields.
     */
    override fun provide(context: SendbirdContext): CommandFactory = SendbirdChatMainProviderKt.a(context)

    /**
     * Hands view model creation for the given owner to the library's view model providers.
     */
    override fun provide(owner: ViewModelStoreOwner): CreateOpenChannelViewModel = ViewModelProviders.h(owner)

    companion object {
        // Adds the second and third values to the value derived from the first; Int addition wraps
        // on overflow.
        @JvmStatic
        fun computeSizeSum(first: Int, second: Int, third: Int): Int = zzbw.zzz(first) + second + third

        // Writes the entry count to the parcel before the caller walks the entries.
        @JvmStatic
        fun writeSizeAndIterate(map: Map<*, *>, parcel: Parcel): Iterator<*> {
            parcel.writeInt(map.size)
            // The iterator is live, so the map must not change before the caller finishes, or the
            // count already written goes stale.
            return map.entries.iterator()
        }

        @JvmStatic
        fun appendAll(value: Int, first: String, second: String, third: String, builder: StringBuilder) {
            // Appends in argument order, so 4, "a", "b", "c" yields "4abc"; the builder is changed
            // in place.
            builder.append(value).append(first).append(second).append(third)
        }

        @JvmStatic
        fun writeMass(mass: Mass, writer: p_2.a_2, name: String) {
            // Passes the result of mass.a() through the proto mapper, then to the writer under the
            // given name.
            writer.h(mass.a().let(MassProtoMapper::toProtoValue), name)
        }

        @JvmStatic
        fun executeStatements(database: SupportSQLiteDatabase, name: String, sql1: String, sql2: String, sql3: String) {
            // The statements run in order; if one throws, the later ones do not run.
            database.execSQL(sql1)
            database.execSQL(sql2)
            database.execSQL(sql3)
        }
    }
}
