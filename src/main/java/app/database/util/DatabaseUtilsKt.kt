/*
 * Top-level helpers that share no state with each other. Room helpers run a block on a database
 * connection, switching between the legacy compatibility-mode transaction API and the coroutine
 * connection API depending on `inCompatibilityMode()`. Other helpers filter lists of
 * `PressureCheck`, look up MIME types, copy cursors whose window is truncated, drop FTS sync
 * triggers, pick a Ktor content converter, build navigation hosts and parse unsigned decimals. The
 * file-level suppression lets this code reach Room members that are otherwise internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.database.util

import android.content.ContentResolver
import android.content.Context
import android.database.AbstractWindowedCursor
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import androidx.room.RoomDatabase
import androidx.room.TransactionElement
import androidx.room.Transactor
import androidx.room.coroutines.runBlockingUninterruptible
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.execSQL
import app.consent.model.Consent
import app.navigation.AppNavHost
import app.navigation.NavigationCallbacks
import app.navigation.graphs.addBackNavigableDestinations
import app.navigation.graphs.addMoveWeekPlanDestinations
import app.navigation.graphs.addStartDestinations
import app.navigation.routes.IndexedStartRoute
import app.navigation.routes.StartRoute
import app.serialization.content.ContentConversionException
import app.ui.composables.CheckBoxItem
import io.ktor.http.content.NullBody
import io.ktor.serialization.ContentConverter
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.ByteReadChannel
import java.nio.charset.Charset
import java.util.Locale
import java.util.concurrent.RejectedExecutionException
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import mband.sdk.WorkoutHelpers
import unnamed.FlagState

/**
 * Counts elements that are `PressureCheck` with `isAtPressureExtreme` set; other element types are
 * skipped, and an empty list gives 0.
 */
fun List<*>.countSelected(): Int {
    val filter = ArrayList<PressureCheck>()
    for (obj in this) {
        if (obj is PressureCheck) {
            filter.add(obj)
        }
    }
    val filterPending = ArrayList<PressureCheck>()
    for (item in filter) {
        val _isC = item.isAtPressureExtreme
        if (_isC) {
            filterPending.add(item)
        }
    }
    var count = 0;
    for (obj in filterPending) {
        count++
    }
    return count
}

/**
 * Returns a new list of the `PressureCheck` elements whose `isRelaxing` is true, in input order;
 * non-`PressureCheck` elements are dropped.
 */
fun List<*>.filterEnabled(): ArrayList<PressureCheck> {
    val filter = ArrayList<PressureCheck>()
    for (obj in this) {
        if (obj is PressureCheck) {
            filter.add(obj)
        }
    }
    val filterPending = ArrayList<PressureCheck>()
    for (item in filter) {
        val _isEnabled = item.isRelaxing
        if (_isEnabled) {
            filterPending.add(item)
        }
    }
    return filterPending
}

/**
 * Same two-pass filter as the others but keyed on `isFlagged`, and only callable on an `ArrayList`
 * receiver.
 */
fun ArrayList<*>.filterFlagged(): ArrayList<PressureCheck> {
    val filter = ArrayList<PressureCheck>()
    for (obj in this) {
        if (obj is PressureCheck) {
            filter.add(obj)
        }
    }
    val filterPending = ArrayList<PressureCheck>()
    for (item in filter) {
        val _isFlagged = item.isFlagged
        if (_isFlagged) {
            filterPending.add(item)
        }
    }
    return filterPending
}

/**
 * Keeps `PressureCheck` elements whose `isPressureChanging` is true; the input list is not
 * modified.
 */
fun List<*>.filterPending(): ArrayList<PressureCheck> {
    val filter = ArrayList<PressureCheck>()
    for (obj in this) {
        if (obj is PressureCheck) {
            filter.add(obj)
        }
    }
    val filterPending = ArrayList<PressureCheck>()
    for (item in filter) {
        val _isP = item.isPressureChanging
        if (_isP) {
            filterPending.add(item)
        }
    }
    return filterPending
}

/**
 * `content:` URIs ask the content resolver and `file:` URIs map the lowercased extension through
 * `MimeTypeMap`; any other scheme, including a null scheme, yields null.
 */
fun Uri.getMimeType(context: Context): String? {
    val uri: Uri = this
    val tag = scheme
    return if (tag == ContentResolver.SCHEME_CONTENT) {
        context.contentResolver.getType(this)
    } else if (tag == ContentResolver.SCHEME_FILE) {
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()).lowercase(Locale.ROOT))
    } else {
        null
    }
}

/**
 * Blocking variant: it holds the calling thread until the block finishes, which is why the main
 * thread and an active suspending transaction are rejected first.
 */
fun <R> withConnection(
    db: RoomDatabase,
    isReadOnly: Boolean,
    inTransaction: Boolean,
    block: (Transactor) -> R
): R {
    db.assertNotMainThread()
    db.assertNotSuspendingTransaction()
    return runBlockingUninterruptible {
        db.useConnection(isReadOnly) { transactor ->
            if (inTransaction) {
                // A read-only transaction uses DEFERRED, so no lock is taken until the first read,
                // while writes use IMMEDIATE to take the write lock when the transaction begins.
                val type = if (isReadOnly) Transactor.SQLiteTransactionType.DEFERRED else Transactor.SQLiteTransactionType.IMMEDIATE
                transactor.withTransaction(type) { block(transactor) }
            } else {
                block(transactor)
            }
        }
    }
}

/**
 * Unlike `withConnection`, this never opens a transaction itself; `inTransaction` only chooses
 * which coroutine context the connection is used from.
 */
suspend fun <R> withConnectionSuspending(
    db: RoomDatabase,
    block: (Transactor) -> R,
    isReadOnly: Boolean,
    inTransaction: Boolean
): R {
    // Already inside a compatibility-mode transaction: stay on the current connection.
    if (db.inCompatibilityMode() && db.isOpenInternal && db.inTransaction()) {
        // Switching context here would move off the thread that owns the open legacy transaction.
        return db.useConnection(isReadOnly) { transactor -> block(transactor) }
    }
    val context = selectCoroutineContext(db, inTransaction)
    return withContext(context) {
        db.useConnection(isReadOnly) { transactor -> block(transactor) }
    }
}

/**
 * In compatibility mode, a `TransactionElement` in the caller's context means work must stay on
 * that transaction's dispatcher thread. Otherwise the transaction or query context is chosen by
 * the flag. Outside compatibility mode, the database's own scope context is always returned.
 */
suspend fun selectCoroutineContext(database: RoomDatabase, inTransaction: Boolean): CoroutineContext {
    if (database.inCompatibilityMode()) {
        val transactionElement = coroutineContext[TransactionElement]
        if (transactionElement != null) {
            return database.getQueryContext() + transactionElement.transactionDispatcher
        }
        return if (inTransaction) database.getTransactionContext() else database.getQueryContext()
    }
    return database.getCoroutineScope().coroutineContext
}

/**
 * Compatibility mode wraps the block in begin/setSuccessful/end. An exception skips
 * `setTransactionSuccessful`, so `endTransaction` in `finally` ends the transaction without
 * marking it successful.
 */
suspend fun <R> performInTransaction(database: RoomDatabase, block: suspend () -> R): R {
    if (database.inCompatibilityMode()) {
        val transactionBlock: suspend CoroutineScope.() -> R = {
            @Suppress("DEPRECATION")
            database.beginTransaction()
            try {
                val result = block()
                @Suppress("DEPRECATION")
                database.setTransactionSuccessful()
                result
            } finally {
                @Suppress("DEPRECATION")
                database.endTransaction()
            }
        }
        // A caller already inside a transaction reuses its dispatcher, so a nested call joins the
        // same thread.
        val transactionDispatcher = coroutineContext[TransactionElement]?.transactionDispatcher
        if (transactionDispatcher != null) {
            return withContext(transactionDispatcher, transactionBlock)
        }
        val context = coroutineContext
        // Runs the transaction on a thread of the database's transaction executor.
        return suspendCancellableCoroutine { continuation ->
            try {
                database.transactionExecutor.execute {
                    // Dropping the interceptor makes `runBlocking` install its own event loop on
                    // the executor thread. That loop then becomes the transaction dispatcher, so
                    // nested calls dispatch back onto this same thread.
                    runBlocking(context.minusKey(ContinuationInterceptor)) {
                        val dispatcher = coroutineContext[ContinuationInterceptor]!!
                        val transactionContext = dispatcher + TransactionElement(dispatcher)
                        // `runCatching` delivers either the result or the thrown exception to the
                        // suspended caller.
                        continuation.resumeWith(runCatching { withContext(transactionContext, transactionBlock) })
                    }
                }
            } catch (e: RejectedExecutionException) {
                // If the executor refuses the task, the caller is cancelled with this exception
                // instead of hanging.
                continuation.cancel(
                    IllegalStateException("Unable to acquire a thread to perform the database transaction.", e)
                )
            }
        }
    }
    // Connection API path: a write connection with an IMMEDIATE transaction, run in the database's
    // scope.
    return withContext(database.getCoroutineScope().coroutineContext) {
        database.useConnection(false) { transactor ->
            transactor.withTransaction(Transactor.SQLiteTransactionType.IMMEDIATE) { block() }
        }
    }
}

/**
 * Returns the cursor unchanged unless copying is requested and a windowed cursor's window holds
 * fewer rows than its total count. For example, with a count of 5000 and 2000 rows in the window,
 * every row is copied into a `MatrixCursor`.
 */
fun queryDatabase(db: RoomDatabase, query: SupportSQLiteQuery, copyIfWindowTruncated: Boolean): Cursor {
    val cursor = db.query(query, null)
    if (copyIfWindowTruncated && cursor is AbstractWindowedCursor) {
        val rowsInCursor = cursor.count
        // Without a window, the row count is used, so the comparison below is false and nothing is
        // copied.
        val rowsInWindow = if (cursor.hasWindow()) cursor.window.numRows else rowsInCursor
        if (rowsInWindow < rowsInCursor) {
            // The window can't hold every row, so copy the rows into memory.
            return cursor.use { source ->
                val copy = MatrixCursor(source.columnNames, source.count)
                while (source.moveToNext()) {
                    val row = arrayOfNulls<Any>(source.columnCount)
                    val columnCount = source.columnCount
                    for (i in 0 until columnCount) {
                        // Each column is read with the getter for its stored SQLite type, so
                        // values keep that type; any unknown type code throws.
                        when (source.getType(i)) {
                            Cursor.FIELD_TYPE_NULL -> row[i] = null
                            Cursor.FIELD_TYPE_INTEGER -> row[i] = source.getLong(i)
                            Cursor.FIELD_TYPE_FLOAT -> row[i] = source.getDouble(i)
                            Cursor.FIELD_TYPE_STRING -> row[i] = source.getString(i)
                            Cursor.FIELD_TYPE_BLOB -> row[i] = source.getBlob(i)
                            else -> throw IllegalStateException()
                        }
                    }
                    copy.addRow(row)
                }
                copy
            }
        }
    }
    return cursor
}

/**
 * Removes every trigger whose name starts with `room_fts_content_sync_`; other triggers are
 * untouched.
 */
fun dropFtsContentSyncTriggers(connection: SQLiteConnection) {
    // All names are read and the statement is closed before any DROP runs, so nothing is executed
    // while the `sqlite_master` query is still stepping.
    val existingTriggers = buildList {
        connection.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { statement ->
            while (statement.step()) {
                add(statement.getText(0))
            }
        }
    }
    for (triggerName in existingTriggers) {
        if (triggerName.startsWith("room_fts_content_sync_")) {
            connection.execSQL("DROP TRIGGER IF EXISTS $triggerName")
        }
    }
}

/**
 * Tries converters in list order and stops at the first non-null result. It also stops once the
 * body is closed for reading, since a converter that consumed the channel leaves nothing for later
 * ones.
 */
suspend fun deserializeBody(
    converters: ArrayList<ContentConverter>,
    body: ByteReadChannel,
    typeInfo: TypeInfo,
    charset: Charset
): Any {
    val result = converters.asFlow()
        .map { converter -> converter.deserialize(charset, typeInfo, body) }
        .firstOrNull { it != null || body.isClosedForRead }
    // With no result: an unread body is returned raw, a consumed body maps to `NullBody` only for
    // a nullable target type, and otherwise a `ContentConversionException` is thrown.
    if (result == null) {
        if (!body.isClosedForRead) {
            return body
        }
        val kotlinType = typeInfo.kotlinType
        if (kotlinType == null || !kotlinType.isMarkedNullable) {
            throw ContentConversionException("No suitable converter found for $typeInfo", null)
        }
        return NullBody
    }
    return result
}

/**
 * Returns at once; the update runs in `viewModelScope` and is cancelled when the ViewModel is
 * cleared.
 */
fun FlagState.launchUpdate(vm: ViewModel, value: Boolean?) {
    vm.viewModelScope.launch { update(value) }
}

@Composable
fun NavHostWithBackButton(
    navController: NavHostController,
    callbacks: NavigationCallbacks?,
    onBackButtonClick: () -> Unit
) {
    val context = LocalContext.current
    // Starts at `StartRoute()` with back-navigable destinations, each built with the composition's
    // `Context`.
    AppNavHost(
        navController = navController,
        startDestination = StartRoute(),
        builder = { addBackNavigableDestinations(context, callbacks, onBackButtonClick) }
    )
}

@Composable
fun StartRouteNavHost(navController: NavHostController, callbacks: NavigationCallbacks?) {
    val context = LocalContext.current
    // Starts at `IndexedStartRoute(0)` with the start destinations.
    AppNavHost(
        navController = navController,
        startDestination = IndexedStartRoute(0),
        builder = { addStartDestinations(context, callbacks) }
    )
}

@Composable
fun MoveWeekPlanNavHost(navController: NavHostController, callbacks: NavigationCallbacks?) {
    val context = LocalContext.current
    // Uses a string start route whose `week` and `year` placeholders are route arguments.
    AppNavHost(
        navController = navController,
        startRoute = "move_week_plan/{week}/{year}",
        builder = { addMoveWeekPlanDestinations(context, callbacks) }
    )
}

/**
 * Accepts an optional leading `+` followed by decimal digits; an empty string, a lone `+`, `-` or
 * any non-digit yields null. `Character.digit` also accepts non-ASCII Unicode digits.
 */
fun String.parseUnsignedInt(): UInt? {
    val length = this.length
    if (length == 0) return null
    val firstChar = this[0]
    var start: Int
    if (firstChar < '0') {
        // Only a leading '+' followed by digits is allowed.
        if (length == 1 || firstChar != '+') return null
        start = 1
    } else {
        start = 0
    }
    var limitBeforeMul = 119304647u
    var result = 0u
    for (i in start until length) {
        val digit = Character.digit(this[i].code, 10)
        if (digit < 0) return null
        // The limit may be raised to `UInt.MAX_VALUE / 10` only once; exceeding it a second time
        // means too many digits. For "4294967295", nine digits give 429496729, the limit becomes
        // 429496729, and the last step yields 4294967295.
        if (result > limitBeforeMul) {
            if (limitBeforeMul != 119304647u) return null
            limitBeforeMul = UInt.MAX_VALUE / 10u
            if (result > limitBeforeMul) return null
        }
        val beforeAdding = result * 10u
        result = digit.toUInt() + beforeAdding
        // Catches wraparound on the final add: "4294967296" gives 4294967290 + 6, which wraps
        // below `beforeAdding` and returns null.
        if (result < beforeAdding) return null
    }
    return result
}

/**
 * Same rules as `parseUnsignedInt`, with the limit raised once to `ULong.MAX_VALUE / 10` before
 * overflow is rejected.
 */
fun String.parseUnsignedLong(): ULong? {
    val length = this.length
    if (length == 0) return null
    var i = 0
    val firstChar = this[0]
    if (firstChar < '0') {
        // Only a leading '+' followed by digits is allowed.
        if (length == 1 || firstChar != '+') return null
        i = 1
    }
    val radix = 10uL
    var result = 0uL
    var limitBeforeMul = 512409557603043100uL
    while (i < length) {
        val digit = Character.digit(this[i].code, 10)
        if (digit < 0) return null
        if (result > limitBeforeMul) {
            if (limitBeforeMul != 512409557603043100uL) return null
            limitBeforeMul = ULong.MAX_VALUE / radix
            if (result > limitBeforeMul) return null
        }
        val beforeAdding = result * radix
        result = digit.toUInt().toULong() + beforeAdding
        // A sum smaller than `beforeAdding` means the addition wrapped past `ULong.MAX_VALUE`.
        if (result < beforeAdding) return null
        i++
    }
    return result
}
