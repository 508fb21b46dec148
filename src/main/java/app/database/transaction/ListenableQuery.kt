/*
 * BaseQuery subtype that passes its driver through and declares a single-method Listener callback.
 */
package app.database.transaction

import app.workout.feedback.MultiAction1

public abstract class ListenableQuery<RowType : Any>(
    driver: MultiAction1,
) : BaseQuery<RowType>(driver) {
    public fun interface Listener {
        public fun run()
    }
}
