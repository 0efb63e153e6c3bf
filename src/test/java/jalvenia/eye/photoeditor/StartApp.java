package jalvenia.eye.photoeditor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start, not a test (the test command leaves it out): starts the app's launcher in
 * Robolectric, its host here, and prints the screen it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The launcher is read from the manifest rather than named, so this prints whichever
        // activity the manifest marks. This is null if none is marked.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // Goes through resume so that the layout and the adapters are in place before printing.
        Activity screen = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println(launcher.getSimpleName() + ": " + screen.getTitle());
        print(screen.findViewById(android.R.id.content), "  ");
    }

    /** One line a view: its class, its id, its words; a list's items below it. */
    static void print(View view, String indent) {
        String line = indent + view.getClass().getSimpleName();
        if (view.getId() != View.NO_ID) {
            // getResourceEntryName throws for an id that has no resource entry, such as a
            // generated one.
            line += " #" + view.getResources().getResourceEntryName(view.getId());
        }
        if (view instanceof TextView) {
            line += " \"" + ((TextView) view).getText() + "\"";
        }
        System.out.println(line);
        // Prints the adapter's items through toString (file paths for the creations list) instead
        // of children, which exist only for items laid out on screen.
        if (view instanceof AdapterView) {
            Adapter items = ((AdapterView<?>) view).getAdapter();
            System.out.println(indent + "  " + items.getCount() + " items");
            for (int i = 0; i < items.getCount(); i++) {
                System.out.println(indent + "  " + items.getItem(i));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
