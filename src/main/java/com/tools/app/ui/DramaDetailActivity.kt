/*
 * Shows one drama's detail screen: it reads a Drama from the launch intent, fills in the title,
 * description, episode chooser, like, follow and share controls, then embeds a player fragment
 * into R.id.container. The player comes from one of two video SDKs, picked by drama.source: "csj"
 * uses the DP drama widget, and any other value uses the Ks tube page. Player callbacks drive a
 * PlaybackListener that times watching between play and pause events and passes the elapsed
 * milliseconds to WatchTimeReporter. Locked episodes go through unlockEpisode, and the Drama is
 * written to the database in onPause and on each follow toggle.
 */
package com.tools.app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDramaDetailParams
import com.bytedance.sdk.dp.IDPDramaListener
import com.bytedance.sdk.dp.IDPWidget
import com.`milavia`.report.sdk.FunReportSdk
import com.talsavan.daily.baitao.R
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsContentPage
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsTubePage
import com.kwad.sdk.api.tube.KSTubeParam
import com.kwad.sdk.api.tube.request.KSTubeLoadListener
import com.kwad.sdk.api.tube.request.KSTubeResult
import com.tools.app.appContext
import com.tools.app.base.BaseActivity
import com.tools.app.common.WatchTimeReporter
import com.tools.app.common.dpToPx
import com.tools.app.common.shareApp
import com.tools.app.common.showVipUnlock
import com.tools.app.common.toast
import com.tools.app.db.AppDatabase
import com.tools.app.db.Drama
import com.tools.app.db.DramaMapper
import com.tools.app.mvi.Data
import com.tools.app.ui.dialog.EpisodeDialog
import com.tools.pay.PaySdk
import databinding.DramaDetailBinding
import kotlin.math.roundToInt

class DramaDetailActivity : BaseActivity() {

    companion object {
        /**
         * Puts the Drama in the "data" extra, which onCreate reads back with getSerializableExtra.
         * Android requires FLAG_ACTIVITY_NEW_TASK when a non-Activity context, such as an
         * application context, starts an activity, so the flag is added only in that case.
         */
        fun start(context: Context, drama: Drama) {
            val intent = Intent(context, DramaDetailActivity::class.java)
            intent.putExtra("data", drama)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private val binding: DramaDetailBinding by lazy {
        DramaDetailBinding.inflate(layoutInflater)
    }
    /**
     * Holds the DP drama widget; it is set only on the "csj" path and stays null otherwise, so
     * calls on it through ?. do nothing for other sources.
     */
    private var widget: IDPWidget? = null
    /**
     * Holds the Ks tube page; it is set only on the non-"csj" path and is destroyed in onDestroy.
     */
    private var tubePage: KsTubePage? = null

    /**
     * Assigned in onCreate from the intent extra; onCreate returns early when the extra is missing
     * or is not a Drama, so the rest of setup and init() never run in that case.
     */
    private lateinit var drama: Drama

    override fun isImmersive(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        window.setNavigationBarColor(Color.BLACK)
        setContentView(binding.root)
        (intent.getSerializableExtra("data") as? Drama)?.let { it ->
            drama = it
            // The dialog's callback gets an episode number, and numbers outside 1..totalEpisodes
            // are ignored. For example, with 40 episodes a pick of 0 or 41 does nothing, while 12
            // switches playback to episode 12.
            vipDialog = EpisodeDialog(this, drama) { bt ->
                if (bt in 1..drama.totalEpisodes) {
                    playEpisode(bt)
                }
            }
        } ?: return
        with(binding) {
            title.text = drama.title
            play.setOnClickListener { onPlayClick(it) }
            // Gives the collapsible description a fixed width of 70% of the screen, so on a
            // 1080-pixel-wide screen it gets 756 pixels.
            desc.initWidth((resources.displayMetrics.widthPixels * 0.7f).roundToInt())
            desc.setMaxLines(2)
            desc.setOpenSuffixColor(ContextCompat.getColor(this@DramaDetailActivity, R.color.white_50))
            desc.setCloseSuffixColor(ContextCompat.getColor(this@DramaDetailActivity, R.color.white_50))

            // Runs before init(), so no widget exists yet; on the "csj" path updateIndexAt
            // therefore stores 1 as currentIndex at this point.
            updateIndexAt(drama.currentIndex)
            if (drama.source == "csj") {
                // The script line is shown only when a script name is present, and only "csj"
                // dramas fill it in. Setting isSelected lets a marquee-style TextView scroll.
                script.isVisible = !drama.scriptName.isNullOrEmpty()
                script.text = getString(R.string.drama_script, drama.scriptName, drama.scriptAuthor)
                script.isSelected = true
            }
            choose.text = getString(R.string.drama_play_choose, drama.status, drama.totalEpisodes)
            choose.setOnClickListener(::onEpisodeListClick)

            like.setOnClickListener {
                onLikeClick(drama, binding, it)
            }
            like.setCompoundDrawablesWithIntrinsicBounds(
                0,
                if (Data.isLiked(drama.id)) R.drawable.heart_active else R.drawable.heart,
                0,
                0
            )
            follow.setOnClickListener {
                onFollowClick(drama, binding, it)
            }
            follow.setCompoundDrawablesWithIntrinsicBounds(
                0,
                if (drama.followed) R.drawable.follow_active else R.drawable.follow,
                0,
                0
            )
            share.setOnClickListener(::onShareClick)

            // The like label is a random value from 18.0 to 30.0 followed by "w". For example, a
            // draw of 245 divided by 10 gives "24.5w".
            like.text = "${(180..300).random() / 10f}w"
        }
        init()
    }

    override fun onDestroy() {
        widget?.destroy()
        tubePage?.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        saveProgress()
    }

    private var vipDialog: EpisodeDialog? = null

    /**
     * The episode to unlock comes from the widget, or 1 when there is no widget, as on the Ks
     * path. The unlock prompt opens only when that episode is locked.
     */
    private fun onPlayClick(v: View) {
        val index = widget?.getCurrentDramaIndex() ?: 1
        drama?.run {
            if (isLocked(index)) {
                unlockEpisode(index)
            }
        }
    }

    private fun onEpisodeListClick(v: View) {
        vipDialog?.show()
    }

    private fun onLikeClick(drama: Drama, binding: DramaDetailBinding, view: View) {
        // Like state is kept in Data by drama id, not on the Drama row, so it is not written by
        // the dao insert calls.
        if (Data.isLiked(drama.id)) {
            Data.setLiked(drama.id, false)
            binding.like.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.heart, 0, 0)
        } else {
            Data.setLiked(drama.id, true)
            binding.like.setCompoundDrawablesWithIntrinsicBounds(
                0,
                R.drawable.heart_active,
                0,
                0
            )
        }
        FunReportSdk.b().g("like_click")
    }

    private fun onFollowClick(drama: Drama, binding: DramaDetailBinding, view: View) {
        // Reads the old state before flipping it, so the icon, the saved value and the toast all
        // follow from the same value. The toast appears only when the drama goes from not followed
        // to followed.
        val followed = drama.followed
        if (followed) {
            binding.follow.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.follow, 0, 0)
        } else {
            binding.follow.setCompoundDrawablesWithIntrinsicBounds(
                0,
                R.drawable.follow_active,
                0,
                0
            )
        }
        drama.followed = !followed
        // Saves the whole Drama with the flipped followed flag.
        AppDatabase.getInstance().dramaDao().insert(drama)
        if (!followed) {
            toast(R.string.follow_add)
        }
        FunReportSdk.b().g("follow_click")
    }

    private fun onShareClick(view: View) {
        FunReportSdk.b().g("share_click")
        shareApp()
    }

    private fun init() {
        if (drama.source == "csj") {
            val factory = DPSdk.factory()
            val detailParams = DPWidgetDramaDetailParams.obtain()
            // Builds the DP detail widget for this drama, 5 dp above the bottom. Its listener
            // turns SDK events into PlaybackListener calls and decides which episodes are blocked.
            val detailWidget = factory.createDramaDetail(
                detailParams.drama(DramaMapper.toDPDrama(drama))
                    .bottomOffset(dpToPx(5))
                    .listener(object : IDPDramaListener() {

                        override fun onDPPageChange(position: Int, extraMap: Map<String?, Any>?) {
                            super.onDPPageChange(position, extraMap)
                            // The SDK passes the new episode under "index"; when it is missing or
                            // not an Int, the description is left unchanged.
                            val index = extraMap?.get("index") as? Int
                            if (index != null) {
                                updateIndexAt(index)
                            }
                            playbackListener.onNone()
                        }

                        override fun onDPVideoCompletion(extraMap: Map<String?, Any>?) {
                            super.onDPVideoCompletion(extraMap)
                            playbackListener.stopTracking()
                        }

                        override fun onDPVideoContinue(extraMap: Map<String?, Any>?) {
                            super.onDPVideoContinue(extraMap)
                            playbackListener.startTracking()
                        }

                        override fun onDPVideoPause(extraMap: Map<String?, Any>?) {
                            super.onDPVideoPause(extraMap)
                            // Tracking pauses only when the paused video's "group_id" matches the
                            // one saved by the last onDPVideoPlay. A pause event for any other
                            // video, or one with either id missing, is ignored.
                            val groupId = extraMap?.get("group_id") as? Long
                            if (this.groupId != null && groupId != null && this.groupId == groupId) {
                                playbackListener.pauseTracking()
                            }
                        }

                        // Holds the group id of the video that last started playing; it is used to
                        // match later pause events.
                        private var groupId: Long? = null

                        override fun onDPVideoPlay(extraMap: Map<String?, Any>?) {
                            super.onDPVideoPlay(extraMap)
                            binding.play.isVisible = false
                            groupId = extraMap?.get("group_id") as? Long
                            playbackListener.resumeTracking()
                        }

                        // The SDK calls this for a blocked episode. Timing is paused, the play
                        // button is shown, and the SDK callback is kept in rewardCallback so that
                        // a later successful unlock can report onDramaRewardArrived. The index
                        // falls back to 1 when the map gives none.
                        override fun showAdIfNeeded(
                            drama: DPDrama?,
                            callback: IDPDramaListener.Callback?,
                            extraMap: Map<String?, Any>?,
                        ) {
                            super.showAdIfNeeded(drama, callback, extraMap)
                            playbackListener.pauseTracking()
                            binding.play.isVisible = true
                            val index = extraMap?.get("index") as? Int ?: 1
                            rewardCallback = callback
                            unlockEpisode(index)
                        }

                        override fun isNeedBlock(
                            drama: DPDrama?,
                            position: Int,
                            extraMap: Map<String?, Any>?,
                        ): Boolean {
                            // Blocking follows Drama.isLocked for the SDK's position, and an
                            // episode that is not blocked hides the play button.
                            return this@DramaDetailActivity.drama.isLocked(position).also {
                                if (!it) {
                                    binding.play.isVisible = false
                                }
                            }
                        }
                    })
            )
            widget = detailWidget
            // commitNowAllowingStateLoss adds the fragment at once and does not throw if the
            // activity state was already saved.
            detailWidget?.let {
                supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.container, it.fragment)
                    .commitNowAllowingStateLoss()
            }
        } else {
            // The scene id is read from a string resource, and 0 is used when it does not parse as
            // a Long.
            val tubeId = appContext.getString(R.string.ks_tube_id)
            KsAdSDK.getLoadManager()?.loadTubePage(
                KsScene.Builder(tubeId.toLongOrNull() ?: 0).build(),
                KSTubeParam.obtain()
                    .setFreeEpisodeCount(2)
                    .setUnlockEpisodeCount(1)
                    .setShowTitleBar(false)
                    .setUserId(PaySdk.userInfo.value?.id)
                    .setUserName(PaySdk.userInfo.value?.name)
                    .setDisableShowTubePanelEntry(true) //不显示追剧列表
                    .setDisableUnLockTipDialog(true)
            ).also { tubePage = it }?.setVideoListener(object : KsContentPage.VideoListener {
                override fun onVideoPlayStart(contentItem: KsContentPage.ContentItem?) {
                    playbackListener.resumeTracking()
                }

                override fun onVideoPlayPaused(contentItem: KsContentPage.ContentItem?) {
                    playbackListener.pauseTracking()
                }

                override fun onVideoPlayResume(contentItem: KsContentPage.ContentItem?) {
                    playbackListener.startTracking()
                }

                override fun onVideoPlayCompleted(contentItem: KsContentPage.ContentItem?) {
                    playbackListener.stopTracking()
                }

                override fun onVideoPlayError(
                    contentItem: KsContentPage.ContentItem?,
                    i: Int,
                    i1: Int,
                ) {
                }

            })
            tubePage?.setPageInteractListener(object : KsTubePage.PageInteractListener {})
            // Asks for the tube matching this drama's id. A load error is only logged, and on
            // success the first tube returned is loaded into the container. When the result has no
            // tube, or no content page comes back, nothing is shown.
            tubePage?.requestTube(listOf(drama.id), object : KSTubeLoadListener {
                override fun onError(errorCode: Int, msg: String?) {
                    Log.e("ks", "requestTube onError $errorCode $msg")
                }

                override fun onSuccess(result: KSTubeResult?) {
                    result?.tubeList?.firstOrNull()?.let { channelData ->
                        tubePage?.loadTubeContentPage(channelData)?.also {
                            it.setPageListener(object : KsContentPage.PageListener {
                                override fun onPageEnter(contentItem: KsContentPage.ContentItem?) {
                                }

                                override fun onPageResume(contentItem: KsContentPage.ContentItem?) {
                                }

                                override fun onPagePause(contentItem: KsContentPage.ContentItem?) {
                                }

                                override fun onPageLeave(contentItem: KsContentPage.ContentItem?) {
                                }
                            })
                            supportFragmentManager
                                .beginTransaction()
                                .replace(R.id.container, it.fragment)
                                .commitNowAllowingStateLoss()
                        } ?: return
                    }
                }
            })
        }
    }

    /**
     * Set only in showAdIfNeeded on the DP path; on the Ks path it stays null, so unlockEpisode
     * skips the reward call.
     */
    private var rewardCallback: IDPDramaListener.Callback? = null

    /**
     * Playback jumps to the chosen episode through whichever player the drama's source selected.
     */
    private fun playEpisode(episode: Int) {
        if (drama.source == "csj") {
            widget?.setCurrentDramaIndex(episode)
        } else {
            tubePage?.playSelectPage(episode)
        }
    }

    /**
     * The description is the localized episode label, followed by " | " and the drama's
     * description when one exists. For "csj", currentIndex is read back from the widget rather
     * than from the argument.
     */
    private fun updateIndexAt(index: Int) {
        binding.run {
            if (drama.description.isNullOrEmpty()) {
                desc.setOriginalText(getString(R.string.drama_index, index))
            } else {
                desc.setOriginalText("${getString(R.string.drama_index, index)} | ${drama.description}")
            }
            if (drama.source == "csj") {
                drama.currentIndex = widget?.getCurrentDramaIndex() ?: 1
            } else {
                drama.currentIndex = index
            }
        }
    }

    /**
     * The start time of the current watching span, in epoch milliseconds; it is only meaningful
     * while tracking is true.
     */
    private var startMillis: Long = 0
    private var tracking = false

    /**
     * A start time is recorded only when no span is open, so repeated play or resume events do not
     * move the start of a span that is already running.
     */
    private fun recordStartTime() {
        if (!tracking) {
            startMillis = System.currentTimeMillis()
        }
    }

    private fun reportElapsed() {
        // Nothing is reported unless a start time is being tracked.
        if (!tracking) return
        // Reports the time since startMillis, floored at zero in case the clock moves backward.
        // For example, a start at 10,000 and a pause at 25,000 report 15,000.
        WatchTimeReporter.report(
            (System.currentTimeMillis() - startMillis).coerceAtLeast(
                0
            )
        )
    }

    /**
     * Runs from onPause so the watch time and current episode are stored whenever the screen
     * leaves the foreground.
     */
    private fun saveProgress() {
        drama.updateWatchTime()
        AppDatabase.getInstance().dramaDao().insert(drama)
    }

    /**
     * Pausing and stopping both report the open span and close it, while resuming and starting
     * both open a span. A second pause in a row reports nothing because tracking is already false.
     */
    inner class PlaybackListener {

        fun pauseTracking() {
            reportElapsed()
            tracking = false
        }

        fun resumeTracking() {
            // The start time must be recorded before tracking is set to true, because
            // recordStartTime ignores the call once tracking is true.
            recordStartTime()
            tracking = true
        }

        fun stopTracking() {
            reportElapsed()
            tracking = false
        }

        fun startTracking() {
            recordStartTime()
            tracking = true
        }

        fun onNone() {}
    }

    private fun unlockEpisode(index: Int) {
        // The drama's episode is unlocked only inside the success block that showVipUnlock runs,
        // and the DP SDK is told the reward arrived at the same point.
        showVipUnlock(this) {
            rewardCallback?.onDramaRewardArrived()
            drama.unlock(index)
        }
    }

    /**
     * Property initializers run when the activity is constructed, before onCreate, so this
     * listener already exists when the player callbacks set up in init() first fire.
     */
    private val playbackListener = PlaybackListener()
}
