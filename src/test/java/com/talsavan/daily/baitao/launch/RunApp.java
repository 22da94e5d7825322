/*
 * Runs a full launch for a person to inspect: permissions are granted, the splash's privacy dialog
 * is accepted, and MainActivity is started with the intent the splash started. After the main
 * looper has run for a while, it prints each visible non-empty text in the window, draws the decor
 * view into a bitmap saved as a PNG, and prints every activity MainActivity started. Native
 * graphics mode and the fixed screen qualifier give the drawing real pixels and a set size.
 */
package com.talsavan.daily.baitao.launch;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talsavan.daily.baitao.MainActivity;
import com.talsavan.daily.baitao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/**
 * The run (README): the backend stand-in, then the launcher activity under Robolectric through the privacy
 * dialog and the splash into MainActivity; prints the texts on screen and writes a PNG (-Dbaitao.shot).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
public class RunApp extends StartTestBase {

    @Test
    public void run() throws Exception {
        grantPermissions();
        SplashActivity splash = show(SplashActivity.class, null);
        ShadowDialog.getLatestDialog().findViewById(R.id.agree).performClick();
        // The splash finishes only after starting the next activity, so that intent can be read
        // right after.
        waitFor(splash::isFinishing);
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = show(MainActivity.class, next);
        // Runs the looper a hundred times for 30 each, giving the home screen time to load before
        // its texts are read.
        for (int i = 0; i < 100; i++) runFor(30);
        print(main.getWindow().getDecorView());
        View root = main.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, which the qualifier fixes at 360 by 720
        // dp on an xxhdpi screen.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // The path comes from the baitao.shot system property, with target/screen.png as the
        // fallback.
        String file = System.getProperty("baitao.shot", "target/screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file);
        for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) System.out.println("then started: " + nameOf(i));
    }

    private static void print(View v) {
        // isShown is false when the view or any ancestor is hidden, so hidden subtrees are skipped
        // entirely.
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) System.out.println(((TextView) v).getText());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
    }

    private static String nameOf(Intent i) {
        // An intent with no component is printed whole; any other is printed by its short class
        // name and its extras.
        return i.getComponent() == null ? i.toString() : i.getComponent().getShortClassName() + " " + i.getExtras();
    }
}
