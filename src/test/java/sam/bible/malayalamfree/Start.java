/*
 * A Robolectric test that lays MainActivity out on a 640 by 400 dp screen with native graphics, so
 * the drawn picture holds real pixels. The single test builds the activity and drains the main
 * looper. It then reads the title, pager tabs and drawer rows, and draws the window into a PNG
 * under target.
 */
package sam.bible.malayalamfree;

import android.graphics.*;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import sam.bible.malayalamfree.views.MainActivity;

/** Starts the app as its launcher does, prints what the main screen shows and saves a picture of it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w640dp-h400dp")
public class Start {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the main looper's pending tasks, so work that the activity posted during setup is
        // done before anything is read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Title: " + activity.getSupportActionBar().getTitle());
        for (int i = 0; i < activity.pagerAdapter.getCount(); i++) {
            System.out.println("Tab: " + activity.pagerAdapter.getPageTitle(i));
        }
        ListView drawer = activity.drawerList;
        // List positions count header views first, so starting at getHeaderViewsCount skips them;
        // with one header, printing starts at row 1.
        for (int i = drawer.getHeaderViewsCount(); i < drawer.getCount(); i++) {
            System.out.println("Drawer row " + i + ": " + drawer.getItemAtPosition(i));
        }
        View window = activity.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        // PNG ignores the quality of 100; FileOutputStream throws if the target folder doesn't
        // exist.
        picture.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/main-screen.png"));
        System.out.println("Picture: target/main-screen.png");
    }
}
