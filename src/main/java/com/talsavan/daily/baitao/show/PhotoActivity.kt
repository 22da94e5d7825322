/*
 * Full-screen image viewer. start passes an array of URLs and a start index in the intent.
 * initView then builds one PhotoView per non-null URL, starts loading every image at once and
 * pages through them with a ViewPager. Tapping the background goes back.
 */
package com.talsavan.daily.baitao.show

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import com.github.chrisbanes.photoview.PhotoView
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.binding.PhotoPagerBinding
import com.talsavan.daily.baitao.http.ImageLoader

/**
 * 查看大图页面
 */
class PhotoActivity : AppCompatActivity() {

    private lateinit var mBinding: PhotoPagerBinding
    private var urls = mutableListOf<String>()
    private var photoViews = mutableListOf<PhotoView>()
    private var position: Int = 0

    companion object {
        
        /**
         * 启动查看大图页面
         */
        fun start(context: Context?, urls: Array<String>, position: Int) {
            // A null context starts nothing. When the caller is an Activity, its opening
            // transition is turned off.
            context?.let {
                it.startActivity(
                    Intent(it, PhotoActivity::class.java)
                        .putExtra("urls", urls)
                        .putExtra("position", position)
                )
            }
            if (context is Activity) {
                context.overridePendingTransition(0, 0)
            }
        }
    }

    /**
     * 初始化视图
     */
    private fun initView() {
        window.statusBarColor = ContextCompat.getColor(this, R.color.black)
        val urls = intent.getStringArrayExtra("urls") ?: emptyArray()
        // Index of the page shown first, 0 by default. It is applied without a scroll animation
        // once the adapter is set.
        position = intent.getIntExtra("position", 0)

        // Both lists are rebuilt from the intent. Null URLs are dropped below, so the start index
        // counts among the remaining URLs only.
        this.urls.clear()
        photoViews.clear()

        // 添加URL
        urls.forEach { url ->
             if (url != null) this.urls.add(url)
        }

        // 创建PhotoView列表
        this.urls.forEach { url ->
            val photoView = PhotoView(this)
            // Every image load starts here rather than when its page appears, so the pager only
            // reuses these views.
            ImageLoader.loadImage(photoView, url)
            this.photoViews.add(photoView)
        }

        // 设置适配器
        mBinding.photoPager.adapter = object : PagerAdapter() {
            // The view is only detached from the pager. It stays in photoViews and is added again
            // by instantiateItem when the page returns.
            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(photoViews[position])
            }

            override fun getCount(): Int {
                return this@PhotoActivity.urls.size
            }

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                container.addView(this@PhotoActivity.photoViews[position])
                return this@PhotoActivity.photoViews[position]
            }

            // instantiateItem returns the PhotoView itself as the page key, so an identity check
            // is enough to match them.
            override fun isViewFromObject(view: View, obj: Any): Boolean {
                return view === obj
            }
        }

        // 显示起始位置
        mBinding.photoPager.setCurrentItem(position, false)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = PhotoPagerBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        initView()

        // The background sits behind the pager, so only taps outside the photo close the viewer.
        mBinding.backgroundView.setOnClickListener { onBackPressed() }

    }

}
