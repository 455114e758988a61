package unnamed;

import java.util.List;

/**
 * Each createValue call builds a new animator over the same keyframes.
 */
public class IntegerKeyframeAnimation extends AnimatableValueBase<Integer, Integer> {

    public IntegerKeyframeAnimation(List<KeyframeEntry<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public KeyframeAnimationBase<Integer, Integer> createValue() {
        return new IntegerKeyframeAnimator(keyframes);
    }
}
