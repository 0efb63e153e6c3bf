/*
 * Reports a save's outcome, passing the resulting Uri on success.
 */
package jalvenia.eye.photoeditor;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public interface jalvenia_SaveCallback extends Drawable.Callback {

	void onSuccess(Uri uri);

	void onError();

}
