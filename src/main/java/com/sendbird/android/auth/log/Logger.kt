/*
 * Routes log calls from many short overloads through one level check and out to the registered
 * LogWriter instances. Most overloads funnel inward: the one-letter helpers add the default tag,
 * PredefinedTag variants turn the tag into a string, and the string-tag variants call printLog
 * directly or after formatting. printLog drops entries below internalLogLevel. For each writer it
 * prefixes a timestamp and the caller's class, method and line, found by scanning the current
 * thread's stack past Logger's own frames. Throwables become stack trace text, which is blank when
 * no throwable is given or an UnknownHostException is in the cause chain.
 */
package com.sendbird.android.auth.log

import com.sendbird.android.auth.internal.AuthLogLevel
import java.io.PrintWriter
import java.io.StringWriter
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

@Suppress("unused")
internal object Logger {
    /**
     * Public view of the threshold: reads convert internalLogLevel to the external enum, and
     * writes pass through AuthInternalLogLevel.fromExternalLevel into the internalLogLevel setter.
     */
    var logLevel: AuthLogLevel
        get() {
            return internalLogLevel.toExternalLevel()
        }
        set(value) {
            internalLogLevel = AuthInternalLogLevel.fromExternalLevel(value)
        }

    /**
     * Threshold compared by isPrintLoggable; starts at WARN.
     */
    var internalLogLevel: AuthInternalLogLevel = AuthInternalLogLevel.WARN
        set(value) {
            // INTERNAL is stored as VERBOSE, so the threshold never holds INTERNAL even when
            // assigned directly.
            field = if (value == AuthInternalLogLevel.INTERNAL) {
                AuthInternalLogLevel.VERBOSE
            } else value
        }

    internal var useAndroidLog: Boolean = false
        set(value) {
            // Clearing first means each assignment leaves exactly one writer, replacing the
            // AndroidLogWriter added in init instead of adding a second.
            logWriters.clear()
            field = value
            if (value) {
                logWriters.add(AndroidLogWriter())
            } else {
                logWriters.add(StdOutLogWriter())
            }
        }

    /**
     * When true, printLog prefixes each message with the time and caller location.
     */
    private var withStack = true

    /**
     * CopyOnWriteArrayList lets printLog iterate a snapshot while useAndroidLog replaces writers
     * on another thread, without ConcurrentModificationException.
     */
    private val logWriters = CopyOnWriteArrayList<LogWriter>()

    private val defaultTag = PredefinedTag.DEFAULT
    /**
     * Classes skipped by getTraceInfo when choosing the caller frame.
     */
    private val ignoreStackSet = setOf(Logger::class.java.name)

    init {
        logWriters.add(AndroidLogWriter())
    }

    /**
     * An entry prints when its level order is at least the threshold's order; equal orders print.
     */
    fun isPrintLoggable(level: AuthInternalLogLevel) = level.order >= internalLogLevel.order

    // Prints only the loggable entry with the lowest level order.
    fun logOnlyMostDetailedLevel(category: PredefinedTag = PredefinedTag.DEFAULT, vararg messages: Pair<AuthInternalLogLevel, String?>) {
        // Unloggable pairs are dropped first, then the reduce keeps the smaller order, keeping the
        // earlier pair on a tie. If nothing passes the filter, reduceOrNull yields null and
        // nothing prints. Example: with a threshold of order 2, pairs of orders 1, 3 and 2 leave 3
        // and 2, and the order-2 message is printed.
        messages
            .filter { isPrintLoggable(it.first) }
            .reduceOrNull { a, b -> if (a.first.order > b.first.order) b else a }
            ?.let { (logLevel, log) -> printLog(category.tag(), logLevel, log) }
    }

    @JvmStatic
    fun internalLog(tag: PredefinedTag, msg: String) {
        // Since the threshold can never be INTERNAL, this prints only when INTERNAL's order
        // reaches the stored threshold's order.
        val logLevel = AuthInternalLogLevel.INTERNAL
        if (isPrintLoggable(logLevel)) printLog(tag.tag(), logLevel, msg)
    }

    @JvmStatic
    fun internalLog(msg: String) {
        internalLog(PredefinedTag.DEFAULT, msg)
    }

    @JvmStatic
    fun dt(tag: String, tr: Throwable?) {
        dt(tag, getStackTraceString(tr))
    }

    @JvmStatic
    fun devt(tag: String, tr: Throwable?) {
        // Spreading an empty array selects the vararg overload, which passes text through
        // unformatted when there are no arguments, so a '%' in the trace is never read as a format
        // specifier.
        devt(tag, getStackTraceString(tr), *emptyArray<Any?>())
    }

    @JvmStatic
    fun et(tag: String, tr: Throwable?) {
        et(tag, getStackTraceString(tr))
    }

    @JvmStatic
    fun it(tag: String, tr: Throwable?) {
        it(tag, getStackTraceString(tr))
    }

    @JvmStatic
    fun vt(tag: String, tr: Throwable?) {
        vt(tag, getStackTraceString(tr), *emptyArray<Any?>())
    }

    @JvmStatic
    fun wt(tag: String, tr: Throwable?) {
        wt(tag, getStackTraceString(tr))
    }

    @JvmStatic
    fun dt(tag: String, msg: String?, tr: Throwable?) {
        // A null msg is concatenated as the text "null"; a null tr leaves msg followed by a bare
        // newline.
        dt(tag, msg + "\n" + getStackTraceString(tr))
    }

    @JvmStatic
    fun devt(tag: String, msg: String?, tr: Throwable?) {
        devt(tag, msg + "\n" + getStackTraceString(tr), *emptyArray<Any?>())
    }

    @JvmStatic
    fun et(tag: String, msg: String?, tr: Throwable?) {
        // Unlike its siblings this goes through the format overload, where %s likewise renders a
        // null msg as "null".
        et(tag, "%s\n%s", msg, getStackTraceString(tr))
    }

    @JvmStatic
    fun it(tag: String, msg: String?, tr: Throwable?) {
        it(tag, msg + "\n" + getStackTraceString(tr))
    }

    @JvmStatic
    fun vt(tag: String, msg: String?, tr: Throwable?) {
        vt(tag, msg + "\n" + getStackTraceString(tr), *emptyArray<Any?>())
    }

    @JvmStatic
    fun wt(tag: String, msg: String?, tr: Throwable?) {
        wt(tag, msg + "\n" + getStackTraceString(tr))
    }

    /**
     * printLog repeats this level check, so the test here only skips the call early.
     */
    fun devt(tag: String, msg: String?) {
        val logLevel = AuthInternalLogLevel.DEV
        if (isPrintLoggable(logLevel)) printLog(tag, logLevel, msg)
    }

    @JvmStatic
    fun dt(tag: String, msg: String?) {
        // The plain-message variants leave the level check to printLog.
        printLog(tag, AuthInternalLogLevel.DEBUG, msg)
    }

    @JvmStatic
    fun et(tag: String, msg: String?) {
        printLog(tag, AuthInternalLogLevel.ERROR, msg)
    }

    @JvmStatic
    fun it(tag: String, msg: String?) {
        printLog(tag, AuthInternalLogLevel.INFO, msg)
    }

    @JvmStatic
    fun vt(tag: String, msg: String?) {
        printLog(tag, AuthInternalLogLevel.VERBOSE, msg)
    }

    @JvmStatic
    fun wt(tag: String, msg: String?) {
        printLog(tag, AuthInternalLogLevel.WARN, msg)
    }

    // Formats only when arguments are given.
    @JvmStatic
    fun dt(tag: String, format: String?, vararg args: Any?) {
        val logLevel = AuthInternalLogLevel.DEBUG
        if (isPrintLoggable(logLevel)) {
            // Formatting happens only when arguments are passed, so a message with a literal '%'
            // and no arguments prints as given. A null format stays null and prints as empty text.
            val msg = if (args.isNotEmpty()) format?.let { String.format(it, *args) } else format
            printLog(tag, logLevel, msg)
        }
    }

    @JvmStatic
    fun et(tag: String, format: String?, vararg args: Any?) {
        val logLevel = AuthInternalLogLevel.ERROR
        if (isPrintLoggable(logLevel)) {
            val msg = if (args.isNotEmpty()) format?.let { String.format(it, *args) } else format
            printLog(tag, logLevel, msg)
        }
    }

    @JvmStatic
    fun it(tag: String, format: String?, vararg args: Any?) {
        val logLevel = AuthInternalLogLevel.INFO
        if (isPrintLoggable(logLevel)) {
            val msg = if (args.isNotEmpty()) format?.let { String.format(it, *args) } else format
            printLog(tag, logLevel, msg)
        }
    }

    @JvmStatic
    fun wt(tag: String, format: String?, vararg args: Any?) {
        val logLevel = AuthInternalLogLevel.WARN
        if (isPrintLoggable(logLevel)) {
            val msg = if (args.isNotEmpty()) format?.let { String.format(it, *args) } else format
            printLog(tag, logLevel, msg)
        }
    }

    fun devt(tag: String, format: String, vararg args: Any?) {
        val logLevel = AuthInternalLogLevel.DEV
        if (isPrintLoggable(logLevel)) {
            // Same flow as the nullable-format variants, but format cannot be null here.
            val msg = if (args.isNotEmpty()) String.format(format, *args) else format
            printLog(tag, logLevel, msg)
        }
    }

    fun vt(tag: String, format: String, vararg args: Any?) {
        val logLevel = AuthInternalLogLevel.VERBOSE
        if (isPrintLoggable(logLevel)) {
            val msg = if (args.isNotEmpty()) String.format(format, *args) else format
            printLog(tag, logLevel, msg)
        }
    }

    @JvmStatic
    fun dt(tag: PredefinedTag, tr: Throwable?) {
        dt(tag.tag(), tr)
    }

    @JvmStatic
    fun devt(tag: PredefinedTag, tr: Throwable?) {
        devt(tag.tag(), tr)
    }

    @JvmStatic
    fun et(tag: PredefinedTag, tr: Throwable?) {
        et(tag.tag(), tr)
    }

    @JvmStatic
    fun it(tag: PredefinedTag, tr: Throwable?) {
        it(tag.tag(), tr)
    }

    @JvmStatic
    fun vt(tag: PredefinedTag, tr: Throwable?) {
        vt(tag.tag(), tr)
    }

    @JvmStatic
    fun wt(tag: PredefinedTag, tr: Throwable?) {
        wt(tag.tag(), tr)
    }

    @JvmStatic
    fun dt(tag: PredefinedTag, msg: String?, tr: Throwable?) {
        dt(tag.tag(), msg, tr)
    }

    @JvmStatic
    fun devt(tag: PredefinedTag, msg: String?, tr: Throwable?) {
        devt(tag.tag(), msg, tr)
    }

    @JvmStatic
    fun et(tag: PredefinedTag, msg: String?, tr: Throwable?) {
        et(tag.tag(), msg, tr)
    }

    @JvmStatic
    fun it(tag: PredefinedTag, msg: String?, tr: Throwable?) {
        it(tag.tag(), msg, tr)
    }

    @JvmStatic
    fun vt(tag: PredefinedTag, msg: String?, tr: Throwable?) {
        vt(tag.tag(), msg, tr)
    }

    @JvmStatic
    fun wt(tag: PredefinedTag, msg: String?, tr: Throwable?) {
        wt(tag.tag(), msg, tr)
    }

    @JvmStatic
    fun dt(tag: PredefinedTag, format: String?, vararg args: Any?) {
        dt(tag.tag(), format, *args)
    }

    @JvmStatic
    fun et(tag: PredefinedTag, format: String?, vararg args: Any?) {
        et(tag.tag(), format, *args)
    }

    @JvmStatic
    fun it(tag: PredefinedTag, format: String?, vararg args: Any?) {
        it(tag.tag(), format, *args)
    }

    @JvmStatic
    fun wt(tag: PredefinedTag, format: String?, vararg args: Any?) {
        wt(tag.tag(), format, *args)
    }

    fun devt(tag: PredefinedTag, format: String, vararg args: Any?) {
        devt(tag.tag(), format, *args)
    }

    fun vt(tag: PredefinedTag, format: String, vararg args: Any?) {
        vt(tag.tag(), format, *args)
    }

    @JvmStatic
    fun dt(tag: PredefinedTag, msg: String?) {
        dt(tag.tag(), msg)
    }

    @JvmStatic
    fun et(tag: PredefinedTag, msg: String?) {
        et(tag.tag(), msg)
    }

    @JvmStatic
    fun it(tag: PredefinedTag, msg: String?) {
        it(tag.tag(), msg)
    }

    @JvmStatic
    fun vt(tag: PredefinedTag, msg: String?) {
        vt(tag.tag(), msg)
    }

    @JvmStatic
    fun wt(tag: PredefinedTag, msg: String?) {
        wt(tag.tag(), msg)
    }

    fun devt(tag: PredefinedTag, msg: String?) {
        devt(tag.tag(), msg)
    }

    @JvmStatic
    fun dev(tr: Throwable?) = devt(defaultTag, tr)

    @JvmStatic
    fun d(tr: Throwable?) = dt(defaultTag, tr)

    @JvmStatic
    fun e(tr: Throwable?) = et(defaultTag, tr)

    @JvmStatic
    fun i(tr: Throwable?) = it(defaultTag, tr)

    @JvmStatic
    fun v(tr: Throwable?) = vt(defaultTag, tr)

    @JvmStatic
    fun w(tr: Throwable?) = wt(defaultTag, tr)

    @JvmStatic
    fun dev(msg: String?) = devt(defaultTag, msg)

    @JvmStatic
    fun d(msg: String?) = dt(defaultTag, msg)

    @JvmStatic
    fun e(msg: String?) = et(defaultTag, msg)

    @JvmStatic
    fun w(msg: String?) = wt(defaultTag, msg)

    @JvmStatic
    fun dev(msg: String?, tr: Throwable?) = devt(defaultTag, msg, tr)

    @JvmStatic
    fun d(msg: String?, tr: Throwable?) = dt(defaultTag, msg, tr)

    @JvmStatic
    fun e(msg: String?, tr: Throwable?) = et(defaultTag, msg, tr)

    @JvmStatic
    fun i(msg: String?, tr: Throwable?) = it(defaultTag, msg, tr)

    @JvmStatic
    fun v(msg: String?, tr: Throwable?) = vt(defaultTag, msg, tr)

    @JvmStatic
    fun w(msg: String?, tr: Throwable?) = wt(defaultTag, msg, tr)

    @JvmStatic
    fun dev(format: String, vararg args: Any?) = devt(defaultTag, format, *args)

    @JvmStatic
    fun d(format: String?, vararg args: Any?) = dt(defaultTag, format, *args)

    @JvmStatic
    fun e(format: String?, vararg args: Any?) = et(defaultTag, format, *args)

    @JvmStatic
    fun i(format: String?, vararg args: Any?) = it(defaultTag, format, *args)

    @JvmStatic
    fun v(format: String, vararg args: Any?) = vt(defaultTag, format, *args)

    @JvmStatic
    fun w(format: String?, vararg args: Any?) = wt(defaultTag, format, *args)

    /**
     * A null throwable yields an empty string, so callers passing a message and a null tr log just
     * the message.
     */
    fun getStackTraceString(tr: Throwable?): String {
        if (tr == null) {
            return ""
        }
        return pureGetStackTraceString(tr)
    }

    /**
     * SimpleDateFormat is not thread-safe, so getTraceInfo formats under a lock on this instance.
     */
    private val dateFormat = SimpleDateFormat("HH:mm:ss.SSS", Locale.US)

    // Finds the first frame after the logger's own frames that is not in ignoreStackSet.
    private fun getTraceInfo(stacks: Array<StackTraceElement>): String? {
        val logClassName = Logger::class.java.name
        var isFoundLogClass = false
        var lastStack: StackTraceElement? = null
        // Frames before the first Logger frame, such as Thread.getStackTrace itself, are skipped.
        // After that, the first frame whose class neither starts with Logger's name (which also
        // excludes nested classes) nor is in ignoreStackSet is taken as the caller.
        for (stack in stacks) {
            val stackClassName = stack.className
            if (stackClassName.equals(logClassName, ignoreCase = true)) {
                isFoundLogClass = true
            }
            if (isFoundLogClass) {
                if (!stackClassName.startsWith(logClassName) &&
                    stackClassName !in ignoreStackSet
                ) {
                    lastStack = stack
                    break
                }
            }
        }
        // Null when no caller frame follows Logger's frames; currentStackTraceInfo turns that into
        // an empty prefix.
        if (lastStack == null) return null
        val className = lastStack.className
        // Only the last dot-separated segment is kept, so com.example.Foo becomes Foo and the
        // result reads like [12:30:05.123 Foo:bar():42].
        val stackArr = className.split(".").toTypedArray()
        val currentMethodName = lastStack.methodName
        val currentLine = lastStack.lineNumber
        return "[${synchronized(dateFormat) { dateFormat.format(System.currentTimeMillis()) }} " +
            "${stackArr[stackArr.size - 1]}:$currentMethodName():$currentLine]"
    }

    private fun currentStackTraceInfo(): String {
        val stack = Thread.currentThread().stackTrace
        return getTraceInfo(stack) ?: ""
    }

    private fun printLog(tag: String, logLevel: AuthInternalLogLevel, msg: String?) {
        if (isPrintLoggable(logLevel)) {
            // The stack prefix is rebuilt inside the loop, once per writer, so the stack is walked
            // once per writer for every entry.
            for (writer in logWriters) {
                // A null message prints as empty text after the prefix.
                var message = msg ?: ""
                if (withStack) {
                    message = "${currentStackTraceInfo()} $message"
                }
                writer.print(logLevel, tag, message)
            }
        }
    }

    // Returns an empty string if any cause in the chain is an UnknownHostException.
    private fun pureGetStackTraceString(tr: Throwable): String {
        var t: Throwable? = tr
        // Walks the whole cause chain; an UnknownHostException at any depth suppresses the entire
        // trace, not just that cause.
        while (t != null) {
            if (t is UnknownHostException) return ""
            t = t.cause
        }
        val sw = StringWriter()
        val pw = PrintWriter(sw)
        // printStackTrace writes the trace with its causes, and flush pushes it into the
        // StringWriter before it is read.
        tr.printStackTrace(pw)
        pw.flush()
        return sw.toString()
    }
}
