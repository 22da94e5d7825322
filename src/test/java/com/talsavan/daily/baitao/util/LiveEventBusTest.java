package com.talsavan.daily.baitao.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveEventBusTest {

    @Test
    public void aPostReachesTheObserversOfItsKeyOnly() {
        List<Object> logout = new ArrayList<>();
        List<Object> other = new ArrayList<>();
        LiveEventBus.get().with("t_log_out", String.class).observeForever(logout::add);
        LiveEventBus.get().with("t_other", String.class).observeForever(other::add);

        LiveEventBus.get().with("t_log_out").setValue("log_out");

        assertEquals(List.of("log_out"), logout);
        assertTrue(other.isEmpty());
    }

    @Test
    public void everyAccessorFormIsTheSameChannel() {
        // the forms of the former LiveDataBus / AppEventBus / EventBus callers and of LiveEventBus
        Object channel = LiveEventBus.get().with("t_key");
        assertSame(channel, LiveEventBus.get().with("t_key", Boolean.class));
        assertSame(channel, LiveEventBus.get().withKey("t_key"));
        assertSame(channel, LiveEventBus.getInstance().get("t_key"));
        assertSame(channel, LiveEventBus.getInstance().getChannel("t_key"));
        assertSame(channel, LiveEventBus.getInstance().getChannel("t_key", String.class));
        assertSame(channel, LiveEventBus.instance().channel("t_key"));
        assertSame(channel, LiveEventBus.instance().observe("t_key", String.class));
        assertSame(channel, LiveEventBus.bus().channel("t_key", Boolean.class));

        List<Object> seen = new ArrayList<>();
        LiveEventBus.bus().channel("t_key", Object.class).observeForever(seen::add);
        LiveEventBus.getInstance().getChannel("t_key").setValue(true);
        assertEquals(List.of(true), seen);
    }
}
