/*
 * Helpers that reach from a view or context to its activity and theme colors, and that back a
 * ViewPager2 with a fragment list the caller owns.
 */
package com.rennevik.address_selector.util

import android.content.Context
import android.content.ContextWrapper
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.rennevik.address_selector.R

/** The activity this context wraps, or null. */
fun Context.getActivity(): FragmentActivity? = when (this) {
    is FragmentActivity -> this
    is ContextWrapper -> baseContext.getActivity()
    else -> null
}

fun View.getThemePrimaryColor() = themeColor(R.attr.colorPrimary)

fun View.getThemeAccentColor() = themeColor(R.attr.colorAccent)

private fun View.themeColor(attr: Int): Int {
    val value = TypedValue()
    // With resolveRefs true, a reference is followed to its final value, so data holds that value
    // rather than a resource reference.
    context.theme.resolveAttribute(attr, value, true)
    return value.data
}

/** Shows [pages] in the pager; the list may change while shown, the pager's item count follows it. */
fun setupFragments(viewPager: ViewPager2, activity: FragmentActivity, pages: List<Fragment>, userInputEnabled: Boolean) {
    viewPager.isUserInputEnabled = userInputEnabled
    viewPager.adapter = object : FragmentStateAdapter(activity) {
        // Reads the list's size on each call instead of copying it, so the caller keeps ownership
        // of the list.
        override fun getItemCount() = pages.size

        // Returns the instance stored in the list, not a new fragment.
        override fun createFragment(position: Int) = pages[position]
    }
}
