/*
 * Offers an edge-effect interface whose methods all do nothing: isFinished and draw always return
 * false, and the context is ignored.
 */
package jalvenia.eye.photoeditor;

import android.content.Context;
import android.graphics.Canvas;

public class jalvenia_EdgeEffectCompat {

    @SuppressWarnings({"UnusedDeclaration"})
    public jalvenia_EdgeEffectCompat(Context context) { }

    public boolean isFinished() { return false; }

    public void setSize(int width, int height) {}

    public void onAbsorb(int velocity) {}

    public void onPull(float deltaDistance) {}

    public void onRelease() {}

    public boolean draw(Canvas canvas) { return false; }

}
