/*
 * Room table row holding one note's nullable text, also mapped by Gson; the default id of 0 lets
 * Room generate the key on insert.
 */
package com.talsavan.daily.baitao.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity()
class NoteEntity {
    @SerializedName("id")
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0

    @SerializedName("content")
    @ColumnInfo(name = "content")
    var content: String? = null
}
