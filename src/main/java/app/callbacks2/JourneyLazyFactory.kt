/*
 * Produces a deferred value chosen by kind from one captured target, which each branch casts to
 * the type it needs. Some branches act only for side effects and return Unit or true. Others
 * return a text layout, an open helper, a float, a DAO, a message or the result of w0.j_2. Any
 * kind outside 0 to 9 resets a ResettableStore to its initial state.
 */
package app.callbacks2

import androidx.compose.ui.focus.FocusManager
import android.database.sqlite.SQLiteOpenHelper
import androidx.compose.runtime.MutableState
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import com.talratix.guarda.loki.LokiAudioPlayer
import com.talratix.guarda.loki.LokiAudioPlayerState
import com.talratix.guarda.storage.database.Database_Impl
import resetting.ResettableStore
import java.io.File

class JourneyLazyFactory(
    val target: Any,
    val kind: Int
) : Function0<Any?> {

    override fun invoke(): Any? = when (kind) {
        0 -> (target as FieldStateHolder).textLayout()

        1 -> {
            // Both branches pass the same arguments except the path. The path is an absolute file
            // inside noBackupFilesDir when a name is set and helper.g is true, and otherwise
            // helper.d as given.
            fun createOpenHelper(helper: FrameworkSQLiteOpenHelper): SQLiteOpenHelper {
                val openHelper: SQLiteOpenHelper
                val name = helper.d

                // Place the database file in the no-backup directory when requested
                if (name != null && helper.g) {
                    val noBackupFilesDir: File = helper.a.noBackupFilesDir
                    val file = File(noBackupFilesDir, name)
                    openHelper = FrameworkSQLiteOpenHelper.OpenHelper(
                        helper.a,
                        file.absolutePath,
                        FrameworkSQLiteOpenHelper.a_2(),
                        helper.e,
                        helper.r,
                    )
                } else {
                    openHelper = FrameworkSQLiteOpenHelper.OpenHelper(
                        helper.a,
                        helper.d,
                        FrameworkSQLiteOpenHelper.a_2(),
                        helper.e,
                        helper.r,
                    )
                }

                // Write-ahead logging is set after construction, so it applies whichever branch
                // built the helper.
                openHelper.setWriteAheadLoggingEnabled(helper.x)
                return openHelper
            }

            createOpenHelper(target as FrameworkSQLiteOpenHelper)
        }

        2 -> {
            @Suppress("UNCHECKED_CAST")
            (target as () -> Any?).invoke()
            Unit
        }

        3 -> {
            (target as L0.l_2).B.h(true)
            true
        }

        4 -> {
            val player = target as LokiAudioPlayer
            player.isPrepared = false
            // Both fields are set before refreshState runs, so the refresh sees the cleared
            // values.
            player.playerState.value = LokiAudioPlayerState.AUDIO_NOT_PRESENT
            player.refreshState()
            Unit
        }

        5 -> {
            (target as FocusManager).y(false)
            Unit
        }

        6 -> {
            // Paragraph with the largest intrinsic measure, or 0 when there are none
            val widest = (target as androidx.compose.ui.text.n_2).e
                .maxByOrNull { (it as androidx.compose.ui.text.p_2).a.c() } as androidx.compose.ui.text.p_2?
            widest?.a?.c() ?: 0f
        }

        7 -> Database_Impl.createDao(target as Database_Impl)

        // For target "intro", this yields "onInvalidRepetition intro".
        8 -> "onInvalidRepetition ${target as String}"

        9 -> {
            @Suppress("UNCHECKED_CAST")
            w0.j_2((target as MutableState<(Any?) -> Any?>).value)
        }

        else -> {
            val store = target as ResettableStore
            // The store receives the value from ResettableStore.copyOf applied to initialState.
            store.update(ResettableStore.copyOf(store.initialState))
            Unit
        }
    }
}
