/*
 * Dispatches on kind to one of eight behaviours, casting the two captured values and the call
 * argument to whatever types that branch expects. Four branches write an entity through a DAO's
 * insert adapter on the supplied SQLite connection. The others forward an error to a handler, add
 * FAQ list items to a scope, record a badges entry and map a response, pass an image to a
 * callback, or bind two statement parameters. Only kind 4 returns something other than Unit, and a
 * kind paired with values of the wrong types fails with ClassCastException.
 */
package app.insurance

import app.badges.BadgeMapper
import app.badges2.BadgesResponse
import app.compose.ComposableLambda
import app.core.FaqCallbacks
import app.database.StatementBinder
import app.home.data.HomeDataInfo
import app.lazy.ListScope
import profile.ui.state.PhotoSelectionItem
import app.signup.registration2.RegistrationConfigsDao_Impl
import androidx.sqlite.SQLiteConnection
import app.ui.compose2.FaqItemsContent
import app.ui.compose2.FaqLambdaHolder
import app.ui.compose2.FaqUiState
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionDaoImpl
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionEntity
import com.talratix.guarda.storage.database.tables.profile.insurance.InsuranceEntity
import com.talratix.guarda.storage.database.tables.signup.registrationconfigs.RegistrationConfigsEntity

/**
 * The meaning of first and second depends entirely on kind, so whoever builds an instance must
 * pair the kind with values of exactly the cast types below.
 */
class EntityInsertLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val holder = first as InsuranceProfileDao
            val entity = second as InsuranceEntity
            val connection = p1 as SQLiteConnection
            holder.insuranceInsertAdapter.insert(connection, entity)
            Unit
        }
        1 -> {
            val handler = first as (String, Exception) -> Unit
            val key = second as String
            val error = p1 as Exception
            handler.invoke(key, error)
            Unit
        }
        // The shared header is added before the content item, so the header appears above the FAQ
        // items in the list.
        2 -> {
            val state = first as FaqUiState
            val lambdas = second as FaqCallbacks
            val scope = p1 as ListScope

            ListScope.item(scope, null, FaqLambdaHolder.header, 3)

            val content = FaqItemsContent(state, lambdas)
            ListScope.item(scope, null, ComposableLambda(175857786, content, true), 3)
            Unit
        }
        3 -> {
            val holder = first as RegistrationConfigsDao_Impl
            val entity = second as RegistrationConfigsEntity
            val connection = p1 as SQLiteConnection
            holder.configsInsertAdapter.insert(connection, entity)
            Unit
        }
        // The "badges" entry is built from the captured response, while the returned value is
        // mapped from the call argument, so the two responses may differ.
        4 -> {
            val list = first as MutableList<HomeDataInfo>
            val response = second as BadgesResponse
            val body = p1 as BadgesResponse
            list.add(HomeDataInfo("badges", 0, response.badges()))
            BadgeMapper.map(body)
        }
        5 -> {
            // This branch ignores p1 and only hands the item's image to the captured callback.
            val callback = first as (Any?) -> Any?
            val item = second as PhotoSelectionItem
            callback.invoke(item.image)
            Unit
        }
        // The nullable id is bound at index 0 and the name at index 1, and this order must match
        // the statement's parameter positions.
        6 -> {
            val id = first as Long?
            val name = second as String
            val binder = p1 as StatementBinder
            binder.bindLong(0, id)
            binder.bindText(1, name)
            Unit
        }
        else -> {
            // Any kind outside 0 to 6 lands here, so an unexpected kind only works if the captured
            // values really are workout session types.
            val holder = first as WorkoutSessionDaoImpl
            val entity = second as WorkoutSessionEntity
            val connection = p1 as SQLiteConnection
            holder.workoutSessionInsertAdapter.insert(connection, entity)
            Unit
        }
    }
}
