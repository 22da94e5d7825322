/*
 * Reads one division level at a time as LiveData that Room refreshes when the queried table
 * changes; each child level is filtered by its parent's code.
 */
package com.rennevik.address_selector.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.rennevik.address_selector.db.entity.Area
import com.rennevik.address_selector.db.entity.City
import com.rennevik.address_selector.db.entity.Province
import com.rennevik.address_selector.db.entity.Street

@Dao
interface AddressDao {
    /**
     * Provinces have no parent column, so this returns the whole table.
     */
    @Query("SELECT * FROM province")
    fun findProvinces(): LiveData<List<Province>>

    @Query("SELECT * FROM city WHERE provinceCode = :provinceCode")
    fun findCitiesByProvinceCode(provinceCode: String): LiveData<List<City>>

    @Query("SELECT * FROM area WHERE cityCode = :cityCode")
    fun findAreasByCityCode(cityCode: String): LiveData<List<Area>>

    @Query("SELECT * FROM street WHERE areaCode = :areaCode")
    fun findStreetsByAreaCode(areaCode: String): LiveData<List<Street>>
}
