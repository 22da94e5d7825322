/*
 * An empty activity whose behavior all comes from BaseActivity.
 */
package com.dranerex;

import com.talsavan.daily.baitao.base.BaseActivity;

public class ConfessionalActivity extends BaseActivity {

}
