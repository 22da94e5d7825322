/*
 * Keeps one Room database of province, city, area and street rows and fills it from CSV assets the
 * first time its file is created. getDatabase returns the same instance to every caller. The
 * creation callback loads the four files with the parent level first, skips each file's first
 * line, and reuses one compiled INSERT for all rows of a file.
 */
package com.rennevik.address_selector.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.rennevik.address_selector.db.dao.AddressDao
import com.rennevik.address_selector.db.entity.Area
import com.rennevik.address_selector.db.entity.City
import com.rennevik.address_selector.db.entity.Province
import com.rennevik.address_selector.db.entity.Street

@Database(entities = [Province::class, City::class, Area::class, Street::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {

    abstract fun addressDao(): AddressDao

    companion object {
        @Volatile
        private var instance: AppDatabase? = null

        /**
         * The second null check inside synchronized stops two threads that both passed the
         * unlocked check from each building a database.
         */
        fun getDatabase(context: Context): AppDatabase = instance ?: synchronized(this) {
            instance ?: Room.databaseBuilder(context, AppDatabase::class.java, "address_selector.db")
                .addCallback(DivisionLoader(context.applicationContext))
                .build().also { instance = it }
        }
    }

    /**
     * Fills the new database from the china-division CSVs the build puts in assets/china_division
     * (lines like `110101,"东城区",1101,11`: code, name, then the parent's code).
     */
    private class DivisionLoader(private val context: Context) : Callback() {
        /**
         * Room runs this callback only when it creates the database file, so the CSVs are read
         * once per install and an existing database keeps its rows.
         */
        override fun onCreate(db: SupportSQLiteDatabase) {
            load(db, "provinces.csv", "INSERT INTO province (code, name) VALUES (?, ?)")
            load(db, "cities.csv", "INSERT INTO city (code, name, provinceCode) VALUES (?, ?, ?)")
            load(db, "areas.csv", "INSERT INTO area (code, name, cityCode) VALUES (?, ?, ?)")
            load(db, "streets.csv", "INSERT INTO street (code, name, areaCode) VALUES (?, ?, ?)")
        }

        private fun load(db: SupportSQLiteDatabase, file: String, sql: String) {
            db.compileStatement(sql).use { statement ->
                context.assets.open("china_division/$file").bufferedReader().useLines { lines ->
                    lines.drop(1).forEach { line ->
                        val parts = line.split('"')
                        statement.bindString(1, parts[0].removeSuffix(","))
                        statement.bindString(2, parts[1])
                        // A row 110101,"n",1101,11 splits on the quotes into 110101, then the
                        // name, then ,1101,11; splitting that last part on commas leaves an empty
                        // first field, so index 1 gives 1101. A province row ends at its closing
                        // quote, so parts[2] is empty and no parent code is bound.
                        if (parts[2].isNotEmpty()) statement.bindString(3, parts[2].split(',')[1])
                        statement.executeInsert()
                    }
                }
            }
        }
    }
}
