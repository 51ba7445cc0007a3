/*
 * Describes an animation as animators built to run together on one view.
 */
package animation;

import android.animation.Animator;
import android.view.View;

/**
 * An animation of a view, given as the animators to run on it together.
 */
public interface ViewAnimation {
    Animator[] createAnimators(View view);
}
