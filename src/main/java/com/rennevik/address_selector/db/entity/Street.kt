/*
 * Room row for one street, keyed by code and indexed on areaCode for the per-area street query.
 */
package com.rennevik.address_selector.db.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "street", indices = [Index("areaCode")])
data class Street(
    @PrimaryKey override val code: String,
    override val name: String,
    val areaCode: String
) : Named
