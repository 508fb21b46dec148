/*
 * Abstract row-typed query base that keeps its MultiAction1 driver.
 */
package app.database.transaction

import app.workout.feedback.MultiAction1

public abstract class BaseQuery<RowType : Any>(
    public val driver: MultiAction1,
)
