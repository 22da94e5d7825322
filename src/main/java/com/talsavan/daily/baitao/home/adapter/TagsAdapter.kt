/*
 * Shows one full-width row of six text labels filled from a list of tag strings, plus a seventh
 * label that opens a web page. setTags replaces the list and rebinds the row, and any label
 * without a tag shows a placeholder string. A tap on one of the six labels calls onClicked only
 * while that label still shows one of the two placeholder strings. findActionView returns the
 * first label that does.
 */
package com.talsavan.daily.baitao.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.analytics.AnalyticsTracker
import com.talsavan.daily.baitao.base.AppStrings
import com.talsavan.daily.baitao.binding.TextItemBinding
import com.talsavan.daily.baitao.me.WebViewActivity

class TagsAdapter(
    private val context: Context,
    private val onClicked: () -> Unit,
) : RecyclerView.Adapter<TagsAdapter.TagsViewHolder>() {

    private val items = mutableListOf<String>()

    inner class TagsViewHolder(binding: TextItemBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        // These first six labels are the ones that can show tags, and their count caps how many
        // tags appear. This initializer runs before init, and each label gets this holder as its
        // click listener.
        val textViews = listOf(
            binding.titleText,
            binding.detailText1,
            binding.detailText2,
            binding.detailText3,
            binding.detailText4,
            binding.detailText5
        ).onEach {
            it.setOnClickListener(this)
        }

        init {
            // detailText6 is not in textViews, so it never shows a tag, and its tap goes to
            // onTitleClick instead of onClick.
            binding.detailText6.setOnClickListener {
                onTitleClick(it)
            }
        }

        private fun onTitleClick(v: View) {
            AnalyticsTracker.onEvent("p_prod_code_title_click")
            WebViewActivity.launch(
                context,
                context.getString(R.string.fx),
                AppStrings.confirmText,
            )
        }

        fun findActionView(): View? =
            textViews.find {
                it.text == context.getString(R.string.gbyhq) ||
                    it.text == context.getString(R.string.gbllqds)
            }

        override fun onClick(v: View) {
            when (v) {
                is TextView -> {
                    // A label that shows a tag does nothing when tapped.
                    v.takeIf {
                        it.text == context.getString(R.string.gbyhq) ||
                            it.text == context.getString(R.string.gbllqds)
                    }?.let { onClicked() }
                }
            }
        }
    }

    fun setTags(tags: List<String>) {
        this.items.run {
            clear()
            addAll(tags)
        }
        notifyItemChanged(0)
    }

    override fun onBindViewHolder(holder: TagsViewHolder, position: Int) {
        // With more than six tags, only the first six are shown on the labels.
        val shown = items.take(holder.textViews.size)
        // Every label is first reset to a placeholder: gbllqds when there are no tags, gbyhq
        // otherwise. The tags then overwrite the leading labels. Example: two tags fill labels 1
        // and 2, and labels 3 to 6 keep gbyhq.
        holder.textViews.forEach {
            if (items.isEmpty()) {
                it.setText(R.string.gbllqds)
            } else {
                it.setText(R.string.gbyhq)
            }
        }
        shown.forEachIndexed { i, s ->
            holder.textViews[i].run {
                text = s
                // The pink colour is set only on labels that receive a tag.
                setTextColor(ContextCompat.getColor(this@TagsAdapter.context, R.color.textPink))
            }
        }
    }

    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagsViewHolder {
        val binding = TextItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return TagsViewHolder(binding)
    }

    override fun onViewAttachedToWindow(holder: TagsViewHolder) {
        super.onViewAttachedToWindow(holder)
        val layoutParams = holder.itemView.layoutParams
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            layoutParams.isFullSpan = true
        }
    }
}
