package com.rennevik.address_selector.widget.address_selector

interface DivisionListener {
    /** Sort key -> first position of that key in the list. */
    fun onIndexesChanged(indexes: MutableMap<String, Int>)
}
