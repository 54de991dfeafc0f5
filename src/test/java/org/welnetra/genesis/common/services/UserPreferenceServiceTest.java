/*
 * Checks that UserPreferenceService stores values under a key and reads them back through the
 * Robolectric application context. A Date must come back equal to the millisecond, a plain string
 * must come back unchanged, and a list read with getAsList must accept new elements.
 */
package org.welnetra.genesis.common.services;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserPreferenceServiceTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void gsonRoundTripKeepsDatesToTheMillisecond() {
        // The trailing 456 milliseconds make the equality fail if the stored form keeps only whole
        // seconds.
        Date date = new Date(1_700_000_123_456L);
        UserPreferenceService.save(context, "LAST", date);

        assertEquals(date, UserPreferenceService.get(context, "LAST", Date.class));
    }

    @Test
    public void rawStringsReadBackAndListsCanGrow() {
        UserPreferenceService.save(context, "APP_VERSION", "1.3.4");
        UserPreferenceService.save(context, "SENDERS", java.util.Arrays.asList("orange money"));

        assertEquals("1.3.4", UserPreferenceService.get(context, "APP_VERSION", String.class));
        List<String> senders = UserPreferenceService.getAsList(context, "SENDERS", String.class);
        // The list was saved from Arrays.asList, which is fixed-size, so add would throw
        // UnsupportedOperationException if getAsList handed back that kind of list; growing to 2
        // proves it returns a growable one.
        senders.add("mtn");
        assertEquals(2, senders.size());
    }
}
