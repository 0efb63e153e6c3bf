/*
 * Robolectric tests of the creations list and of picking a photo. Each test gets a fresh external
 * storage, so the saved folder exists only when the test writes into it. Picks go through
 * Screens.pick, which taps the button, feeds the result back, and returns whatever the list
 * started next.
 */
package jalvenia.eye.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class jalvenia_MyCreationTest {

    @Test
    public void listsTheSavedJpegsAndATapOpensTheViewer() throws Exception {
        File saved = Screens.image(Screens.saved(), "1.jpg");
        // The PNG name fails the ".jpg" filter, so only one item is listed.
        Screens.image(Screens.saved(), "other.png");
        jalvenia_MyCreation list = Screens.creations();
        assertEquals(1, list.creations.getAdapter().getCount());
        Intent started = Screens.tap(list, 0);
        assertEquals(jalvenia_ImageActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(saved.getPath(), started.getStringExtra("ImagePath"));
    }

    @Test
    public void noFolderShowsAnEmptyList() {
        // Nothing was written, so the folder is missing and the list is empty.
        assertEquals(0, Screens.creations().creations.getAdapter().getCount());
    }

    @Test
    public void aPickedMediaStoreImageOpensTheEditor() throws Exception {
        Bitmap bmp = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // insertImage stores the bitmap in the media store and returns its content Uri, which
        // sends the list down the DATA-column query path.
        String uri = MediaStore.Images.Media.insertImage(
                RuntimeEnvironment.getApplication().getContentResolver(), bmp, "picked", null);
        Intent started = Screens.pick(Activity.RESULT_OK, Uri.parse(uri));
        assertEquals(jalvenia_SaveImage.class.getName(), started.getComponent().getClassName());
        // Decoding width 40 from the returned path shows it names the inserted image.
        assertEquals(40, BitmapFactory.decodeFile(started.getStringExtra("ImagePath")).getWidth());
    }

    @Test
    public void aPickedFileOpensTheEditor() throws Exception {
        File picked = Screens.image(Environment.getExternalStorageDirectory(), "p.png");
        Intent started = Screens.pick(Activity.RESULT_OK, Uri.fromFile(picked));
        // A file Uri's path is passed on unchanged.
        assertEquals(picked.getPath(), started.getStringExtra("ImagePath"));
    }

    @Test
    public void aCancelledPickStartsNothing() {
        // RESULT_CANCELED with no data makes pick return null, since nothing was started.
        assertNull(Screens.pick(Activity.RESULT_CANCELED, null));
    }
}
