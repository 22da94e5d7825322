package com.talsavan.daily.baitao.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MmkvStoreTest {

    /** Drops the store as a new process would and opens it again. */
    static void restartStore() throws Exception {
        for (Object[] f : new Object[][]{{MMKV.class, "defaultInstance"}, {MmkvStore.class, "instance"}}) {
            Field field = ((Class<?>) f[0]).getDeclaredField((String) f[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
        MMKV.initialize(ApplicationProvider.getApplicationContext());
    }

    @Test
    public void valuesSurviveARestartOfTheStore() throws Exception {
        restartStore();
        MmkvStore.getInstance().putBoolean("k_pri_a", true);
        MmkvStore.getInstance().putString("key_tk", "token-1");
        MmkvStore.getInstance().putLong("t", 42L);
        restartStore();
        assertTrue(MmkvStore.getInstance().getBoolean("k_pri_a"));
        assertEquals("token-1", MmkvStore.getInstance().getString("key_tk"));
        assertEquals(42L, MmkvStore.getInstance().getLong("t", 0));
        assertEquals(7, MmkvStore.getInstance().getIntWithDefault("missing", 7));
    }
}
