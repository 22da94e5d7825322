/*
 * Same operations as HistoryDao for NoteEntity: inserts replace on key conflict, delete drops
 * every row with matching content, and getAllHomeHistory lists rows by descending id.
 */
package com.talsavan.daily.baitao.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.talsavan.daily.baitao.entity.NoteEntity

@Dao
interface HomeHistoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg content: NoteEntity)

    @Query("DELETE FROM NoteEntity WHERE content = :content")
    fun delete(content: String)

    @Query("DELETE FROM NoteEntity")
    fun deleteAll()

    @Query("SELECT * FROM NoteEntity ORDER BY id desc")
    fun getAllHomeHistory(): List<NoteEntity>
}
