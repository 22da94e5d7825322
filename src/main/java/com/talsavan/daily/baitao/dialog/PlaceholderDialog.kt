package com.talsavan.daily.baitao.dialog

import com.talsavan.daily.baitao.base.BaseDialog

/**
 * Empty dialog.
 */
class PlaceholderDialog protected constructor() : BaseDialog(null)
