package database

import android.content.Context
import androidx.room.Room
import com.talratix.guarda.storage.database.Database
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Application-wide bindings of the database. Built once by BaseApplication and held by AppComponent.
 */
@Module
class DatabaseModule {

    /**
     * The member app's Room database in guarda.db. No migrations are given yet, so a fresh
     * install creates the current schema directly.
     */
    @Singleton
    @Provides
    fun provideDatabase(context: Context): Database =
        Room.databaseBuilder(context, Database::class.java, "guarda.db").build()
}
