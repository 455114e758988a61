/*
 * Room database at schema version 2 holding only the DrawingRecord table, with one shared DAO
 * object handed out on every request.
 */
package com.gallalor.joke.room.database

import androidx.room.Database
import androidx.room.RoomDatabase
import unnamed.DrawingRecord
import unnamed.FuYunDao

@Database(
    version = 2,
    exportSchema = false, entities = [DrawingRecord::class]
)
abstract class FuYunDatabase : RoomDatabase() {

    /**
     * Lazy, so drawingDao runs once and each getFuYunDao call returns that same instance.
     */
    private val cachedDao by lazy<FuYunDao> {
        drawingDao()
    }

    abstract fun drawingDao(): FuYunDao
    fun getFuYunDao(): FuYunDao {
        return cachedDao
    }


}
