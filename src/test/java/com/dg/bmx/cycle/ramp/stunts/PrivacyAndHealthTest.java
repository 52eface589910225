/*
 * Robolectric tests for the privacy screen and the health notice that follows it. One test checks
 * that agree starts HealthActivity, that decline starts nothing, and that both finish the privacy
 * screen. The other checks the notice text, and that the game activity starts at exactly 5000 ms
 * of main-looper time rather than at 4999, with the notice then finishing.
 */
package com.dg.bmx.cycle.ramp.stunts;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dg.bmx.cycle.ramp.stunts.privacyview.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrivacyAndHealthTest {

    @Test
    public void agreeOpensHealthNoticeAndDeclineLeaves() {
        MainActivity privacy = Robolectric.buildActivity(MainActivity.class).setup().get();
        privacy.findViewById(R.id.agree).performClick();
        assertEquals(HealthActivity.class.getName(), shadowOf(privacy).getNextStartedActivity().getComponent().getClassName());
        assertTrue(privacy.isFinishing());

        // A fresh activity is built for the decline case because the first one is already
        // finishing and its started intent was taken by getNextStartedActivity.
        privacy = Robolectric.buildActivity(MainActivity.class).setup().get();
        privacy.findViewById(R.id.decline).performClick();
        assertNull(shadowOf(privacy).getNextStartedActivity());
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void healthNoticeShowsFiveSecondsThenGame() {
        HealthActivity health = Robolectric.buildActivity(HealthActivity.class).create().get();
        ViewGroup content = health.findViewById(android.R.id.content);
        assertEquals(health.getString(R.string.health_notice), ((TextView) content.getChildAt(0)).getText().toString());

        // Idling for 4999 ms runs only the tasks due by then. The extra 1 ms in the next step
        // reaches 5000 ms, so together the two checks pin the delay to exactly five seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4999));
        assertNull(shadowOf(health).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(UnityPlayerActivity.class.getName(), shadowOf(health).getNextStartedActivity().getComponent().getClassName());
        assertTrue(health.isFinishing());
    }
}
