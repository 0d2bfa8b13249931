/*
 * Pins MetadataKey's equals and hashCode to the rule stated below, checked in both directions of
 * comparison. For example, (p, 3, 5) equals (p, -1, 5) because one majorVersion is negative, but
 * differs from (p, 2, 5), where both are non-negative.
 */
package app.mediasession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Keys match on package and minorVersion; majorVersion counts only when both are non-negative.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class MetadataKeyTest {

    @Test
    public void equalityAndHashFollowTheNegativeMajorVersionRule() {
        MetadataKey key = new MetadataKey("p", 3, 5);
        assertEquals(key, new MetadataKey("p", 3, 5));
        assertEquals(key, new MetadataKey("p", -1, 5));
        assertEquals(new MetadataKey("p", -1, 5), key);
        // Equal keys must hash alike, so majorVersion 3 and -1 may not give different hashes here.
        assertEquals(key.hashCode(), new MetadataKey("p", -1, 5).hashCode());
        assertNotEquals(key, new MetadataKey("p", 2, 5));
        assertNotEquals(key, new MetadataKey("p", -1, 6));
        assertNotEquals(key, new MetadataKey("q", -1, 5));
    }
}
