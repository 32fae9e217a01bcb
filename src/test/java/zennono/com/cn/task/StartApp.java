/*
 * Runs the app's launch path under Robolectric and saves a picture of the screen it ends on. It
 * starts the StandIn server, resolves the launcher Intent from the package manager and builds each
 * activity in turn. When a built activity is finishing, the loop follows the next Intent it
 * started, so screens that only forward are passed through. After a pause, the last activity's
 * decor view is drawn into a bitmap and written as a PNG under the app.buildDir property, or
 * target if that is unset.
 */
package zennono.com.cn.task;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import standin.StandInServer;

/**
 * The start command (README): the stand-in server, then the manifest's launcher activity as Android
 * would start it, following the screen it hands on to; writes target/start.png. Not part of the suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        StandInServer server = StandIn.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // A null Intent means the merged manifest declares no MAIN/LAUNCHER activity for this
        // package.
        if (intent == null) {
            throw new IllegalStateException("the manifest has no launcher activity in the build yet");
        }
        Activity activity = null;
        while (intent != null) {
            // The component's class is loaded by name. asSubclass throws ClassCastException if
            // that class is not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, intent).setup().get();
            StandIn.waitFor(() -> true);
            // Only a finishing activity hands on. An activity that stays open ends the loop and is
            // the one captured, so activity is non-null after the loop.
            intent = activity.isFinishing() ? shadowOf(activity).getNextStartedActivity() : null;
        }
        // The fixed pause and one more waitFor come before drawing, so the last screen is captured
        // after the loading it started rather than at its first frame.
        Thread.sleep(1500);
        StandIn.waitFor(() -> true);
        View decor = activity.getWindow().getDecorView();
        // The size follows the w360dp-h640dp-xhdpi qualifiers: at xhdpi's density of 2 that is
        // about 720 by 1280 pixels. NATIVE graphics mode makes draw render real pixels.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File(System.getProperty("app.buildDir", "target"), "start.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screen of " + activity.getClass().getSimpleName() + " written to " + out);
        server.stop();
    }
}
