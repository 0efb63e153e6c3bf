package jalvenia.eye.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Test images, and the screens started as the program starts them. */
final class Screens {

    /** The folder that the edit screen saves to. */
    static File saved() {
        // Must name the same folder that jalvenia_MyCreation lists and the editor saves to.
        return new File(Environment.getExternalStorageDirectory(), "Flower Crown Photo");
    }

    /** A 40x30 PNG in dir: blue, with a red 10x10 block at the top left. */
    static File image(File dir, String name) throws IOException {
        // The red block's corner pixel (2, 2) tells each transform apart: it moves to a different
        // corner under each rotation and flip.
        Bitmap bmp = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(Color.BLUE);
        for (int x = 0; x < 10; x++) {
            for (int y = 0; y < 10; y++) {
                bmp.setPixel(x, y, Color.RED);
            }
        }
        // Creates the folder, and any missing parents, before the file is written. A folder that
        // already exists is left as is.
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The creations list, as the launcher starts it. */
    static jalvenia_MyCreation creations() {
        // setup() runs through resume, so the folder is already listed. Files must exist before
        // this call.
        return Robolectric.buildActivity(jalvenia_MyCreation.class, new Intent(Intent.ACTION_MAIN)).setup().get();
    }

    /** Taps Pick Photo on the creations list and answers the pick; returns what the list started. */
    static Intent pick(int resultCode, Uri picked) {
        jalvenia_MyCreation list = creations();
        list.pick.performClick();
        ShadowActivity shadow = shadowOf(list);
        // The first started intent is the GET_CONTENT request. Answering it runs onActivityResult
        // with PICK_IMAGE.
        Intent request = shadow.getNextStartedActivity();
        // A null picked sends null data, which the list ignores.
        shadow.receiveResult(request, resultCode, picked == null ? null : new Intent().setData(picked));
        // Null when the list started nothing.
        return shadow.getNextStartedActivity();
    }

    /** The edit screen, as the creations list starts it for a picked file. */
    static jalvenia_SaveImage editor(File file) {
        Intent start = pick(Activity.RESULT_OK, Uri.fromFile(file));
        return Robolectric.buildActivity(jalvenia_SaveImage.class, start).setup().get();
    }

    /** Taps the item at position in the creations list; returns what the list started. */
    static Intent tap(jalvenia_MyCreation list, int position) {
        list.creations.performItemClick(null, position, position);
        return shadowOf(list).getNextStartedActivity();
    }

    /** The viewer, as a tap on the only saved file in the creations list starts it. */
    static jalvenia_ImageActivity viewer() {
        // Takes position 0, which is meaningful only when the folder holds one .jpg, since
        // listFiles gives no fixed order.
        return Robolectric.buildActivity(jalvenia_ImageActivity.class, tap(creations(), 0)).setup().get();
    }

    /** Presses the delete dialog's button (YES or NO) once the dialog is up. */
    static void answerDelete(int which) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(which).performClick();
        // The dialog sends its button click as a main-looper message, so the listener runs only
        // once the looper idles.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Asserts that the next screen activity started is the creations list. */
    static void assertStartedCreations(Activity activity) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(jalvenia_MyCreation.class.getName(), started.getComponent().getClassName());
    }

    private Screens() {
    }
}
