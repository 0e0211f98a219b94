/*
 * Robolectric tests of MainActivity's consent flow: on first start the form shows as a full-width
 * dialog and closes on its Consent button; with no form, nothing shows; repeated shows give a
 * single dialog. Both tests wait on the request's executor and then idle the main looper, so the
 * result posted back to the main thread is handled before the asserts.
 */
package com.drametro.minicrosswordpuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;

import app.puzzle.ui.LevelListClickHandler;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The consent request on start, the form shown as a dialog, and its Consent button. */
@RunWith(RobolectricTestRunner.class)
public class ConsentTest {

    /** Starts MainActivity and lets the background request and its success listener run. */
    private static void start() throws Exception {
        // setup() carries MainActivity through create, start and resume.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ExecutorService) activity.consentInformation.b.e).submit(() -> { }).get();
        // Idling runs the work the finished request posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstStartShowsFormUntilConsentGiven() throws Exception {
        start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The form dialog spans the full screen width.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, dialog.getWindow().getAttributes().width);
        b4.i_2.FormView form =
                (b4.i_2.FormView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);

        // The Consent button closes the dialog once the looper has been idled.
        form.consentButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        // A second start after consent adds no dialog; the count stays at the one from before.
        start();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void noFormShowsNothingAndOneFormShowsOnce() throws Exception {
        // Hold the request back until the activity is set up, so its answer cannot be idled early.
        CountDownLatch hold = new CountDownLatch(1);
        ExecutorService executor = (ExecutorService)
                ((b4.r0_2) b4.c_2.a(RuntimeEnvironment.getApplication()).h.f()).b.e;
        // This task blocks the executor until countDown below.
        executor.submit(() -> {
            hold.await();
            return null;
        });
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        hold.countDown();
        // get() returns once the no-op has run; the form is cleared before idling, so the success
        // listener finds none.
        executor.submit(() -> { }).get();
        // Status is 2 (required), but no form is available when the success listener runs.
        ((b4.j_2) b4.c_2.a(activity).e.f()).b.set(null);
        shadowOf(Looper.getMainLooper()).idle();
        // With no form available, no dialog is shown at all.
        assertNull(ShadowDialog.getLatestDialog());

        // The second show only logs an error and loads the form again, which finds none.
        b4.i_2 form = new b4.i_2(b4.c_2.a(activity), new b4.k_2());
        // Two calls with the same form show one dialog, the form's f, which stays open.
        new LevelListClickHandler(activity).i(form);
        new LevelListClickHandler(activity).i(form);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertSame(form.f, ShadowDialog.getLatestDialog());
        assertTrue(form.f.isShowing());
    }
}
