/*
 * Callback that receives the selector that finished, together with the chosen province, city, area
 * and street rows.
 */
package com.rennevik.address_selector.widget.address_selector

import com.rennevik.address_selector.db.entity.Area
import com.rennevik.address_selector.db.entity.City
import com.rennevik.address_selector.db.entity.Province
import com.rennevik.address_selector.db.entity.Street

interface OnSelectCompletedListener {
    fun onSelectCompleted(selector: AddressSelector, province: Province, city: City, area: Area, street: Street)
}
