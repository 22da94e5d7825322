/*
 * A video player with a mute toggle button that stays visible when the other controls hide. The
 * mute state is applied as the volume each time playback starts and on every toggle.
 */
package com.talsavan.daily.baitao.view

import android.content.Context
import android.view.View
import android.widget.ImageView
import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.http.ImageLoader

class VoicePlayer(context: Context) : JzvdStd(context) {

    /**
     * The custom layout must contain this view, or construction throws.
     */
    private val voiceButton = findViewById<ImageView>(R.id.voice)!!

    init {
        voiceButton.setOnClickListener { onVoiceClick(this, it) }
    }

    /**
     * 0 means sound on and 1 means muted; the volume is 1 minus this value.
     */
    private var muted = 0f

    fun setVideo(source: String, thumb: String) {
        ImageLoader.load(posterImageView, thumb, R.drawable.ic_video_placeholder)
        setUp(source, "")
        // A new video starts unmuted, and the icon updates once playback starts.
        muted = 0f
    }

    override fun getLayoutId(): Int = R.layout.layout_video_player

    override fun onStatePlaying() {
        super.onStatePlaying()
        updateVoiceState()
    }

    override fun dissmissControlView() {
        super.dissmissControlView()
        voiceButton.visibility = View.VISIBLE
    }

    private fun updateVoiceState() {
        mediaInterface.setVolume(1f - muted, 1f - muted)
        if (muted == 0f) {
            voiceButton.setImageResource(R.drawable.ic_voice_on)
        } else {
            voiceButton.setImageResource(R.drawable.ic_voice_off)
        }
    }

    companion object {
        fun stopAll() {
            Jzvd.releaseAllVideos()
        }

        private fun onVoiceClick(player: VoicePlayer, v: View) {
            player.muted = if (player.muted == 0f) 1f else 0f
            player.updateVoiceState()
        }
    }
}
