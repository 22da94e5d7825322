/*
 * Rotates this view as a wheel using two ValueAnimators. startSpin turns it without end at one
 * full turn per second. spinTo then lets that spin play three turns in all before a five-second
 * decelerating turn brings it to a slot chosen for the given type. currentAngle is shared by both
 * animators so each starts where the other left off, and spinning blocks another startSpin until
 * the stop ends or the view detaches. spinTo uses spinAnimator, so startSpin must have run first.
 */
package com.talsavan.daily.baitao.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talsavan.daily.baitao.binding.CenterLayoutBinding;
import com.talsavan.daily.baitao.util.Logger;

import java.util.Random;

public class SpinView extends ConstraintLayout {

	/**
	 * Each type has its own slot numbers; animateStopAt turns a slot into an angle of slot * 30 -
	 * 15 degrees plus a random offset.
	 */
	private static final int[] SLOTS_TYPE_2_4 = {2, 6, 10};
	private static final int[] SLOTS_TYPE_1 = {3, 7, 9};
	private static final int[] SLOTS_TYPE_3 = {1, 4, 8, 11};

	ValueAnimator spinAnimator;
	ValueAnimator stopAnimator;
	boolean spinning = false;
	/**
	 * The starting angle, also applied in the constructor, so the wheel rests at -15 degrees
	 * before its first spin.
	 */
	float currentAngle = -15;

	public interface OnSpinListener {
		void onSpinFinished(int slot);
	}

	// Picks one of the slots for the given type, using the clock to choose among them.
	private int pickStopSlot(int gift) {
		// The current time in milliseconds, modulo the table length, picks the entry: a time of
		// 1003 with type 2 gives 1003 % 3 = 2 and slot 10. Any type other than 1 to 4 gives slot
		// 0.
		if (gift == 1) {
			return SLOTS_TYPE_1[(int) (System.currentTimeMillis() % SLOTS_TYPE_1.length)];
		} else if (gift == 3) {
			return SLOTS_TYPE_3[(int) (System.currentTimeMillis() % SLOTS_TYPE_3.length)];
		} else if (gift == 2 || gift == 4) {
			return SLOTS_TYPE_2_4[(int) (System.currentTimeMillis() % SLOTS_TYPE_2_4.length)];
		}
		return 0;
	}

	private void updateStopRotation(ValueAnimator animator) {
		float animatedValue = (float) animator.getAnimatedValue();
		// The animated angle is reduced to within one turn, so that 735 becomes 15, and the next
		// animation starts from that angle.
		float angle = animatedValue % 360;
		setRotation(angle);
		currentAngle = angle;
	}

	private void updateSpinRotation(ValueAnimator animator) {
		float animatedValue = (float) animator.getAnimatedValue();
		float angle = animatedValue % 360;
		setRotation(angle);
		currentAngle = angle;
	}

	private void animateStopAt(int slot) {
		Logger.debug("stop at position:" + slot);
		Random random = new Random();
		// each slot spans 30 degrees; land near its middle with a small random offset
		float stopAngle = 360 + slot * 30 - 15 + (random.nextFloat() - 0.5f) * 20;
		// For slot 3 the target is 360 + 90 - 15 = 435, give or take up to 10 degrees, which lands
		// near 75 after the modulo.
		if (stopAnimator == null) {
			stopAnimator = ValueAnimator.ofFloat(currentAngle, stopAngle);
		}
		// The values are set on every call, so a reused animator starts from the current angle
		// rather than the one it was created with.
		stopAnimator.setFloatValues(currentAngle, stopAngle);
		stopAnimator.setInterpolator(new DecelerateInterpolator());
		stopAnimator.setDuration(5000);
		// Listeners are cleared before new ones are added, so repeated stops do not stack
		// callbacks.
		stopAnimator.removeAllUpdateListeners();
		stopAnimator.addUpdateListener(animation -> {
			updateStopRotation(animation);
		});
		stopAnimator.removeAllListeners();
		stopAnimator.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {

			}

			@Override
			public void onAnimationEnd(Animator animation) {
				// Clearing spinning here is what lets startSpin run again once the wheel has
				// stopped.
				spinning = false;
				if (listener != null) {
					listener.onSpinFinished(0);
				}
			}

			@Override
			public void onAnimationCancel(Animator animation) {

			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}
		});
		stopAnimator.start();
	}

	/**
	 * Set by spinTo and called when the stop animation ends.
	 */
	OnSpinListener listener;

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Detaching cancels both animators and drops their update listeners, so no further
		// rotation is applied. Resetting spinning lets startSpin run again later.
		if (stopAnimator != null) {
			stopAnimator.removeAllUpdateListeners();
			stopAnimator.cancel();
		}
		if (spinAnimator != null) {
			spinAnimator.removeAllUpdateListeners();
			spinAnimator.removeAllListeners();
			spinAnimator.cancel();
			spinning = false;
		}
	}

	public void startSpin() {
		if (spinning) return;
		spinning = true;
		if (spinAnimator == null) {
			// The animator is created once and reused; later calls only refresh its values below.
			spinAnimator = ValueAnimator.ofFloat(currentAngle, currentAngle + 360);
		}
		// Each cycle is one full turn from the current angle. With a linear interpolator, 1000 ms
		// and infinite repeats, that is a steady 360 degrees per second.
		spinAnimator.setFloatValues(currentAngle, currentAngle + 360);
		spinAnimator.setInterpolator(new LinearInterpolator());
		spinAnimator.setDuration(1000);
		spinAnimator.setRepeatCount(ValueAnimator.INFINITE);
		spinAnimator.addUpdateListener(animation -> {
			updateSpinRotation(animation);
		});
		spinAnimator.start();
	}

	public void spinTo(final int slot, final OnSpinListener listener) {
		this.listener = listener;
		// With a repeat count of 2 the animator plays three turns in total, about three seconds,
		// before onAnimationEnd hands over to the stop animation.
		spinAnimator.setRepeatCount(2);
		spinAnimator.removeAllListeners();
		spinAnimator.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {

			}

			@Override
			public void onAnimationEnd(Animator animation) {
				// The slot argument is treated as a type and mapped to a concrete slot only at
				// this point.
				animateStopAt(pickStopSlot(slot));
			}

			@Override
			public void onAnimationCancel(Animator animation) {

			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}
		});
		spinAnimator.start();
	}

	public SpinView(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);

	}

	public SpinView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		this(context, attrs, defStyleAttr, 0);
	}

	public SpinView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);

		// Inflates the wheel's layout into this view, then applies the starting angle.
		CenterLayoutBinding.inflate(LayoutInflater.from(context), this, true);
		setRotation(currentAngle);
	}
}
