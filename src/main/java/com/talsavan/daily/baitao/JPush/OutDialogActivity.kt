/*
 * Hosts a dialog on a plain screen for a push that arrived while the app was in the background,
 * reading the PushInfo that OutDialogReceiver put under "push_info". The type field picks the
 * dialog: lottery results are fetched through LoginRepository and shown once they arrive, while
 * award and invite pushes open their dialogs at once. Each dialog's buttons start the matching
 * payment, order or invite screen, and dismissing a dialog finishes this activity.
 */
package com.talsavan.daily.baitao.JPush

import android.content.DialogInterface
import android.os.Bundle
import android.util.Pair
import com.talsavan.daily.baitao.base.LaunchLogActivity
import com.talsavan.daily.baitao.binding.SimpleRootBinding
import com.talsavan.daily.baitao.callback.Callback2
import com.talsavan.daily.baitao.dialog.InviteSuccessDialog
import com.talsavan.daily.baitao.dialog.OpenAwardDialog
import com.talsavan.daily.baitao.dialog.PushDialog
import com.talsavan.daily.baitao.entity.PrizeItem
import com.talsavan.daily.baitao.entity.PushInfo
import com.talsavan.daily.baitao.entity.UserLotteryInfo
import com.talsavan.daily.baitao.home.SkuInviteFriendsActivity
import com.talsavan.daily.baitao.login.viewmodel.LoginRepository
import com.talsavan.daily.baitao.ordermanage.FinalPayActivity
import com.talsavan.daily.baitao.ordermanage.OrderDetailActivity
import com.talsavan.daily.baitao.ordermanage.OrderManagerActivity

class OutDialogActivity : LaunchLogActivity() {
    private lateinit var mBinding: SimpleRootBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = SimpleRootBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        // The key matches the one OutDialogReceiver writes; JPushReceiver sends under "pushInfo",
        // and the receiver renames it.
        val pushInfo = intent.getSerializableExtra("push_info") as PushInfo

        when (pushInfo.type) {
            "Lottery" -> {
                // Clearing the shared LiveData first means the value delivered on observe is null,
                // which showLotteryResult ignores, so a result left from an earlier fetch is not
                // shown for this period.
                LoginRepository.userDetailLiveData.value = null
                LoginRepository.fetchRewardRecords(pushInfo.period ?: "")
                // Observing with this activity as owner stops updates once it is destroyed, and
                // every later value is passed to showLotteryResult.
                LoginRepository.userDetailLiveData.observe(this)
                { info ->
                    showLotteryResult(pushInfo, info)
                }
            }
            "Awards" -> {
                // The callback ignores its string and opens the payment screen for the pushed
                // order.
                PushDialog(this, object : Callback2<String> {
                    override fun call(t: String) {
                        FinalPayActivity.start(this@OutDialogActivity, pushInfo.orderId)
                    }
                }, pushInfo).apply {
                    setOnDismissListener(::finishAfterAwardsDialog)
                }.show()
            }
            "Invite" -> {
                InviteSuccessDialog(this, object : Callback2<String> {
                    override fun call(t: String) {
                        // The dialog reports the pressed button as "invite" or "order"; any other
                        // string does nothing.
                        if (t == "invite") {
                            SkuInviteFriendsActivity.start(
                                this@OutDialogActivity,
                                pushInfo.productId,
                                pushInfo.period ?: ""
                            )
                        }
                        if (t == "order") {
                            OrderDetailActivity.startWithPeriod(
                                this@OutDialogActivity,
                                pushInfo.period ?: "",
                                pushInfo.productId,
                                true
                            )

                        }
                    }

                }, pushInfo).apply {
                    setOnDismissListener(::finishAfterInviteDialog)
                }.show()
            }
        }
    }

    /**
     * Builds at most three entries: jackpotList items tagged 0 come first, then prizeList items
     * tagged 1, added only while there are fewer than three. For example, 1 jackpot and 4 prize
     * items give 5 entries, trimmed to 1 jackpot and 2 prize.
     */
    private fun showLotteryResult(pushInfo: PushInfo, info: UserLotteryInfo?) {
        if (info == null) return
        val data = mutableListOf<Pair<Int, PrizeItem>>()
        data.clear()
        if (info.jackpotList?.isNotEmpty() == true) {
            info.jackpotList?.forEach {
                val pair = Pair<Int, PrizeItem>(0, it)
                data.add(pair)
            }
        }
        // The size check runs once before adding, so the whole prize list is appended and the cap
        // of three is enforced only by the trim below.
        if (data.size < 3 && info.prizeList?.isNotEmpty() == true) {
            info.prizeList?.forEach {
                val pair = Pair<Int, PrizeItem>(1, it)
                data.add(pair)
            }
        }

        val filter = mutableListOf<Pair<Int, PrizeItem>>()
        if (data.size > 3) {
            filter.addAll(
                data.subList(0, 3)
            )
        } else {
            filter.addAll(data)
        }
        // With neither list holding items there is nothing to show, so the activity closes right
        // away.
        if (filter.isNotEmpty()) {
            val dialog = OpenAwardDialog(this,
                object : Callback2<String> {
                    override fun call(t: String) {
                        OrderManagerActivity.start(this@OutDialogActivity, 0)
                    }
                }, filter, true, pushInfo.period ?: ""
            )
            dialog.setOnDismissListener(::finishAfterLotteryDialog)
            dialog.show()
        } else {
            finish()
        }
    }

    /**
     * The unused DialogInterface parameter matches the dismiss listener signature so this can be
     * passed as a function reference, as the lottery and awards variants below are.
     */
    private fun finishAfterInviteDialog(di: DialogInterface) {
        finish()
    }

    private fun finishAfterLotteryDialog(di: DialogInterface) {
        finish()
    }

    private fun finishAfterAwardsDialog(di: DialogInterface) {
        finish()
    }
}
