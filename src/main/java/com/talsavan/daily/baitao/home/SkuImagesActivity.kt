/*
 * Shows a vertical list of images whose addresses arrive in the "images" string-list extra.
 * onCreate attaches an ImageAdapter to the RecyclerView. A coroutine then wraps each address in an
 * ImageTextData of type 1 and hands the finished list to the adapter on the main thread. The
 * adapter renders each row as text or as an image, depending on the item type.
 */
package com.talsavan.daily.baitao.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.base.BaseActivity
import com.talsavan.daily.baitao.binding.ImageTextItemBinding2
import com.talsavan.daily.baitao.binding.TitleListBinding
import com.talsavan.daily.baitao.entity.ImageTextData
import com.talsavan.daily.baitao.http.ImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SkuImagesActivity : BaseActivity() {

    private lateinit var binding: TitleListBinding
    private var adapter: ImageAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TitleListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.list.layoutManager = LinearLayoutManager(this)
        adapter = ImageAdapter()
        binding.list.adapter = adapter

        lifecycleScope.launch {
            // A missing extra gives an empty list, so the screen just stays blank.
            val images = intent.getStringArrayListExtra("images") ?: arrayListOf()
            val items = arrayListOf<ImageTextData>()
            // The list is local and reaches the adapter only afterwards, so no view is touched off
            // the main thread.
            withContext(Dispatchers.IO) {
                for (i in images) {
                    items.add(ImageTextData(type = 1, data = i))
                }
            }
            // Adapter updates notify the RecyclerView, so they must run on the main thread.
            withContext(Dispatchers.Main) {
                adapter?.setItems(items)
            }
        }


    }

    class ImageViewHolder(val binding: ImageTextItemBinding2) :
        RecyclerView.ViewHolder(binding.root) {

    }

    class ImageAdapter : RecyclerView.Adapter<ImageViewHolder>() {

        private val items = arrayListOf<ImageTextData>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
            val itemBinding =
                ImageTextItemBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
            return ImageViewHolder(itemBinding)
        }

        override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
            val item = items[position]
            val binding = holder.binding
            // Type 0 rows show only the text view, and any other type, including the 1 this screen
            // uses, shows only the image. Both branches set both visibilities because a recycled
            // holder keeps the previous row's state.
            if (item.type == 0) {
                binding.text.visibility = View.VISIBLE
                binding.image.visibility = View.GONE
                binding.text.text = item.data
            } else {
                binding.text.visibility = View.GONE
                binding.image.visibility = View.VISIBLE
                ImageLoader.loadImage(
                    binding.image,
                    item.data,
                    R.drawable.background_radius_16_storm_gray
                )
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }

        /**
         * Replaces the whole content and redraws every row, since no finer change notification is
         * given.
         */
        fun setItems(values: List<ImageTextData>) {
            items.clear()
            items.addAll(values)
            notifyDataSetChanged()
        }
    }
}
