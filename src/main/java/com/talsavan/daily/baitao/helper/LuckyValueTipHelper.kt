/*
 * Renames the base hooks. onAdShow runs after storedValue is set, so getPid already returns the
 * pid there. Errors pass through the base onAdError to onAdClosed, so they arrive as onAdClose.
 */
package com.talsavan.daily.baitao.helper

// 激励视频回调：展示 onAdShow、奖励确认 onRewardVerify、关闭 onAdClose；getPid 为该广告的 pid
open class LuckyValueTipHelper : AdReportListener() {
    open fun onAdShow(adKey: String, customAdKey: String, rewardInfo: String) {}

    open fun onRewardVerify(adKey: String) {}

    open fun onAdClose(adKey: String) {}

    fun getPid(): String = storedValue

    override fun onAdLoaded(sid: String, sspType: String, pid: String) {
        super.onAdLoaded(sid, sspType, pid)
        onAdShow(sid, sspType, pid)
    }

    override fun onAdRewarded(sid: String) = onRewardVerify(sid)

    override fun onAdClosed(sid: String) = onAdClose(sid)
}
