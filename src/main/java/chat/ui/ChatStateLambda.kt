/*
 * Groups Function1 classes that callers pass where lambdas are expected. Some return a changed
 * copy of ChatUiState, some choose a navigation TransitionEffect, and the others set up builders,
 * pack coordinates, measure chart data or run a database write. None of them has fields, so each
 * result depends only on its argument.
 */
package chat.ui

import app.animation.Vector2
import app.database.DbConnection
import app.navigation.BackStackEntry
import app.navigation17.JalnoVanSessionPracticeIntroRoute
import app.scope.BuilderScope
import app.transition.TransitionEffect
import app.transition.TransitionScope
import app.transition.defaultTransition
import com.talratix.guarda.chat.ui.components.header.HeaderState
import motion2.PackedOffset
import plot.DataPoint2
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import kotlin.math.abs

class ChatStateLambda_0 : Function1<ChatUiState, ChatUiState> {
    override fun invoke(it: ChatUiState): ChatUiState {
        // Only headerState changes, and every other field is copied from the input.
        return it.copy(headerState = HeaderState.LOADING)
    }
}

class ChatStateLambda_1 : Function1<TransitionScope<BackStackEntry>, TransitionEffect> {
    override fun invoke(it: TransitionScope<BackStackEntry>): TransitionEffect {
        // Ignores the scope and gives the default transition for every navigation.
        return defaultTransition()
    }
}

class ChatStateLambda_2 : Function1<TransitionScope<BackStackEntry>, TransitionEffect?> {
    override fun invoke(it: TransitionScope<BackStackEntry>): TransitionEffect? {
        val route = it.state.details.destination.route
        // Only routes of the practice intro screen get the transition
        if (route != null && route.startsWith(JalnoVanSessionPracticeIntroRoute::class.simpleName ?: "")) {
            return defaultTransition()
        }
        // Null is returned when the route is null and for every route that does not match.
        return null
    }
}

class ChatStateLambda_3 : Function1<Constraint.ConstraintBuilder, Unit> {
    override fun invoke(builder: Constraint.ConstraintBuilder) {
        // Sets only order. All other builder values are left as they were.
        builder.order = -1
    }
}

class ChatStateLambda_4 : Function1<Set<Any>, Unit> {
    override fun invoke(it: Set<Any>) {
    }
}

class ChatStateLambda_5 : Function1<Vector2, PackedOffset> {
    override fun invoke(v: Vector2): PackedOffset {
        val x = v.x
        val y = v.y
        val bits = x.toRawBits().toLong()
        // The mask keeps only the low 32 bits of y. Without it, sign bits that toLong carries into
        // the upper half could overwrite x in the OR.
        val bits1 = y.toRawBits().toLong()
        // x goes into the high 32 bits, y into the low 32 bits
        return PackedOffset(bits shl 32 or (bits1 and 0xFFFFFFFFL))
    }
}

class ChatStateLambda_6 : Function1<List<List<DataPoint2>>, Float> {
    override fun invoke(it: List<List<DataPoint2>>): Float {
        // Needs at least two series and a first point in each, or the indexing throws
        // IndexOutOfBoundsException. For example, first points with x 3 and 7 give 4.
        val first = it[0][0]
        val second = it[1][0]
        val delta = first.x - second.x
        return abs(delta)
    }
}

class ChatStateLambda_7 : Function1<DbConnection, Unit> {
    override fun invoke(connection: DbConnection) {
        // There is no WHERE clause, so the flag is set on every row of mind_day.
        val statement = connection.prepare("UPDATE mind_day SET is_daily_goal_achieved = 1")
        // The finally block closes the statement even when step throws.
        try {
            statement.step()
        } finally {
            statement.close()
        }
    }
}

class ChatStateLambda_8 : Function1<BuilderScope, Unit> {
    override fun invoke(it: BuilderScope) {
    }
}

class ChatStateLambda_9 : Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? {
        // Returns null for any index.
        return null
    }
}
