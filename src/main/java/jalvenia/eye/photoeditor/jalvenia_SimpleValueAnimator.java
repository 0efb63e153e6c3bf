/*
 * Contract for a float-value animator: register a listener, start it for a duration, cancel it and
 * query whether it has started.
 */
package jalvenia.eye.photoeditor;

public interface jalvenia_SimpleValueAnimator
{
    public void addAnimatorListener(jalvenia_SimpleValueAnimatorListener mAnimatorListener);

    public void startAnimation(long pDuration);

    public void cancelAnimation();

    public boolean isAnimationStarted();
}
