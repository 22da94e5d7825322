/*
 * Flips three avatar slots, each with a front and a back image, in a repeating two-half animation.
 * animatorSet1 turns the showing faces edge-on while accelerating; its end swaps their visibility
 * and starts animatorSet2, which turns the hidden faces in while decelerating. animatorSet2's end
 * re-picks the showing face of each slot, drops the first three avatars and rebinds while at least
 * six remain. Otherwise it asks DealCache for 30 more items, from the secondary page when isHome
 * is set and from the primary page when it is not. setAvatars fills the list and starts the first
 * flip.
 */
package com.talsavan.daily.baitao.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.imageview.ShapeableImageView
import com.talsavan.daily.baitao.binding.ScrollAvatarBinding
import com.talsavan.daily.baitao.entity.AvatarInfo
import com.talsavan.daily.baitao.http.ImageLoader
import com.talsavan.daily.baitao.savebuy.sale.DealCache

class ScrollAvatarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {

    private val binding = ScrollAvatarBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Per slot, visibleImg is the face treated as showing and invisibleImg is the other one; slots
     * 2 and 3 follow the same pattern.
     */
    var visibleImg1: ShapeableImageView? = null
    var invisibleImg1: ShapeableImageView? = null

    /**
     * visToInvis turns a slot's showing face from 0 to 90 degrees (edge-on), and invisToVis turns
     * its hidden face from -90 to 0 degrees.
     */
    var visToInvis1: ObjectAnimator? = null
    var invisToVis1: ObjectAnimator? = null

    var visibleImg2: ShapeableImageView? = null
    var invisibleImg2: ShapeableImageView? = null

    var visToInvis2: ObjectAnimator? = null
    var invisToVis2: ObjectAnimator? = null

    var visibleImg3: ShapeableImageView? = null
    var invisibleImg3: ShapeableImageView? = null

    var visToInvis3: ObjectAnimator? = null
    var invisToVis3: ObjectAnimator? = null

    /**
     * Both interpolators are created once and shared by all six animators.
     */
    var accelerateInterpolator: AccelerateInterpolator? = null
    var decelerateInterpolator: DecelerateInterpolator? = null

    /**
     * animatorSet1 plays the three turn-away animators together; animatorSet2 plays the three
     * turn-in animators.
     */
    var animatorSet1: AnimatorSet? = null
    var animatorSet2: AnimatorSet? = null

    /**
     * Holds the caller's avatars as its own copy, because the flip loop removes entries from the
     * front as it advances.
     */
    private val avatarList: MutableList<AvatarInfo> = mutableListOf()
    var isHome = false

    init {
        // back faces start turned away so the flip can rotate them in
        binding.avatarBack1.rotationY = -90f
        binding.avatarBack2.rotationY = -90f
        binding.avatarBack3.rotationY = -90f
    }

    /**
     * The face treated as showing is the back when the front is INVISIBLE, otherwise the front.
     * The six flip animators are built only while null, and each call points them at the faces it
     * picks. Later calls rebuild just the two sets and their listeners.
     */
    private fun setupAnimators() {
        if (binding.avatarFront1.visibility == View.INVISIBLE) {
            visibleImg1 = binding.avatarBack1
            invisibleImg1 = binding.avatarFront1
        } else {
            invisibleImg1 = binding.avatarBack1
            visibleImg1 = binding.avatarFront1
        }
        if (binding.avatarFront2.visibility == View.INVISIBLE) {
            visibleImg2 = binding.avatarBack2
            invisibleImg2 = binding.avatarFront2
        } else {
            invisibleImg2 = binding.avatarBack2
            visibleImg2 = binding.avatarFront2
        }
        if (binding.avatarFront3.visibility == View.INVISIBLE) {
            visibleImg3 = binding.avatarBack3
            invisibleImg3 = binding.avatarFront3
        } else {
            invisibleImg3 = binding.avatarBack3
            visibleImg3 = binding.avatarFront3
        }

        // The target given here matters only when an animator is first built; the setTarget calls
        // below repoint every animator on each call.
        if (visToInvis1 == null) visToInvis1 = ObjectAnimator.ofFloat(visibleImg1, "rotationY", 0f, 90f)
        if (invisToVis1 == null) invisToVis1 = ObjectAnimator.ofFloat(invisibleImg1, "rotationY", -90f, 0f)
        if (visToInvis2 == null) visToInvis2 = ObjectAnimator.ofFloat(visibleImg2, "rotationY", 0f, 90f)
        if (invisToVis2 == null) invisToVis2 = ObjectAnimator.ofFloat(invisibleImg2, "rotationY", -90f, 0f)
        if (visToInvis3 == null) visToInvis3 = ObjectAnimator.ofFloat(visibleImg3, "rotationY", 0f, 90f)
        if (invisToVis3 == null) invisToVis3 = ObjectAnimator.ofFloat(invisibleImg3, "rotationY", -90f, 0f)
        if (accelerateInterpolator == null) accelerateInterpolator = AccelerateInterpolator()
        if (decelerateInterpolator == null) decelerateInterpolator = DecelerateInterpolator()
        visToInvis1?.setTarget(visibleImg1)
        invisToVis1?.setTarget(invisibleImg1)
        visToInvis2?.setTarget(visibleImg2)
        invisToVis2?.setTarget(invisibleImg2)
        visToInvis3?.setTarget(visibleImg3)
        invisToVis3?.setTarget(invisibleImg3)
        // Each half lasts 1000 ms, so one full flip of all three slots takes two seconds.
        visToInvis1?.duration = 1000L
        visToInvis1?.interpolator = accelerateInterpolator
        invisToVis1?.duration = 1000L
        invisToVis1?.interpolator = decelerateInterpolator
        visToInvis2?.duration = 1000L
        visToInvis2?.interpolator = accelerateInterpolator
        invisToVis2?.duration = 1000L
        invisToVis2?.interpolator = decelerateInterpolator
        visToInvis3?.duration = 1000L
        visToInvis3?.interpolator = accelerateInterpolator
        invisToVis3?.duration = 1000L
        invisToVis3?.interpolator = decelerateInterpolator
        // Listeners are removed before cancel because cancelling a running AnimatorSet fires
        // onAnimationEnd. Without the removal, an old set would swap visibilities or start the
        // next half.
        animatorSet1?.removeAllListeners()
        animatorSet1?.cancel()
        animatorSet2?.removeAllListeners()
        animatorSet2?.cancel()
        animatorSet1 = AnimatorSet()
        animatorSet2 = AnimatorSet()
        animatorSet1?.playTogether(visToInvis1, visToInvis2, visToInvis3)
        animatorSet1?.removeAllListeners()
        animatorSet2?.playTogether(invisToVis1, invisToVis2, invisToVis3)
        animatorSet2?.removeAllListeners()
        // At the end of the turn-away, the faces that went edge-on are hidden, the other faces are
        // shown, and animatorSet2 rotates them into view.
        animatorSet1?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // If the view was detached while animating, the chain stops here, with no
                // visibility change and no next half.
                if (!isAttachedToWindow) return
                visibleImg1?.visibility = View.INVISIBLE
                invisibleImg1?.visibility = View.VISIBLE
                visibleImg2?.visibility = View.INVISIBLE
                invisibleImg2?.visibility = View.VISIBLE
                visibleImg3?.visibility = View.INVISIBLE
                invisibleImg3?.visibility = View.VISIBLE
                animatorSet2?.start()
            }
        })
        // At the end of the turn-in, visibility is set back, the showing face of each slot is
        // re-picked by the same rule as at the top of this method, and the avatar list is
        // advanced.
        animatorSet2?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // A detached view ends the loop here, as in the first half.
                if (!isAttachedToWindow) return
                visibleImg1?.visibility = View.VISIBLE
                invisibleImg1?.visibility = View.INVISIBLE
                visibleImg2?.visibility = View.VISIBLE
                invisibleImg2?.visibility = View.INVISIBLE
                visibleImg3?.visibility = View.VISIBLE
                invisibleImg3?.visibility = View.INVISIBLE
                if (binding.avatarFront1.visibility == View.INVISIBLE) {
                    visibleImg1 = binding.avatarBack1
                    invisibleImg1 = binding.avatarFront1
                } else {
                    invisibleImg1 = binding.avatarBack1
                    visibleImg1 = binding.avatarFront1
                }
                if (binding.avatarFront2.visibility == View.INVISIBLE) {
                    visibleImg2 = binding.avatarBack2
                    invisibleImg2 = binding.avatarFront2
                } else {
                    invisibleImg2 = binding.avatarBack2
                    visibleImg2 = binding.avatarFront2
                }
                if (binding.avatarFront3.visibility == View.INVISIBLE) {
                    visibleImg3 = binding.avatarBack3
                    invisibleImg3 = binding.avatarFront3
                } else {
                    invisibleImg3 = binding.avatarBack3
                    visibleImg3 = binding.avatarFront3
                }
                // Dropping three entries moves the old backs to the fronts. For example, with 9
                // avatars, entries 3 to 5 become entries 0 to 2 and entries 6 to 8 become the new
                // backs. With 7 avatars, 4 remain and bindAvatars requests more instead of
                // restarting.
                if (avatarList.size >= 6) {
                    avatarList.removeAt(0)
                    avatarList.removeAt(0)
                    avatarList.removeAt(0)
                    bindAvatars()
                } else {
                    // With fewer than six avatars, no flip is started from here; only 30 more
                    // items are requested.
                    if (isHome) {
                        DealCache.loadSecondaryItems(DealCache.getSecondaryPage(), 30)
                    } else {
                        DealCache.loadPrimaryItems(DealCache.getPrimaryPage(), 30)
                    }
                }
            }
        })
        // This starts the loop; each later cycle starts from animatorSet2's end through
        // bindAvatars.
        animatorSet1?.start()
    }

    /**
     * Slot i shows avatarList[i] on its front and avatarList[i + 3] on its back. With entries A to
     * F, the slots get A/D, B/E and C/F.
     */
    private fun bindAvatars() {
        if (avatarList.size >= 6) {
            ImageLoader.load(binding.avatarFront1, avatarList[0].avatar)
            ImageLoader.load(binding.avatarBack1, avatarList[3].avatar)
            ImageLoader.load(binding.avatarFront2, avatarList[1].avatar)
            ImageLoader.load(binding.avatarBack2, avatarList[4].avatar)
            ImageLoader.load(binding.avatarFront3, avatarList[2].avatar)
            ImageLoader.load(binding.avatarBack3, avatarList[5].avatar)
            // The next flip starts only when six images were loaded; the else branch only requests
            // more items.
            animatorSet1?.start()
        } else {
            if (isHome) {
                DealCache.loadSecondaryItems(DealCache.getSecondaryPage(), 30)
            } else {
                DealCache.loadPrimaryItems(DealCache.getPrimaryPage(), 30)
            }
        }
    }

    /**
     * Records isHome first, so later requests from the flip loop use this page choice even when
     * the list is empty.
     */
    fun setAvatars(avatarList: List<AvatarInfo>, home: Boolean) {
        this.isHome = home
        // An empty list keeps the current avatars and any running flip as they are.
        if (avatarList.isEmpty()) return
        this.avatarList.clear()
        this.avatarList.addAll(avatarList)
        // Uses the same slot layout as bindAvatars: fronts from entries 0 to 2, backs from entries
        // 3 to 5.
        if (this.avatarList.size >= 6) {
            ImageLoader.load(binding.avatarFront1, this.avatarList[0].avatar)
            ImageLoader.load(binding.avatarBack1, this.avatarList[3].avatar)
            ImageLoader.load(binding.avatarFront2, this.avatarList[1].avatar)
            ImageLoader.load(binding.avatarBack2, this.avatarList[4].avatar)
            ImageLoader.load(binding.avatarFront3, this.avatarList[2].avatar)
            ImageLoader.load(binding.avatarBack3, this.avatarList[5].avatar)
        } else {
            if (this.isHome) {
                DealCache.loadSecondaryItems(DealCache.getSecondaryPage(), 30)
            } else {
                DealCache.loadPrimaryItems(DealCache.getPrimaryPage(), 30)
            }
        }
        // Runs even with fewer than six avatars, so the flip then starts over whatever images the
        // faces already hold.
        setupAnimators()
    }
}
