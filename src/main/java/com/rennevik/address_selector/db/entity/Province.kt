/*
 * Room row for one province: a code key and a name, with no parent.
 */
package com.rennevik.address_selector.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "province")
data class Province(@PrimaryKey override val code: String, override val name: String) : Named
