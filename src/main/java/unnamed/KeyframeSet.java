/*
 * Immutable holder that pairs start and end keyframe values with their start and end
 * interpolators. Any of the four may be null, and the class adds no checks or logic.
 */
package unnamed;

import androidx.annotation.Nullable;

public class KeyframeSet {
    @Nullable
    public final KeyframeValue startValue;
    @Nullable
    public final KeyframeValue endValue;
    @Nullable
    public final KeyframeInterpolator startInterpolator;
    @Nullable
    public final KeyframeInterpolator endInterpolator;

    public KeyframeSet(@Nullable KeyframeValue startValue, @Nullable KeyframeValue endValue,
                       @Nullable KeyframeInterpolator startInterpolator, @Nullable KeyframeInterpolator endInterpolator) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.startInterpolator = startInterpolator;
        this.endInterpolator = endInterpolator;
    }
}
