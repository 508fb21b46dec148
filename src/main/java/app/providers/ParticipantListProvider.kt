/*
 * Serves three roles: it supplies the participant list fragment, loads a MIDI extractor
 * constructor by class name, and converts a list of stored work records into WorkInfo objects. The
 * conversion takes the first progress entry or a default. It builds periodic details only for
 * records with a nonzero interval and computes a next run time only for enqueued work.
 */
package app.providers

import android.os.Bundle
import androidx.work.WorkInfo
import androidx.work.impl.model.WorkSpec
import com.sendbird.uikit.fragments.ParticipantListFragment
import com.sendbird.uikit.interfaces.providers.ParticipantListFragmentProvider
import com.sendbird.uikit.providers.FragmentProviders
import java.lang.reflect.Constructor
import java.util.HashSet
import java.util.UUID
import y5.l_2

class ParticipantListProvider : ParticipantListFragmentProvider, w.a_2, x4.j_2.a_2.a_3 {
    // Loads the optional MIDI extractor by reflection.
    @Throws(ClassNotFoundException::class, NoSuchMethodException::class)
    override fun a(): Constructor<out x4.m_2> {
        // forName throws ClassNotFoundException when that class is absent from the app, asSubclass
        // throws ClassCastException if it is not an x4.m_2 subtype, and getConstructor requires a
        // public no-argument constructor.
        return Class.forName("androidx.media3.decoder.midi.MidiExtractor")
            .asSubclass(x4.m_2::class.java)
            .getConstructor()
    }

    // Maps stored work specs to WorkInfo entries.
    @Suppress("UNCHECKED_CAST")
    override fun apply(o: Any?): Any? {
        // A null input yields null rather than an empty list.
        val pojos = o as List<WorkSpec.c_2>?
        return pojos?.map { pojo ->
            val progressList = pojo.q
            val progress = if (!progressList.isEmpty()) progressList[0] else androidx.work.c_2.b
            // UUID.fromString throws IllegalArgumentException if pojo.a is not a well-formed UUID.
            val uuid = UUID.fromString(pojo.a)
            // Copying into a HashSet drops duplicate tags and loses their order.
            val tags = HashSet(pojo.p)
            val intervalDuration = pojo.e
            // An interval of 0 means no periodicity info is built; with e = 900000 the result is
            // WorkInfo.a_2(900000, f).
            val periodicityInfo = if (intervalDuration != 0L) {
                WorkInfo.a_2(intervalDuration, pojo.f)
            } else {
                null
            }
            // Only ENQUEUED records get a computed next time; every other state reports
            // Long.MAX_VALUE.
            val nextScheduleTime = if (pojo.b == WorkInfo.State.ENQUEUED) {
                // Inside this branch the ENQUEUED test in the first argument is already true, so
                // that argument reduces to h > 0.
                WorkSpec.a_2.a(
                    pojo.b == WorkInfo.State.ENQUEUED && pojo.h > 0,
                    pojo.h,
                    pojo.i,
                    pojo.j,
                    pojo.k,
                    pojo.l,
                    intervalDuration != 0L,
                    pojo.d,
                    pojo.f,
                    intervalDuration,
                    pojo.n
                )
            } else {
                Long.MAX_VALUE
            }
            // Arguments are positional, so their order must match the WorkInfo constructor
            // exactly.
            WorkInfo(
                uuid,
                pojo.b,
                tags,
                pojo.c,
                progress,
                pojo.h,
                pojo.m,
                pojo.g,
                pojo.d,
                periodicityInfo,
                nextScheduleTime,
                pojo.o
            )
        }
    }

    override fun provide(channelUrl: String, args: Bundle?): ParticipantListFragment {
        return FragmentProviders.w(args, channelUrl)
    }

    companion object {
        @JvmStatic
        fun formatIntPair(first: Int, prefix: String, separator: String, second: Int): String {
            // For example, formatIntPair(3, "(", ", ", 4) returns "(3, 4".
            return StringBuilder(prefix).append(first).append(separator).append(second).toString()
        }

        @JvmStatic
        fun formatInfoPair(prefix: String, first: l_2?, separator: String?, second: l_2?): String {
            // Null l_2 values or a null separator appear as the text "null".
            return StringBuilder(prefix).append(first).append(separator).append(second).toString()
        }
    }
}
