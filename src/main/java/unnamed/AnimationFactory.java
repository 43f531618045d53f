/*
 * Builds the interstitial's enter and exit animations, each a scale about the view's centre joined
 * with a fade, running together for 300 ms.
 */
package unnamed;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

/**
 * The interstitial's animations: it grows and fades in, and shrinks and fades out.
 */
public class AnimationFactory {
    public static AnimationSet createEnterAnimation(Context context) {
        return create(0.8f, 1f, 0f, 1f);
    }

    public static AnimationSet createExitAnimation(Context context) {
        return create(1f, 0.8f, 1f, 0f);
    }

    public static AnimationSet create(float fromScale, float toScale, float fromAlpha, float toAlpha) {
        // Passing true makes the set's one interpolator drive both child animations.
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new ScaleAnimation(fromScale, toScale, fromScale, toScale,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f));
        set.addAnimation(new AlphaAnimation(fromAlpha, toAlpha));
        set.setDuration(300);
        return set;
    }
}
