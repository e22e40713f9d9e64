/*
 * Drives the activities one after the other through show(). show() idles the looper, draws the
 * decor view into a bitmap of its laid-out size, writes it as a PNG under the working directory's
 * target folder, and walks the view tree for visible texts. The qualifiers fix an 800x480 dp
 * landscape screen, and native graphics mode makes the drawing produce real pixels.
 */
package com.zalvidor.shentu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarolin.sdk.activity.TheFirstActivity;
import com.brarolin.sdk.server.SdkServer;
import com.zalvidor.shentu.ui.activity.AppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): Robolectric plays the device. It starts the backend stand-in (which sets
 * sdk.baseUrl), lets the host create the manifest's MainApplication, starts TheFirstActivity and AppActivity,
 * saves a screenshot of each under target/ and prints the texts each screen shows.
 * Run with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMainApplication.class, qualifiers = "w800dp-h480dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("backend stand-in at " + SdkServer.start());
        show(Robolectric.buildActivity(TheFirstActivity.class).setup().get(), "target/screen-TheFirstActivity.png");
        show(Robolectric.buildActivity(AppActivity.class).setup().get(), "target/screen-AppActivity.png");
    }

    private static void show(Activity activity, String png) throws Exception {
        // Layout must run before the size is read; a zero width or height would make createBitmap
        // throw.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println(activity.getClass().getSimpleName() + " (" + new File(png).getAbsolutePath() + ") shows:" + texts);
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // A hidden view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Empty text falls back to the hint, so an empty field prints as [hint: ...]; buttons
            // are included because Button extends TextView.
            texts.append(" [").append(text.getText().length() > 0 ? text.getText() : "hint: " + text.getHint()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
