/*
 * Resolves the package's launcher intent, builds MainActivity from it, and checks the menu labels
 * found by walking the visible view tree with collectTexts. The whole window is then drawn into a
 * bitmap and saved as a PNG; real drawing needs the native graphics mode set on the class. Last,
 * the test waits for the consent work, runs the main looper so the dialog it leads to appears, and
 * prints that dialog's texts.
 */
package com.drametro.minicrosswordpuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The program's start: the launcher intent opens MainActivity and its menu. Run alone (see the
 * README), it prints the texts on the screen, writes target/start.png and prints the consent
 * dialog that the start shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void launcherIntentShowsTheMenu() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage resolves the activity the manifest declares for the launcher.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        // Closing the controller at the end of the try block tears the activity down.
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch).setup()) {
            View window = controller.get().getWindow().getDecorView();
            List<String> texts = new ArrayList<>();
            collectTexts(window, texts);
            System.out.println("Screen: " + String.join(" | ", texts));
            // containsAll ignores order and any extra texts on the screen.
            assertTrue(texts.containsAll(List.of("Play", "About", "Settings", "Share", "Suggestion",
                    "Other apps", "Reset", "Set max", "Exit")));

            // The bitmap takes the decor view's laid-out size; a zero width or height makes
            // createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(bitmap));
            // The path is relative to the working directory, and FileOutputStream throws if the
            // target folder does not exist.
            File png = new File("target/start.png");
            try (OutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality value 100 is ignored.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Window written to " + png.getAbsolutePath());

            // The consent request answers on a background thread; its form shows over the menu.
            ((ExecutorService) controller.get().consentInformation.b.e).submit(() -> { }).get();
            // idle runs the tasks queued on the main looper, including any the consent callback
            // posted, so the dialog is showing before it is read.
            shadowOf(Looper.getMainLooper()).idle();
            List<String> consent = new ArrayList<>();
            // getLatestDialog gives null when no dialog was shown, which ends the test with a
            // NullPointerException.
            collectTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), consent);
            System.out.println("Dialog: " + String.join(" | ", consent));
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        // An invisible or gone view is skipped together with all its children, so hidden buttons
        // add no text.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped; the rest are added in depth-first order of the view tree.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
