package com.rennevik.address_selector.db.entity

/** A division level row: every level has a code and a name. */
interface Named {
    val code: String
    val name: String
}
