/*
 * Defines the Room database for CachedContent and NoteEntity at schema version 2 and hands out one
 * shared instance. The synchronized lazy block opens "funHunter.db" on the first read of instance,
 * registers the migration that creates the NoteEntity table when upgrading from version 1, and
 * allows queries on the main thread.
 */
package com.talsavan.daily.baitao.database

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.talsavan.daily.baitao.App
import com.talsavan.daily.baitao.entity.CachedContent
import com.talsavan.daily.baitao.entity.NoteEntity

import kotlin.LazyThreadSafetyMode

@Database(entities = [CachedContent::class, NoteEntity::class], version = 2)
abstract class AppDatabase : RoomDatabase() {


    abstract val historyDao: HistoryDao

    abstract val homeHistoryDao: HomeHistoryDao

    companion object {
        val instance: AppDatabase
            get() = instanceLazy.value
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            Room.databaseBuilder(App.getInstance(), AppDatabase::class.java, "funHunter.db")
                .addMigrations(migration)
                .allowMainThreadQueries()
                .build()
        }
        /**
         * Set during companion init, before any read of instance can run the lazy block that uses
         * it.
         */
        private val migration = Migration1To2()
    }

    class Migration1To2 : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("create table NoteEntity (id integer primary key not null,content text)")
        }
    }
}
