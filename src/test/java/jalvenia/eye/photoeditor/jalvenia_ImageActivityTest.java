/*
 * Robolectric tests of the viewer screen. Before each test a 40x30 PNG named 1.jpg is written into
 * the saved folder, and the viewer is opened by tapping item 0 of the creations list, so it gets
 * the path exactly as the list passes it. The tests check the shown image, the share chooser, both
 * answers of the delete dialog, and the back button.
 */
package jalvenia.eye.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class jalvenia_ImageActivityTest {

    File file;
    jalvenia_ImageActivity viewer;

    @Before
    public void openViewer() throws Exception {
        // The .jpg name is what the list filters on; BitmapFactory decodes the PNG content
        // regardless of the suffix.
        file = Screens.image(Screens.saved(), "1.jpg");
        viewer = Screens.viewer();
    }

    @Test
    public void showsTheTappedFile() {
        // Width 40 shows the image was not resized, and (2, 2) lies inside the red 10x10 block, so
        // the image is not flipped or turned.
        Bitmap shown = ((BitmapDrawable) viewer.img.getDrawable()).getBitmap();
        assertEquals(40, shown.getWidth());
        assertEquals(Color.RED, shown.getPixel(2, 2));
    }

    @Test
    public void shareOffersAMediaStoreCopy() {
        viewer.share.performClick();
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The viewer shares a content Uri from the media store, whereas the editor's share test
        // expects a file Uri.
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("media", stream.getAuthority());
    }

    @Test
    public void deleteYesRemovesTheFileAndOpensTheCreationsList() {
        viewer.delete.performClick();
        Screens.answerDelete(DialogInterface.BUTTON_POSITIVE);
        assertFalse(file.exists());
        assertEquals("Delete Successfully..", ShadowToast.getTextOfLatestToast());
        Screens.assertStartedCreations(viewer);
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void deleteNoKeepsTheFileAndTheScreen() {
        viewer.delete.performClick();
        Screens.answerDelete(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(file.exists());
        assertFalse(viewer.isFinishing());
        // Null means no activity was started after the dialog closed.
        assertNull(shadowOf(viewer).getNextStartedActivity());
    }

    @Test
    public void backClosesAndOpensTheCreationsList() {
        viewer.back.performClick();
        Screens.assertStartedCreations(viewer);
        assertTrue(viewer.isFinishing());
    }
}
