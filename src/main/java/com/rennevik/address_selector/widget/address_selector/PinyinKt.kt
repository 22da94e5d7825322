package com.rennevik.address_selector.widget.address_selector

import com.github.promeg.pinyinhelper.Pinyin

// First letter of the name's pinyin, used for sorting and the index
internal fun String.toSortKey() = Pinyin.toPinyin(this, "/").first().toString()
