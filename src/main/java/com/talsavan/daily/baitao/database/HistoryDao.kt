/*
 * Room access for CachedContent: inserts replace rows with a clashing key, delete removes every
 * row whose content matches exactly, and getAllHistory returns rows with the highest recordId
 * first.
 */
package com.talsavan.daily.baitao.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.talsavan.daily.baitao.entity.CachedContent

@Dao
interface HistoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg content: CachedContent)

    @Query("DELETE FROM CachedContent WHERE content = :content")
    fun delete(content: String)

    @Query("DELETE FROM CachedContent")
    fun deleteAll()

    @Query("SELECT * FROM CachedContent ORDER BY recordId desc")
    fun getAllHistory(): List<CachedContent>
}
