/*
 * Shows invite-reward records for one product and period, and lets the user claim red packets from
 * them. onCreate builds the view, reads productId and period from the extras that Launcher.start
 * puts in, shows a progress dialog and calls loadInviteInfo. A claim goes through claimRedPacket,
 * which on success refreshes the user info and reloads the list. The reload's callbacks dismiss
 * the dialog that the claim opened.
 */
package com.talsavan.daily.baitao.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.analytics.AnalyticsTracker
import com.talsavan.daily.baitao.base.BaseActivity
import com.talsavan.daily.baitao.binding.RecyclerTitleBinding
import com.talsavan.daily.baitao.dialog.ContentDialog
import com.talsavan.daily.baitao.entity.SkuInviteFriendsInfo
import com.talsavan.daily.baitao.home.adapter.InventoryAdapter
import com.talsavan.daily.baitao.http.ApiClient
import com.talsavan.daily.baitao.http.ResponseCallback
import com.talsavan.daily.baitao.login.viewmodel.LoginRepository

/**
 * 商品邀请赠金
 */
class SkuInviteFriendsActivity : BaseActivity() {

    private lateinit var binding: RecyclerTitleBinding
    private lateinit var adapter: InventoryAdapter
    private var productId = 0L
    private var period = ""

    /**
     * Reports the show event only once per activity instance, even though each claim reloads the
     * data.
     */
    private var eventLogged = false
    private fun loadInviteInfo(productId: Long, period: String) {
        ApiClient.enqueue(ApiClient.api()
            .getSnapUpRecord(productId, period), object : ResponseCallback<SkuInviteFriendsInfo> {
            override fun onSuccess(info: SkuInviteFriendsInfo?) {
                if (info != null) {
                    adapter.setData(info, period)
                    // The rules link appears only when the adapter reports more than two rows. An
                    // empty string hides it, which also makes onRightTextClick do nothing.
                    binding.titleBar.setRightText(if (adapter.itemCount > 2) getString(R.string.rule) else "")
                }
                // Dismisses the dialog opened by onCreate or by claimRedPacket, whichever started
                // this load.
                dismissDialog()
                if (!eventLogged) {
                    // The event name carries the product id and name, so id 42 with name Cap gives
                    // sku_inv_show_ok_42_Cap. A null info puts the text null in place of the name.
                    if (adapter.dataCount > 0) {
                        AnalyticsTracker.onEvent("sku_inv_show_ok_${productId}_${info?.productName}")
                    } else {
                        AnalyticsTracker.onEvent("sku_inv_show_no_${productId}_${info?.productName}")
                    }
                    eventLogged = true
                }
            }

            override fun onFailure(t: Throwable?, isNetworkError: Boolean) {
                dismissDialog()
                // On failure the same pair of events is logged with an empty name suffix, based on
                // whatever the adapter already holds.
                if (!eventLogged) {
                    if (adapter.dataCount > 0) {
                        AnalyticsTracker.onEvent("sku_inv_show_ok_${productId}_")
                    } else {
                        AnalyticsTracker.onEvent("sku_inv_show_no_${productId}_")
                    }
                    eventLogged = true
                }
            }
        })
    }

    private fun claimRedPacket(redPacketId: Long) {
        showDialog()
        AnalyticsTracker.onEvent("sku_inv_click_red_packet")
        ApiClient.enqueue(ApiClient.api()
            .snapRedPacket(redPacketId), object : ResponseCallback<String> {
            // The dialog stays open here, and loadInviteInfo closes it when the reload finishes.
            override fun onSuccess(result: String?) {
                showToast(getString(R.string.red_packet_claimed_successfully))
                LoginRepository.fetchUserInfo()
                loadInviteInfo(productId, period)
            }

            override fun onFailure(t: Throwable?, isNetworkError: Boolean) {
                showToast(getString(R.string.request_failed_please_try_again))
                dismissDialog()
            }
        })
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onRightTextClick(view: View) {
        // Empty right text means the rules link is hidden, so taps on that spot are ignored.
        if (!TextUtils.isEmpty(binding.titleBar.rightText)) {
            showRuleDialog()
        }
    }

    private fun showRuleDialog() {
        val dialog = ContentDialog(this)
        dialog.setContent(getString(R.string.sku_invite_rule_dialog))
        dialog.setTitle(getString(R.string.rules))
        dialog.show()
    }

    private fun initView() {
        adapter = InventoryAdapter(this)
        binding.titleBar.setBackClick(this::onBackClick)
        binding.titleBar.setRightText(if (adapter.itemCount > 2) getString(R.string.rule) else "")
        binding.titleBar.setRightTextClick(this::onRightTextClick)
        binding.list.adapter = adapter
        binding.list.layoutManager = LinearLayoutManager(this)
        // Each claim tap in the list is forwarded with its red packet id.
        adapter.setListener(object : InventoryAdapter.OnClaimListener {
            override fun onClaim(redPacketId: Long) {
                claimRedPacket(redPacketId)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RecyclerTitleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initView must run before loadInviteInfo, because the callbacks use the lateinit adapter
        // and binding.
        initView()
        // Starting the activity without the extras leaves productId at 0 and period empty.
        productId = intent.getLongExtra("productId", 0)
        period = intent.getStringExtra("period") ?: ""
        showDialog()
        loadInviteInfo(productId, period)
    }

    companion object Launcher {
        /**
         * Starts the screen with the extras that onCreate reads, so the keys here must match the
         * keys used there.
         */
        fun start(
            context: Context,
            productId: Long,
            period: String,
        ) {
            val intent = Intent(context, SkuInviteFriendsActivity::class.java)
                .putExtra("productId", productId)
                .putExtra("period", period)
            context.startActivity(intent)
        }
    }
}
