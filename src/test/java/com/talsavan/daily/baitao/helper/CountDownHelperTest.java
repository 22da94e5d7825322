/*
 * Drives CountDownHelper with a hand-made lifecycle owner that is already resumed, and records
 * each tick value in a list. The tests check that an owner's countdown ticks from the start value
 * down by the step while the value stays above zero, and that cancel stops it after its first
 * tick. A third test checks that the global countdown reports to the shared listener list and then
 * calls its finish callback.
 */
package com.talsavan.daily.baitao.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CountDownHelperTest {

    /**
     * The owner is resumed as soon as it is built, so work that waits for the resumed state runs
     * without an Activity.
     */
    static class Owner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        Owner() {
            registry.setCurrentState(Lifecycle.State.RESUMED);
        }

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    // launchWhenResumed delays on kotlinx's own timer thread (real time); its resumptions run on the main looper
    private static void runFor(long millis) throws InterruptedException {
        // The loop sleeps in 10 ms steps so that delays ending on the timer thread get their
        // resumptions run. The final idle runs anything queued just before the deadline, so
        // runFor(0) still idles twice.
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void ticksOncePerStepDownToTheLastValueAboveZero() throws Exception {
        Owner owner = new Owner();
        List<Long> ticks = new ArrayList<>();
        // With a start of 250 and a step of 100 the ticks are 250, 150 and 50. The next value,
        // -50, is not above zero, so no fourth tick comes in 600 ms.
        CountDownHelper.INSTANCE.start(owner, 250, 100, t -> { ticks.add(t); return Unit.INSTANCE; });
        // The first tick arrives before any delay has passed.
        runFor(0);
        assertEquals(List.of(250L), ticks);
        runFor(600);
        assertEquals(List.of(250L, 150L, 50L), ticks);
    }

    @Test
    public void cancelStopsTheOwnersCountDown() throws Exception {
        Owner owner = new Owner();
        List<Long> ticks = new ArrayList<>();
        CountDownHelper.INSTANCE.start(owner, 500, 100, t -> { ticks.add(t); return Unit.INSTANCE; });
        runFor(0);
        // The cancel comes right after the first tick, so over 400 ms at a step of 100 no second
        // value arrives.
        CountDownHelper.INSTANCE.cancel(owner);
        runFor(400);
        assertEquals(List.of(500L), ticks);
    }

    @Test
    public void globalCountDownTicksTheListenersThenFinishes() throws Exception {
        Owner owner = new Owner();
        List<Long> ticks = new ArrayList<>();
        boolean[] finished = {false};
        TickListener listener = ticks::add;
        CountDownHelper.INSTANCE.getListeners().add(listener);
        CountDownHelper.INSTANCE.startGlobal(owner, 1000, () -> { finished[0] = true; return Unit.INSTANCE; });
        runFor(3500);
        // The listener list belongs to the singleton, so the test takes its own listener out again
        // before the assertions.
        CountDownHelper.INSTANCE.getListeners().remove(listener);
        // Starting from 1000, the listeners see 1000 and then 0, and finish has been called by the
        // end.
        assertEquals(List.of(1000L, 0L), ticks);
        assertTrue(finished[0]);
    }
}
