package app.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * [0, 1] maps onto the evenly spaced table, linearly between neighbouring entries.
 */
public class TableInterpolatorTest {

    @Test
    public void mapsInputOntoTheTable() {
        TableInterpolator interpolator = new TableInterpolator(new float[] {0f, 0.1f, 0.3f, 0.6f, 1f}) {
        };
        // the comment's example: 5 values, input 0.6 -> position 2, weight 0.4
        assertEquals(0.3f + 0.4f * (0.6f - 0.3f), interpolator.getInterpolation(0.6f), 1e-5f);
        assertEquals(0.1f, interpolator.getInterpolation(0.25f), 1e-5f);
        assertEquals(0.8f, interpolator.getInterpolation(0.875f), 1e-5f);
        assertEquals(0f, interpolator.getInterpolation(-0.5f), 0f);
        assertEquals(1f, interpolator.getInterpolation(1.5f), 0f);
    }
}
