package com.dranerex;

import com.malaanonang.BaseActivity;

/**
 * This class adds nothing; all its behavior comes from BaseActivity.
 */
public class ConfessionalActivity extends BaseActivity {

}
