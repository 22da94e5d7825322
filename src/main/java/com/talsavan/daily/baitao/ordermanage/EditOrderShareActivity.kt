/*
 * Lets the user write a share text for one order, pick up to three images and submit both. A valid
 * submit asks OrderViewModel to upload the images, and the uploaded list comes back through the
 * images observer, which sends the review with the order id and text. The saveResult observer
 * closes the progress dialog, posts a refresh event and, on success, opens an animated dialog
 * whose click plays a full-screen ad. A rewarded ad sends a claim request whose answer
 * EditOrderShareCallback handles. The pick, remove and redraw steps all read and write imagePaths.
 */
package com.talsavan.daily.baitao.ordermanage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.`milavia`.app.mediapicker.MediaPicker
import com.`milavia`.app.mediapicker.mime.MimeTypes
import com.`milavia`.app.mediapicker.model.MediaItem
import com.`milavia`.app.mediapicker.callback.PickerCallback
import com.talsavan.daily.baitao.App
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.analytics.AnalyticsTracker
import com.talsavan.daily.baitao.base.BaseActivity
import com.talsavan.daily.baitao.base.BaseDialog
import com.talsavan.daily.baitao.base.GlideImageLoader
import com.talsavan.daily.baitao.base.ToastUtils
import com.talsavan.daily.baitao.binding.ImageSearchBinding
import com.talsavan.daily.baitao.dialog.AnimatedDialog
import com.talsavan.daily.baitao.flowbus.postEvent
import com.talsavan.daily.baitao.helper.AdHelper
import com.talsavan.daily.baitao.helper.AdReportListener
import com.talsavan.daily.baitao.http.ApiClient
import com.talsavan.daily.baitao.http.ImageLoader
import com.talsavan.daily.baitao.ordermanage.viewmodel.OrderViewModel

class EditOrderShareActivity : BaseActivity() {

    private val viewModel: OrderViewModel by viewModels()

    /**
     * Picked image paths in slot order: indexes 0, 1 and 2 map to micImage, filterImage and
     * moreImage, and updateImageViews redraws from this list after every change.
     */
    private val imagePaths = mutableListOf<String>()

    private lateinit var binding: ImageSearchBinding


    /**
     * Read from the "id" extra in onCreate, with 0 when the extra is absent, and passed to
     * submitReview.
     */
    private var orderId: Long = 0

    private var orderName =""

    private var imageUrl =""

    companion object {
        /**
         * Puts the order id, name and image URL under the keys "id", "name" and "img", which
         * onCreate reads back.
         */
        fun start(context: Context, id: Long, name: String,img:String) {
            val intent = Intent(context, EditOrderShareActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("name", name)
            intent.putExtra("img", img)
            context.startActivity(intent)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsTracker.onEvent("me_order_edit_act_show")
        binding = ImageSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarColor2(ContextCompat.getColor(this, R.color.white))

        orderId = intent.getLongExtra("id", 0)
        orderName = intent.getStringExtra("name").toString()
        imageUrl = intent.getStringExtra("img").toString()

        binding.titleText.text = orderName
        ImageLoader.loadImage(binding.avatarImage,imageUrl)
        // Fires after uploadImages finishes, so the review is submitted only once the images are
        // uploaded.
        viewModel.images.observe(this) { labels ->
            submitOrderShare(labels)
        }
        // dismissDialog closes the progress dialog opened on submit, and the refresh event is
        // posted whether or not saving succeeded.
        viewModel.saveResult.observe(this) { success ->
            dismissDialog()
            postEvent("event_refresh_share_order_tab")
            if (success) {
                showToastRes(R.string.share_success)
                showPulseDialog()
            } else {
                showToastRes(R.string.publish_failed)
            }

        }
        // The checks run in order and stop at the first failure: empty text, no images, fewer than
        // 5 characters, more than 200. For example, a 4-character text with one image shows the
        // minimum-length hint, while 5 to 200 characters pass. The click event is logged in every
        // case.
        binding.actionText.setOnClickListener {
            if (binding.searchEdit.text.toString() == "") {
                showToastRes(R.string.please_input_share_img)
            } else if (imagePaths.isEmpty()) {
                showToastRes(R.string.select_image)
            } else if (binding.searchEdit.text.toString().length < 5) {
                showToastRes(R.string.please_input_text_length_more)
            } else if (binding.searchEdit.text.toString().length>200) {
                showToastRes(R.string.please_input_text_length)
            } else {
                showDialog()
                viewModel.uploadImages(imagePaths)
            }
            AnalyticsTracker.onEvent("me_order_share_edit_click")
        }

        // Each slot opens the picker with its own index, which onResult uses to choose between
        // replacing and appending.
        binding.micImage.setOnClickListener {
            pickImage(0)
        }
        binding.filterImage.setOnClickListener {
            pickImage(1)
        }
        binding.moreImage.setOnClickListener {
            pickImage(2)
        }

        // These three views remove slots 0, 1 and 2, and later paths shift down one slot before
        // the redraw.
        binding.backImage.setOnClickListener {
            imagePaths.removeAt(0)
            updateImageViews()
        }
        binding.searchIconImage.setOnClickListener {
            imagePaths.removeAt(1)
            updateImageViews()
        }
        binding.clearImage.setOnClickListener {
            imagePaths.removeAt(2)
            updateImageViews()
        }

    }

    private fun updateImageViews() {
        // The slot after the last filled one shows the select_image placeholder for adding another
        // image. Slots past it stay INVISIBLE to keep their layout space, and remove buttons for
        // empty slots are GONE. With two paths, for example, slots 0 and 1 show images, slot 2
        // shows the placeholder, and only the third remove button is hidden.
        when (imagePaths.size) {
            0 -> {
                binding.micImage.setImageResource(R.drawable.select_image)
                binding.filterImage.visibility = View.INVISIBLE
                binding.moreImage.visibility = View.INVISIBLE
                binding.backImage.visibility = View.GONE
                binding.searchIconImage.visibility = View.GONE
                binding.clearImage.visibility = View.GONE
            }
            1 -> {
                Glide.with(this).load(imagePaths[0]).into(binding.micImage)
                binding.filterImage.setImageResource(R.drawable.select_image)
                binding.filterImage.visibility = View.VISIBLE
                binding.moreImage.visibility = View.INVISIBLE
                binding.backImage.visibility = View.VISIBLE
                binding.searchIconImage.visibility = View.GONE
                binding.clearImage.visibility = View.GONE
            }
            2 -> {
                Glide.with(this).load(imagePaths[0]).into(binding.micImage)
                Glide.with(this).load(imagePaths[1]).into(binding.filterImage)
                binding.moreImage.setImageResource(R.drawable.select_image)
                binding.filterImage.visibility = View.VISIBLE
                binding.moreImage.visibility = View.VISIBLE
                binding.backImage.visibility = View.VISIBLE
                binding.searchIconImage.visibility = View.VISIBLE
                binding.clearImage.visibility = View.GONE
            }
            3 -> {
                Glide.with(this).load(imagePaths[0]).into(binding.micImage)
                Glide.with(this).load(imagePaths[1]).into(binding.filterImage)
                Glide.with(this).load(imagePaths[2]).into(binding.moreImage)
                binding.filterImage.visibility = View.VISIBLE
                binding.moreImage.visibility = View.VISIBLE
                binding.backImage.visibility = View.VISIBLE
                binding.searchIconImage.visibility = View.VISIBLE
                binding.clearImage.visibility = View.VISIBLE
            }
        }
    }


    /**
     * The pulse click hands over the dialog itself, so loadRewardAd can dismiss it when the ad
     * closes or the claim finishes.
     */
    private fun showPulseDialog(){
        val dialog = AnimatedDialog(this)
        dialog.setOnPulseClick {
            loadRewardAd(it)
        }
        dialog.show()
    }

    private fun loadRewardAd(dialog: BaseDialog) {
        AdHelper.showFullScreenAd(
            this,
            "YOUR_AD_SLOT_ID", true, object : AdReportListener() {
                override fun onAdLoaded(sid: String, sspType: String, pid: String) {
                    super.onAdLoaded(sid, sspType, pid)
                }

                // Only a rewarded view sends the claim request, and its result goes to
                // EditOrderShareCallback.
                override fun onAdRewarded(sid: String) {
                    super.onAdRewarded(sid)
                    ApiClient.send(
                        ApiClient.service().claimLuck("T0011", storedValue),
                        EditOrderShareCallback(dialog,this@EditOrderShareActivity)
                    )
                }

                // Closing the ad dismisses the pulse dialog whether or not a reward was earned.
                override fun onAdClosed(sid: String) {
                    super.onAdClosed(sid)
                    dialog.dismiss()
                }
            })
        ToastUtils.showToastRes(R.string.loading)
    }



    private fun submitOrderShare(images: List<String>?) {
        showDialog()
        // A null upload result is submitted as an empty image list.
        viewModel.submitReview(orderId, binding.searchEdit.text.toString(), images ?: mutableListOf())
    }



    private fun pickImage(index: Int) {
        val picker = MediaPicker.with(this)
            .setMimeTypes(MimeTypes.all())
        picker.setTitleRes(R.style.MediaPickerTheme)
        picker.setImageLoader(GlideImageLoader.getInstance())
        picker.setFlags(true, true)
        picker.setMaxCount(3)
        // 2 while nothing is picked yet, 1 when replacing or adding a single image
        picker.setSelectMode(if (imagePaths.isEmpty()) 2 else 1)
        picker.setEnableCrop(false)
        picker.setShowCamera(true)
        picker.setCallback(object : PickerCallback<MediaItem> {
                override fun onCancel() {}

                override fun onResult(result: MutableList<MediaItem>?) {
                    Log.i("", result.toString())
                    if (result.isNullOrEmpty()) return
                    // On an empty list every picked item is added in the order returned. Otherwise
                    // only the first item is used: it replaces the tapped slot if that slot holds
                    // a path, or is appended when the tap was on the placeholder. For example,
                    // with two paths, tapping moreImage (index 2) appends a third.
                    if (imagePaths.isEmpty()) {
                        imagePaths.addAll(result.map { getMediaPath(it) })
                    } else if (index < imagePaths.size) {
                        imagePaths[index] = getMediaPath(result[0])
                    } else {
                        imagePaths.add(getMediaPath(result[0]))
                    }
                    updateImageViews()
                }
            })
        // Marks the main activity hidden while the picker is open, and onResume sets it back to
        // visible when this screen returns.
        App.getInstance().setMainActivityVisible(false)
    }

    override fun onResume() {
        super.onResume()
        App.getInstance().setMainActivityVisible(true)
    }

    /**
     * Prefers the processed path and falls back to the raw path, so a null item or a missing path
     * gives an empty string.
     */
    private fun getMediaPath(mediaItem: MediaItem?): String {
        val path = mediaItem?.getProcessedPath()
        return if (!path.isNullOrEmpty()) {
            path
        } else {
            mediaItem?.getPath() ?: ""
        }
    }


}
