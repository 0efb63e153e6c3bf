/*
 * Reports only whether a load succeeded or failed, with no result attached.
 */
package jalvenia.eye.photoeditor;

import android.graphics.drawable.Drawable;

public interface jalvenia_LoadCallback extends Drawable.Callback {

	void onSuccess();

	void onError();

}
