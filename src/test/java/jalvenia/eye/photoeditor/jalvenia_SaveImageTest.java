/*
 * Robolectric tests of the edit screen. Each test opens it by picking in.png from the external
 * storage root: a 40x30 blue image with a red 10x10 block at its top left. The geometry tests find
 * that block's outer corner after each edit. Rotating left maps (x, y) to (y, 39-x), so the block
 * moves to rows 30..39 and pixel (2, 37) is red. Rotating right maps (x, y) to (29-y, x), putting
 * red at (27, 2). A horizontal flip moves the block to columns 30..39, and a vertical flip moves
 * it to rows 20..29.
 */
package jalvenia.eye.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class jalvenia_SaveImageTest {

    File input;
    jalvenia_SaveImage editor;

    @Before
    public void openEditor() throws Exception {
        input = Screens.image(Environment.getExternalStorageDirectory(), "in.png");
        editor = Screens.editor(input);
    }

    /** Whether the shown image, or bmp, is w x h with the red block's corner pixel at x, y. */
    boolean shows(int w, int h, int x, int y) {
        // Reads the bitmap now set on main_image, so it reflects every edit applied so far.
        return has(((BitmapDrawable) editor.main_image.getDrawable()).getBitmap(), w, h, x, y);
    }

    static boolean has(Bitmap bmp, int w, int h, int x, int y) {
        // Size and one pixel together show both the turn and where the block went.
        return bmp.getWidth() == w && bmp.getHeight() == h && bmp.getPixel(x, y) == Color.RED;
    }

    @Test
    public void showsTheGivenFile() {
        assertTrue(shows(40, 30, 2, 2));
    }

    @Test
    public void rotateLeftTurnsCounterClockwise() {
        editor.rotate_left.performClick();
        assertTrue(shows(30, 40, 2, 37));
    }

    @Test
    public void rotateRightTurnsClockwise() {
        editor.rotate_right.performClick();
        assertTrue(shows(30, 40, 27, 2));
    }

    @Test
    public void flipHorizontalMirrorsLeftToRight() {
        editor.flip_horiz.performClick();
        assertTrue(shows(40, 30, 37, 2));
    }

    @Test
    public void flipVerticalMirrorsTopToBottom() {
        editor.flip_vert.performClick();
        assertTrue(shows(40, 30, 2, 27));
    }

    @Test
    public void saveWritesTheEditedJpegThenTheCreationsListShowsIt() {
        editor.rotate_right.performClick();
        editor.save.performClick();

        File[] saved = Screens.saved().listFiles();
        // The folder was empty before the save, so the one file found is the one just written.
        assertEquals(1, saved.length);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved[0].getPath(), options);
        assertEquals("image/jpeg", options.outMimeType);
        // Width 30 shows the rotated bitmap was saved, not the 40-wide input.
        assertEquals(30, options.outWidth);
        // The media scanner was told about the exact saved path.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].getPath()));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Image Saved"));

        Intent started = shadowOf(editor).getNextStartedActivity();
        // Starting the list from the editor's own intent shows the new file is listed first.
        jalvenia_MyCreation list = Robolectric.buildActivity(jalvenia_MyCreation.class, started).setup().get();
        assertEquals(saved[0], list.creations.getAdapter().getItem(0));
    }

    @Test
    public void saveThatCannotWriteSaysSoAndStaysOnTheEditScreen() throws Exception {
        // A plain file where the folder should be makes the save fail to write.
        assertTrue(Screens.saved().createNewFile());
        editor.save.performClick();
        assertEquals("Image not saved.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).getNextStartedActivity());
    }

    @Test
    public void shareOffersTheOpenedFile() {
        editor.share.performClick();
        Intent chooser = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The editor shares a file Uri of the opened input itself, not a media store copy.
        assertEquals(Uri.fromFile(input), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void deleteYesRemovesTheFileAndOpensTheCreationsList() {
        editor.iv_delete.performClick();
        Screens.answerDelete(DialogInterface.BUTTON_POSITIVE);
        assertFalse(input.exists());
        assertEquals("Delete Successfully..", ShadowToast.getTextOfLatestToast());
        Screens.assertStartedCreations(editor);
    }

    @Test
    public void deleteNoKeepsTheFile() {
        editor.iv_delete.performClick();
        Screens.answerDelete(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(input.exists());
        assertNull(shadowOf(editor).getNextStartedActivity());
    }

    @Test
    public void backClosesAndOpensTheCreationsList() {
        editor.back.performClick();
        assertTrue(editor.isFinishing());
        Screens.assertStartedCreations(editor);
    }

    @Test
    public void optionsMenuHandlesSettingsOnly() {
        RoboMenu menu = new RoboMenu(editor);
        assertTrue(editor.onCreateOptionsMenu(menu));
        assertTrue(editor.onOptionsItemSelected(menu.findItem(R.id.action_settings)));
        // An item other than settings returns false.
        assertFalse(editor.onOptionsItemSelected(new RoboMenuItem(android.R.id.copy)));
    }

    @Test
    public void rotateAndFlipRules() {
        Bitmap bmp = ((BitmapDrawable) editor.main_image.getDrawable()).getBitmap();
        // A 180-degree turn maps (x, y) to (39-x, 29-y), so the block ends at columns 30..39 and
        // rows 20..29, and (37, 27) is red.
        assertTrue(has(jalvenia_SaveImage.rotateImage(bmp, 180), 40, 30, 37, 27));
        // 0 and 3 select no flip, and the same bitmap object comes back.
        assertSame(bmp, jalvenia_SaveImage.flipImage(bmp, 0));
        assertSame(bmp, jalvenia_SaveImage.flipImage(bmp, 3));
    }

    @Test
    public void delfileRemovesADirectorysFilesButKeepsFullSubdirectoriesAndPlainFiles() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "dir");
        File child = Screens.image(dir, "a.png");
        File nested = Screens.image(new File(dir, "sub"), "b.png");
        // Removes the directory's files but keeps the subdirectory that still holds b.png.
        editor.delfile(dir);
        assertFalse(child.exists());
        assertTrue(nested.exists());
        editor.delfile(input);
        editor.delfile(new File(dir, "missing"));
        // Given a plain file or a missing path, delfile deletes nothing, so input survives.
        assertTrue(input.exists());
    }
}
