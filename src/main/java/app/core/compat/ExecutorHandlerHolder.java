/*
 * Abstract pairing of an Executor with an Android Handler, both supplied by subclasses.
 */
package app.core.compat;

import android.os.Handler;

import java.util.concurrent.Executor;

public abstract class ExecutorHandlerHolder {
    public abstract Executor getExecutor();

    public abstract Handler getHandler();
}
