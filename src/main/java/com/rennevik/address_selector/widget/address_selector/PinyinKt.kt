package com.rennevik.address_selector.widget.address_selector

import f.b.a.a.c

// First letter of the name's pinyin, used for sorting and the index
internal fun String.toSortKey() = c.g(this, "/").first().toString()
