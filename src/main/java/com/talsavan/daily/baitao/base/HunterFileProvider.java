/*
 * Subclasses FileProvider without changes, so it can be declared in the manifest as its own
 * provider.
 */
package com.talsavan.daily.baitao.base;

import androidx.core.content.FileProvider;

public class HunterFileProvider extends FileProvider {
}
