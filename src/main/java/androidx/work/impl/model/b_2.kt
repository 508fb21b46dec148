/*
 * Declares an interface of one- and two-letter methods over string ids, WorkSpec records, Long
 * times, Int values and WorkInfo.State. Most methods return an Int or a star-projected ArrayList;
 * others return nothing, and a few return a QueryResult or an r_2.
 */
package androidx.work.impl.model

import android.annotation.SuppressLint
import androidx.room.r_2
import androidx.work.WorkInfo
import androidx.work.c_2
import query.QueryResult

/**
 * Turns off Android lint's unknown-nullness check for the declarations in this interface.
 */
@SuppressLint("UnknownNullness")
public interface b_2 {

    public fun A(id: String): Int
    public fun B(): Int

    public fun a(workSpec: WorkSpec)
    public fun b(id: String)
    public fun c(time: Long, id: String): Int
    /**
     * ArrayList<*> is star-projected, so callers of this and the other list methods get untyped
     * elements and must cast them.
     */
    public fun d(time: Long): ArrayList<*>
    public fun delete(id: String)
    public fun e(workSpec: WorkSpec)
    public fun f(value: Int, id: String)
    public fun g(): ArrayList<*>
    public fun h(id: String): ArrayList<*>
    /**
     * The return type is nullable, so callers must handle a null state.
     */
    public fun i(id: String): WorkInfo.State?
    public fun j(id: String): WorkSpec?
    public fun k(id: String): Int
    public fun l(id: String): ArrayList<*>
    public fun m(): Int
    public fun n(): ArrayList<*>
    public fun o(): ArrayList<*>
    public fun p(id: String): ArrayList<*>
    public fun q(): QueryResult
    public fun r(value: Int): ArrayList<*>
    public fun s(state: WorkInfo.State, id: String): Int
    public fun t(time: Long, id: String)
    public fun u(id: String, data: c_2)
    public fun v(): ArrayList<*>
    public fun w(id: String): r_2
    public fun x(value: Int, id: String)
    public fun y(): ArrayList<*>
    public fun z(id: String): Int
}
