/*
 * Room row for one area, keyed by code and indexed on cityCode, the column findAreasByCityCode
 * filters on.
 */
package com.rennevik.address_selector.db.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "area", indices = [Index("cityCode")])
data class Area(
    @PrimaryKey override val code: String,
    override val name: String,
    val cityCode: String
) : Named
