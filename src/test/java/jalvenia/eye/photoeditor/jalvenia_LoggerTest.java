/*
 * Checks that the logger writes under the "SimpleCropView" tag only while its static enabled flag
 * is set, and that a throwable passed with a message reaches the log entry.
 */
package jalvenia.eye.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class jalvenia_LoggerTest {

    @After
    public void disable() {
        // The flag is static and outlives a test, so it is reset after each one.
        jalvenia_Logger.enabled = false;
    }

    @Test
    public void logsUnderItsTagOnlyWhenEnabled() {
        jalvenia_Logger.e("off");
        jalvenia_Logger.e("off", new RuntimeException());
        assertTrue(ShadowLog.getLogsForTag("SimpleCropView").isEmpty());
        jalvenia_Logger.enabled = true;
        jalvenia_Logger.e("on");
        jalvenia_Logger.e("failed", new RuntimeException("cause"));
        // Two entries, because both calls made while disabled wrote nothing; entry 1 is the call
        // that carried the exception.
        assertEquals(2, ShadowLog.getLogsForTag("SimpleCropView").size());
        assertEquals("cause", ShadowLog.getLogsForTag("SimpleCropView").get(1).throwable.getMessage());
    }
}
