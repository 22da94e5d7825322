/*
 * Handles the answer to the reward claim sent after a rewarded ad. Both outcomes first dismiss the
 * ad dialog. Success shows the formatted amount in a red envelope dialog and refreshes user info,
 * while failure finishes the activity.
 */
package com.talsavan.daily.baitao.ordermanage

import com.talsavan.daily.baitao.base.BaseDialog
import com.talsavan.daily.baitao.dialog.RedEnvelopeDialog
import com.talsavan.daily.baitao.entity.RewardInfo
import com.talsavan.daily.baitao.http.ResponseCallback
import com.talsavan.daily.baitao.login.viewmodel.LoginRepository
import com.talsavan.daily.baitao.util.CommonUtils

internal class EditOrderShareCallback(
    private val dialog: BaseDialog,
    private val activity: EditOrderShareActivity
) : ResponseCallback<RewardInfo> {

    override fun onSuccess(data: RewardInfo?) {
        dialog.dismiss()
        val dialog = RedEnvelopeDialog(activity)
        dialog.setMessage(data?.let { CommonUtils.formatPrice(it.amount) })
        // Confirming closes the envelope and finishes the activity, which ends the share flow.
        dialog.setOnConfirmListener {
            it.dismiss()
            activity.finish()
        }
        dialog.show()
        LoginRepository.fetchUserInfo()
    }

    override fun onFailure(throwable: Throwable?, networkFailure: Boolean) {
        dialog.dismiss()
        activity.finish()
    }
}
