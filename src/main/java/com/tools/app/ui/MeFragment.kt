/*
 * Shows the account screen: a user header and VIP card kept in sync with UserManager's user flow,
 * plus actions for VIP purchase, about, contact and account removal. onViewCreated wires every
 * click listener and starts collecting the flow. Each emission rewrites the badge, button text,
 * description, name and avatar, and null stands for no user. Contact picks a customer service
 * dialog or an email dialog depending on whether a service URL is set. Unregister asks for
 * confirmation before wiping local account state.
 */
package com.tools.app.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.talsavan.daily.baitao.R
import com.tools.app.base.BaseFragment
import com.tools.app.base.SessionManager
import com.tools.app.common.AdHelper
import com.tools.app.common.CacheHelper
import com.tools.app.common.copyToClipboard
import com.tools.app.common.inflate
import com.tools.app.common.loadImage
import com.tools.app.common.roundCorners
import com.tools.app.db.AppDatabase
import com.tools.app.mvi.UserManager
import com.tools.app.ui.dialog.CustomerServiceDialog
import com.tools.pay.CustomerService
import com.tools.pay.PaySdk
import databinding.MeBinding
import dialog.MessageDialogBuilder
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MeFragment : BaseFragment() {
    private val binding: MeBinding by inflate()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root comes from the inflate delegate, so the inflater and container parameters are
        // not used.
        return binding.root
    }

    private fun onPayClick(v: View) {
        // Tapping the avatar opens the VIP center only for VIP users; for everyone else the tap
        // does nothing.
        PaySdk.takeIf { it.isVip() }?.openVipCenter(hostActivity)
    }

    private fun onContactClick(v: View) {
        // A non-empty service URL selects the customer service dialog. An empty one falls back to
        // a dialog showing the email string with a copy button.
        if (CustomerService.serviceUrl().isNotEmpty()) {
            CustomerServiceDialog(hostActivity).show()
        } else {
            val title = getString(R.string.contact_us)
            val msg = getString(R.string.email)
            val ok = getString(R.string.copy)
            MessageDialogBuilder(hostActivity)
                .setTitle(title)
                .setMessage(msg).setPositiveButton(ok, ::onCopyEmailClick).show()
        }
    }

    private fun confirmUnregister(v: View) {
        // Runs only from the confirmation dialog's positive button. It clears the session, payment
        // login, user state, every database table and the cache, in that order.
        SessionManager.clear()
        PaySdk.logout()
        UserManager.clear()
        AppDatabase.getInstance().clearAllTables()
        CacheHelper.clear()
    }

    private fun onUnregisterClick(v: View) {
        val tip = getString(R.string.unregister_tip)
        val ok = getString(R.string.ok)
        MessageDialogBuilder(hostActivity).setMessage(tip)
            .setPositiveButton(ok, ::confirmUnregister).show()
    }

    override fun onResume() {
        super.onResume()
        // This runs on each resume. MainActivity holds hidden tabs at STARTED, so the banner is
        // shown whenever this tab becomes visible again.
        AdHelper.showBanner(binding.adView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            avatar.setOnClickListener(::onPayClick)
            vipCard.setOnClickListener(::onVipClick)
            about.setOnClickListener(::onAboutClick)
            contactUs.setOnClickListener(::onContactClick)
            adView.roundCorners(10f)
            unregister.setOnClickListener(::onUnregisterClick)
            lifecycleScope.launch {
                // collectLatest abandons the handling of an older user value as soon as a newer
                // one arrives.
                UserManager.userFlow().collectLatest {
                    // A null user and a non-VIP user both take the non-VIP branch.
                    if (it != null && it.isVip) {
                        vipBadge.isVisible = true
                        vipButton.text = getString(R.string.renewal_vip_now)
                        vipDesc.text = getString(R.string.vip_expire, it.vipExpireTime)
                    } else {
                        vipBadge.isVisible = false
                        vipButton.text = getString(R.string.pay_vip_now)
                        vipDesc.text = getString(R.string.not_vip)
                    }

                    if (it != null) {
                        // The account is shown when it is non-empty, otherwise the userId; for
                        // example, account "" with userId "123" gives "ID：123".
                        userName.text = "ID：${it.account.ifEmpty { it.userId }}"
                        avatar.loadImage(it.avatarUrl, R.drawable.avatar)
                    } else {
                        userName.text = getString(com.qq.e.R.string.app_name)
                        avatar.setImageResource(R.drawable.avatar)
                    }
                }
            }
        }
    }

    private fun onVipClick(v: View) {
        VipActivity.start(hostActivity)
    }

    private fun onAboutClick(v: View) {
        activity?.startActivity(Intent(activity, AboutActivity::class.java))
    }

    private fun onCopyEmailClick(v: View) {
        // Copies the same email string that the contact dialog displayed.
        copyToClipboard(getString(R.string.email))
    }
}
