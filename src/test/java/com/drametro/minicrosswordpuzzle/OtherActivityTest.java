/*
 * Robolectric test of OtherActivity: each of its four buttons must start a market URI for its own
 * listing. getNextStartedActivity removes the intent it returns, so each pass of the loop sees
 * only the intent started by its own tap.
 */
package com.drametro.minicrosswordpuzzle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OtherActivityTest {
    @Test
    public void eachButtonOpensItsListing() {
        OtherActivity other = Robolectric.buildActivity(OtherActivity.class).setup().get();
        int[] ids = {R.id.other_0_button, R.id.other_1_button, R.id.other_2_button, R.id.other_3_button};
        String[] apps = {"englishspanishcrossword", "ttspintarindonesia", "ttsasahotak", "crosswordenglishchinese"};
        for (int i = 0; i < 4; i++) {
            other.findViewById(ids[i]).performClick();
            assertEquals("market://details?id=com.drametro." + apps[i],
                    shadowOf(other).getNextStartedActivity().getDataString());
        }
    }
}
