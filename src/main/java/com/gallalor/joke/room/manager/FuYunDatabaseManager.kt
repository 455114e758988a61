/*
 * Opens the drawing database on first access to fuYunDB and keeps that instance for the life of
 * the process. It uses the application taken from Ktx, registers the migrations array and adds a
 * callback that runs when the database file is first created.
 */
package com.gallalor.joke.room.manager

import android.app.Application
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.gallalor.joke.room.database.FuYunDatabase
import me.hgj.jetpackmvvm.base.Ktx

object FuYunDatabaseManager {
    private val migrations = arrayOf(
        Migration1To2
    )

    /**
     * Read once when this object is first loaded, so a later change to Ktx.app is not seen here.
     */
    private var app: Application = Ktx.app
    private val fuYunDbLazy: Lazy<FuYunDatabase> = lazy {
        Room
            .databaseBuilder(
                app.applicationContext,
                FuYunDatabase::class.java,
                "drawingData.db"
            )
            .addCallback(DatabaseCreateCallback)
            .addMigrations(*migrations).build()
    }

    /**
     * Every read returns the same instance, built on the first read; Kotlin's default lazy is
     * synchronized, so concurrent first reads still build it once.
     */
    val fuYunDB: FuYunDatabase
        get() = fuYunDbLazy.value

    private object DatabaseCreateCallback : RoomDatabase.Callback() {
        override fun onCreate(db: SupportSQLiteDatabase) {
            // Runs only when the database is created new, not when it is opened or upgraded; for
            // each entry in migrations it applies Migration1To2 to the fresh database.
            migrations.forEach {
                Migration1To2.migrate(db)

            }
        }
    }

    private object Migration1To2 : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {

        }
    }
}
