/*
 * Shows one Sku received under the "push_sku" extra as a card with its name, image and formatted
 * price. A tap anywhere on the card passes the same Sku on to MainActivity and closes the card,
 * while the close button only closes it. Without the extra, the screen finishes at once.
 */
package com.talsavan.daily.baitao.push

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.talsavan.daily.baitao.MainActivity
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.base.BaseActivity
import com.talsavan.daily.baitao.databinding.OuterSkuBinding
import com.talsavan.daily.baitao.entity.Sku
import com.talsavan.daily.baitao.helper.ViewHelper
import com.talsavan.daily.baitao.http.ImageLoader

class OuterSkuActivity : BaseActivity() {
  private lateinit var binding: OuterSkuBinding
  /**
   * A null Sku only dismisses the card, because finish runs in both cases.
   */
  private fun onSkuClick(sku: Sku?, activity: OuterSkuActivity, view: View) {
    sku?.run {
      val intent = Intent(activity, MainActivity::class.java)
      intent.putExtra("push_sku", sku)
      activity.startActivity(intent)
    }
    activity.finish()
  }

  private fun onCloseClick(activity: OuterSkuActivity, view: View) {
    activity.finish()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = OuterSkuBinding.inflate(layoutInflater)
    setContentView(binding.root)
    // No view is bound until this check passes, since the lines below read the Sku's fields.
    val sku: Sku? = intent.getParcelableExtra("push_sku")
    if (sku == null) {
      finish()
      return
    }
    val activity = this@OuterSkuActivity
    binding.closeButton.setOnClickListener(View.OnClickListener { view: View ->
      onCloseClick(
        activity, view
      )
    })
    binding.root.setOnClickListener(View.OnClickListener { view: View ->
      onSkuClick(
        sku, activity, view
      )
    })
    binding.titleText.text = sku.productName
    ImageLoader.load(
      binding.skuImage, sku.productPhotoUrl, R.drawable.sku_place_holder
    )
    binding.priceText.text = ViewHelper.formatPrice(sku.price)
  }
}
