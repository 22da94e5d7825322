/*
 * Room row for one city, keyed by code and indexed on provinceCode for the per-province city
 * query.
 */
package com.rennevik.address_selector.db.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "city", indices = [Index("provinceCode")])
data class City(
    @PrimaryKey override val code: String,
    override val name: String,
    val provinceCode: String
) : Named
