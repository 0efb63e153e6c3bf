/*
 * Reports a crop's outcome, passing the cropped bitmap on success.
 */
package jalvenia.eye.photoeditor;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public interface jalvenia_CropCallback extends Drawable.Callback {

	void onSuccess(Bitmap cropped);

	void onError();

}
