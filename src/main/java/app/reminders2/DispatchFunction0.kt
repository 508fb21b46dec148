/*
 * Packs twelve unrelated zero-argument callbacks into one Function0 and picks the behavior by
 * kind, casting target to the type that branch expects. Kinds 0 to 10 each have their own branch,
 * and any other value runs the game view model branch, so a target of the wrong type fails with
 * ClassCastException only when invoked. Kind 4 does the heavy work: it walks the class loader's
 * resource roots, and for each jar root calls zipPairFromJarUrl, which scans backwards for the
 * archive's end record and asks readZip64Record for a larger record before reading the central
 * directory.
 */
package app.reminders2

import androidx.compose.runtime.State
import android.os.Build
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.analytics6.AnalyticsTracker
import app.ui.components4.StoryPlayerActions
import com.talratix.guarda.game.ui.gameengine.state.GameState
import dashboard.home.datafactory.ConfigHolder
import game.viewmodel.GameViewModel
import java.io.File
import java.io.IOException
import java.net.URI
import java.util.ArrayList
import java.util.Collections
import kotlin.jvm.functions.Function0
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import recoverpassword.RecoverPasswordHelpers

/**
 * Both properties are fixed at construction, so one instance always runs the same branch against
 * the same target.
 */
class DispatchFunction0(
    val target: Any?,
    val kind: Int,
) : Function0<Any?> {

    /**
     * Side-effect branches yield Unit and the others yield the computed object, so a caller must
     * cast the result to what its kind produces.
     */
    override fun invoke(): Any? = when (kind) {
        // Calls the callback with false and discards its result so the branch yields Unit.
        0 -> { (target as (Boolean) -> Unit).invoke(false); Unit }
        // An absent "miriTecId" yields an empty string, never null.
        1 -> (target as androidx.lifecycle.K_2).a<String>("miriTecId") ?: ""
        2 -> {
            val serialDescriptor = target as PluginGeneratedSerialDescriptor
            RecoverPasswordHelpers.serialDescriptorHash(
                serialDescriptor,
                serialDescriptor.k.value,
            )
        }
        // Each invoke returns a new iterator over the target.
        3 -> (target as Iterable<Any?>).iterator()
        4 -> {
            val loader = target as WM.f_2
            val classLoader = loader.d
            val fileSystem = loader.e
            // getResources with an empty name returns the class path roots; only file: URLs are
            // kept, each paired with the shared fileSystem and the path built from its directory.
            val list = ArrayList<Pair<VM.n_2, VM.B_2>>()
            for (url in Collections.list(classLoader.getResources(""))) {
                val pair: Pair<VM.n_2, VM.B_2>? = if (url.protocol == "file") {
                    val file = File(url.toURI())
                    val path = VM.B_2.a_2.b(file)
                    Pair(fileSystem, path)
                } else {
                    null
                }
                if (pair != null) list.add(pair)
            }

            // Each manifest resource marks one archive; URLs that are not jar:file: or lack a !
            // separator give null and are dropped.
            val result = ArrayList<Pair<VM.n_2, VM.B_2>>()
            for (url in Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))) {
                val zipPair = zipPairFromJarUrl(url.toString(), fileSystem)
                if (zipPair != null) result.add(zipPair)
            }

            // Jar pairs come first in the returned list, followed by the directory pairs.
            result + list
        }
        // Narrows any numeric state value to Long, truncating the fraction of a Float or Double; a
        // non-number value throws ClassCastException.
        5 -> ((target as State<*>).value as Number).toLong()
        // Yields true only after onNext returns; if onNext throws, the exception propagates.
        6 -> { (target as StoryPlayerActions).onNext.invoke(); true }
        // When g is null nothing runs, but the branch still yields Unit.
        7 -> { (target as androidx.compose.foundation.text.selection.C0_2).g?.invoke(); Unit }
        8 -> {
            val configHolder = target as ConfigHolder
            // Copies the current UI state with only dialogState cleared and writes it back,
            // leaving every other field as it was.
            val uiState = configHolder.mutableUiState().value.copy(dialogState = null)
            configHolder.mutableUiState().value = uiState
            Unit
        }
        9 -> {
            val navHostFragment = target as NavHostFragment
            // getContext is null until the fragment is attached, which sends control to the
            // exception below instead of building a controller.
            val requireContext = navHostFragment.getContext()
            if (requireContext != null) {
                val navController = i5.J_2(requireContext)
                navController.n(navHostFragment)
                navController.o(navHostFragment.getViewModelStore())
                val controller = navController.b
                val navigatorProvider = controller.s
                val context = navHostFragment.requireContext()
                val fragmentManager = navHostFragment.getChildFragmentManager()
                // Two navigators are registered on the controller's provider, both built from the
                // fragment's context and child fragment manager; the second also receives a
                // container id.
                navigatorProvider.a(m5.b_2(context, fragmentManager))
                val navigatorProvider2 = controller.s
                val context2 = navHostFragment.requireContext()
                val fragmentManager2 = navHostFragment.getChildFragmentManager()
                val id = navHostFragment.getId()
                // A fragment id of 0 or -1 is replaced by the fixed resource id; e.g. id 0 passes
                // 2131362466, while id 42 passes 42.
                navigatorProvider2.a(androidx.navigation.fragment.a_2(context2, fragmentManager2, if (id == 0 || id == -1) 2131362466 else id))
                val registry = navHostFragment.getSavedStateRegistry()
                // A saved controller bundle is handed to the controller before any graph is set,
                // and the same key is then re-registered with a provider built from this
                // controller.
                val bundle = registry.a("android-support-nav:fragment:navControllerState")
                if (bundle != null) navController.l(bundle)
                navHostFragment.getSavedStateRegistry().c("android-support-nav:fragment:navControllerState", m5.g_2(navController))
                val registry2 = navHostFragment.getSavedStateRegistry()
                // A saved graph id overwrites e before e is checked, and the key is re-registered
                // with a provider built from the fragment.
                val bundle2 = registry2.a("android-support-nav:fragment:graphId")
                if (bundle2 != null) navHostFragment.e = bundle2.getInt("android-support-nav:fragment:graphId")
                navHostFragment.getSavedStateRegistry().c("android-support-nav:fragment:graphId", m5.h_2(navHostFragment))
                // A non-zero e wins and is set without start arguments; otherwise the arguments'
                // graphId and startDestinationArgs are used, e.g. e 0 and graphId 7 sets graph 7
                // with those arguments, and when both are 0 no graph is set.
                val i = navHostFragment.e
                if (i != 0) {
                    controller.v(navController.h.value.b(i), null)
                } else {
                    val arguments = navHostFragment.getArguments()
                    var i2 = 0
                    var bundle4: Bundle? = null
                    if (arguments != null) i2 = arguments.getInt("android-support-nav:fragment:graphId")
                    if (arguments != null) bundle4 = arguments.getBundle("android-support-nav:fragment:startDestinationArgs")
                    if (i2 != 0) {
                        controller.v(navController.h.value.b(i2), bundle4)
                    }
                }
                // The controller is returned whether or not a graph was set.
                navController

            } else {
                throw IllegalStateException(
                    "NavController cannot be created before the fragment is attached"
                )
            }
        }
        // Returns the device model name from Build.MODEL.
        10 -> { (target as AnalyticsTracker).deviceInfo.javaClass; Build.MODEL }
        else -> {
            val viewModel = target as GameViewModel
            // Once the index reaches the total the attempt is completed; e.g. index 3 of 3, or 4
            // of 3, completes, while index 2 of 3 enters the relax state.
            if (viewModel.currentHurdleIndex >= viewModel.hurdleTotal) {
                viewModel.completeHurdleAttempt()
            } else {
                viewModel.enterGameState(GameState.STRENGTH_EXERCISE_RELAX)
            }
            Unit
        }
    }

    /**
     * Returns null for anything but a jar:file: URL containing !; otherwise it reads the archive
     * and pairs it with its kept entries, throwing IOException for a malformed or spanned archive
     * after read is closed.
     */
    private fun zipPairFromJarUrl(location: String, fileSystem: VM.n_2): Pair<VM.n_2, VM.B_2>? {
        if (!location.startsWith("jar:file:")) {
            return null
        }

        val separatorIndex = location.indexOf("!")
        if (separatorIndex == -1) {
            return null
        }
        // Drops the jar: prefix and everything from !; e.g.
        // jar:file:/app/lib.jar!/META-INF/MANIFEST.MF becomes file:/app/lib.jar.
        val uri = URI.create(location.substring(4, separatorIndex))
        val file = File(uri)
        val zipPath = VM.B_2.a_2.b(file)
        val read = fileSystem.l(zipPath)
        try {
            // The end of central directory record takes at least the last 22 bytes.
            var offset = read.size() - 22
            // A file shorter than 22 bytes gives a negative offset and cannot hold the record.
            if (offset < 0L) {
                throw IOException("not a zip: size=${read.size()}")
            }

            // Scan backwards over at most 64 KiB of archive comment.
            val stopOffset = Math.max(offset - 65536L, 0L)

            // Each pass tests the candidate at offset and then steps back one byte; e.g. a
            // 1,000-byte file starts at 978 and may go down to 0, while a 100,000-byte file starts
            // at 99,978 and fails below 34,442.
            while (true) {
                val eocdSource = VM.y_2.b(read.h(offset))
                var eocdRecord: WM.d_2? = null
                var commentLength = 0
                try {
                    // Only a position matching the signature constant produces a record; any other
                    // position leaves eocdRecord null and the scan moves on.
                    if (eocdSource.a() == 101010256) {
                        // Masking with 0xffff keeps 16-bit values above 32767 positive; the
                        // archive is rejected as spanned unless both disk numbers are 0 and the
                        // two entry counts agree.
                        val diskNumber = eocdSource.c().toInt() and 0xffff
                        val centralDirectoryDisk = eocdSource.c().toInt() and 0xffff
                        val entryCount = (eocdSource.c().toInt() and 0xffff).toLong()
                        if (entryCount != (eocdSource.c().toInt() and 0xffff).toLong() || diskNumber != 0 || centralDirectoryDisk != 0) {
                            throw IOException("unsupported zip: spanned")
                        }
                        eocdSource.skip(4L)
                        // Masking keeps the offset unsigned, so a stored 0xFFFFFFFF becomes
                        // 4294967295 rather than -1.
                        val directoryOffset = eocdSource.a().toLong() and 0xffffffffL
                        commentLength = eocdSource.c().toInt() and 0xffff
                        eocdRecord = WM.d_2(commentLength, entryCount, directoryOffset)
                        eocdSource.d(commentLength.toLong())
                    }
                } catch (e: Throwable) {
                    eocdSource.close()
                    throw e
                }
                // Closed here on success, and the catch above closes it before rethrowing, so the
                // source is closed on both paths.
                eocdSource.close()

                if (eocdRecord != null) {
                    // A record returned by readZip64Record replaces the plain one; null falls back
                    // to the plain record.
                    val centralDirectory = readZip64Record(read, offset, commentLength) ?: eocdRecord

                    val list = ArrayList<WM.h_2>()
                    VM.y_2.b(read.h(centralDirectory.b)).use { bufferedSource ->
                        for (index in 0L until centralDirectory.a) {
                            val entry = WM.m_2.c(bufferedSource)

                            // Rejects an entry whose local header would start at or after the
                            // central directory.
                            if (entry.h >= centralDirectory.b) {
                                throw IOException("bad zip: local file header offset >= central directory offset")
                            }

                            if (WM.f_2.a_2.a(entry.a)) {
                                list.add(entry)
                            }
                        }
                    }

                    val build = VM.N_2(zipPath, fileSystem, WM.m_2.a(list))

                    // Errors while closing are ignored once the archive has been read.
                    try {
                        read.close()
                    } catch (ignored: Throwable) {
                    }

                    return Pair(build, WM.f_2.r)
                }

                offset -= 1L
                if (offset < stopOffset) {
                    throw IOException("not a zip: end of central directory signature not found")
                }
            }
        } catch (e: Throwable) {
            // On any failure read is closed, and a failure while closing is attached as
            // suppressed, so the original error is the one rethrown.
            try {
                read.close()
            } catch (closeError: Throwable) {
                e.addSuppressed(closeError)
            }
            throw e
        }
    }

    /**
     * Checks the block 20 bytes before the end record; a signature mismatch returns null, as does
     * an end record starting within the first 20 bytes.
     */
    private fun readZip64Record(
        zipFile: VM.l_2,
        eocdOffset: Long,
        commentLength: Int,
    ): WM.d_2? {
        val offset = eocdOffset - 20
        if (offset <= 0L) {
            return null
        }

        return VM.y_2.b(zipFile.h(offset)).use { source ->
            if (source.a() != 117853008) {
                null
            } else {
                val i = source.a()
                val recordOffset = source.b()
                // The archive counts as spanned unless i is 0 and the next value read is 1.
                if (source.a() != 1 || i != 0) {
                    throw IOException("unsupported zip: spanned")
                }
                VM.y_2.b(zipFile.h(recordOffset)).use { bufferedSource ->
                    val signature = bufferedSource.a()
                    // The block at recordOffset must carry its own signature; anything else throws
                    // instead of falling back to the plain record.
                    if (signature != 101075792) {
                        throw IOException("bad zip: expected ${WM.m_2.b(101075792)} but was ${WM.m_2.b(signature)}")
                    }

                    bufferedSource.skip(12L)
                    val diskNumber = bufferedSource.a()
                    val centralDirectoryDisk = bufferedSource.a()
                    val entryCount = bufferedSource.b()
                    // Same spanned rule as the plain record: both disks 0 and both entry counts
                    // equal.
                    if (entryCount != bufferedSource.b() || diskNumber != 0 || centralDirectoryDisk != 0) {
                        throw IOException("unsupported zip: spanned")
                    }

                    bufferedSource.skip(8L)
                    // The comment length is carried over from the plain record, while the count
                    // and offset come from this block.
                    WM.d_2(
                        commentLength,
                        entryCount,
                        bufferedSource.b(),
                    )
                }
            }
        }
    }
}
