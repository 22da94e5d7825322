/*
 * Hosts a ViewPager2 and an indicator row inside a card to form a carousel that loops without end.
 * setViewHolder must come before setData, which pads a list of n>1 items with a copy of the last
 * item in front and the first item at the end. toRealPosition maps the n+2 pager pages back to
 * 0..n-1. When a drag starts on a padding page, the pager jumps without animation to the real page
 * showing the same item. scrollToNext drives automatic paging, and touch interception keeps parent
 * scroll views from taking swipes along the pager's axis.
 */
package com.talsavan.daily.baitao.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.card.MaterialCardView
import com.talsavan.daily.baitao.util.DisplayUtils

class Banner(context: Context, attrs: AttributeSet?) : MaterialCardView(context, attrs) {
    private var renderer: ItemHolder? = null
    /**
     * Padded page list; only its size reaches the adapter.
     */
    private val items: MutableList<Any> = mutableListOf()
    private var itemCount = 0
    /**
     * Number of pager pages: n+2 when looping, 1 for a single item.
     */
    private var loopCount = 0
    /**
     * Pager index last reported by onPageSelected, or the start page set in setData.
     */
    private var currentPosition = 0
    private var touchStartX = 0f
    private var touchStartY = 0f
    private val pager: ViewPager2 = ViewPager2(context, attrs)
    private val indicator: BannerIndicatorView = BannerIndicatorView(context, attrs)

    /**
     * For n=3 the pages are [C,A,B,C,A] and loopCount is 5: page 0 maps to 2, page 4 maps to 0,
     * and pages 1..3 map to 0..2.
     */
    private fun toRealPosition(position: Int) = when {
        isSinglePage() -> position
        else -> when (position) {
            0 -> itemCount - 1
            loopCount - 1 -> 0
            else -> position - 1
        }
    }

    private fun isSinglePage() = this.itemCount == 1

    init {
        // Line mode, with white for the selected mark and translucent white for the rest.
        indicator.setMode(1)
        indicator.setColors(Color.WHITE, Color.parseColor("#99FFFFFF"))
        //添加ViewPager2
        addView(pager, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        //添加指示器
        val tvParams = LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(context, 10.0f))
        tvParams.gravity = Gravity.BOTTOM
        tvParams.bottomMargin = DisplayUtils.dipToPx(5f)
        addView(indicator, tvParams)
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // Runs only when a drag starts. For n=3, a drag from page 0 first jumps to page 3
                // and a drag from page 4 first jumps to page 1. Both pages show the same item, so
                // the jump is invisible and the swipe always has a neighbour.
                if (ViewPager2.SCROLL_STATE_DRAGGING == state) {
                    if (!isSinglePage()) {
                        if (currentPosition == 0) {
                            //从第一个滑向倒数第二个
                            pager.setCurrentItem(loopCount - 2, false)
                        } else if (currentPosition == loopCount - 1) {
                            //从最后一个滑向第二个
                            pager.setCurrentItem(1, false)
                        }
                    }
                }
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Also fires for the silent jumps, which keeps currentPosition and the indicator
                // in step.
                currentPosition = position
                indicator.setPosition(toRealPosition(position))
            }
        })
    }


    /**
     * Down claims the gesture from the parent. Move keeps the claim only while motion is mostly
     * along the pager's orientation, otherwise the parent may scroll. Up and cancel release it.
     * The super result is returned, so Banner itself never consumes the event.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                touchStartX = ev.x
                touchStartY = ev.y
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                val endX = ev.x - touchStartX
                val endY = ev.y - touchStartY
                if (pager.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                    val result = (Math.abs(endX) > Math.abs(endY))
                    parent.requestDisallowInterceptTouchEvent(result)
                } else {
                    val result = (Math.abs(endY) > Math.abs(endX))
                    parent.requestDisallowInterceptTouchEvent(result)
                }
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> parent.requestDisallowInterceptTouchEvent(
                false
            )
        }

        return super.onInterceptTouchEvent(ev)
    }

    fun setData(list: List<Any>) {
        if (renderer == null) return
        // An empty list is ignored and the previous pages stay.
        if (list.isEmpty()) return
        items.clear()
        itemCount = list.size
        if (itemCount == 1) {
            items.addAll(list)
            currentPosition = 0
        } else {
            items.add(list[itemCount - 1])
            items.addAll(list)
            items.add(list[0])
            currentPosition = 1
        }
        loopCount = items.size
        // A fresh adapter on every call rebinds all pages. For n=3 this gives 5 pages, starting on
        // page 1, the first real item.
        pager.adapter = BannerAdapter()
        pager.setCurrentItem(currentPosition, false)
        indicator.size = itemCount


    }

    /**
     * Blocks only swipes; scrollToNext still pages because setCurrentItem is programmatic.
     */
    fun setUserInputEnabled(enabled: Boolean) {
        pager.isUserInputEnabled = enabled
    }

    /**
     * Must be called before setData, which does nothing while no renderer is set.
     */
    fun setViewHolder(holder: ItemHolder) {
        renderer = holder
    }

    fun scrollToNext() {
        // Does nothing for zero or one item, and while a drag or settle is in progress. From the
        // trailing copy it jumps to page 1 without animating, then animates on to page 2.
        if (itemCount <= 1) return
        if (pager.scrollState == ViewPager2.SCROLL_STATE_IDLE) {
            if (currentPosition == loopCount - 1) {
                pager.setCurrentItem(1, false)
                pager.setCurrentItem(2)
            } else {
                // From page n, the last real item, this moves to the trailing copy; the next call
                // takes the reset branch above.
                pager.setCurrentItem(currentPosition + 1)
            }
        }
    }


    inner class BannerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Gives an empty frame when no renderer is set.
            val view: View = if (renderer == null) {
                FrameLayout(this@Banner.context)
            } else {
                renderer!!.createView(this@Banner.context, parent)
            }
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The renderer gets only the real index, not an item, so it must hold its own data in
            // the same order.
            renderer?.bindView(holder.itemView, toRealPosition(position))
        }

        override fun getItemCount(): Int {
            return items.size
        }
    }

    /**
     * createView builds one page view per holder, and bindView fills it for a real index in
     * 0..n-1.
     */
    interface ItemHolder {
        fun createView(ctx: Context, parent: ViewGroup): View

        fun bindView(view: View, realPosition: Int)
    }
}
