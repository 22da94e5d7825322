/*
 * Single-method callback through which a dialog passes itself to its caller when a wired view is
 * tapped.
 */
package com.talsavan.daily.baitao.dialog;

import com.talsavan.daily.baitao.base.BaseDialog;

public interface DialogListener {

    void onConfirm(BaseDialog dialog);
}
