/*
 * Callbacks an animator fires at start, at finish and with each updated float value.
 */
package jalvenia.eye.photoeditor;

public interface jalvenia_SimpleValueAnimatorListener
{
    public void onAnimationStarted();

    public void onAnimationFinished();

    public void onAnimationUpdated(float pValue);
}
