/*
 * Maps animation progress through a table of evenly spaced sample values, blending the two samples
 * on either side of the input. A subclass supplies the table, which needs at least two entries so
 * the spacing is finite.
 */
package app.common;

import android.view.animation.Interpolator;

import androidx.media3.exoplayer.LinearStep;

public abstract class TableInterpolator implements Interpolator {
    public final float[] values;
    public final float step;

    public TableInterpolator(float[] values) {
        this.values = values;
        // This is the progress distance between neighbouring samples. With 5 values it is 0.25.
        step = 1.0f / (values.length - 1);
    }

    @Override
    public final float getInterpolation(float input) {
        // Inputs at or beyond either end return exactly 0 or 1, not the first or last table value.
        if (input >= 1.0F) {
            return 1.0F;
        } else if (input <= 0.0F) {
            return 0.0F;
        }
        // Worked case with 5 values: input 0.6 gives position 2, quantized 0.5, diff 0.1 and
        // weight 0.4, so values[2] and values[3] are blended. The min keeps position + 1 inside
        // the table.
        int position = Math.min((int) (input * (values.length - 1)), values.length - 2);
        float quantized = position * step;
        float diff = input - quantized;
        float weight = diff / step;
        // interpolates between the two neighbouring table entries
        return LinearStep.apply(values[position + 1], values[position], weight, values[position]);
    }
}
