/*
 * Launches the app's launcher activity the way the system resolves it, through the package
 * manager's launch intent built from the manifest. It then draws the resulting window into a
 * bitmap and saves it as a PNG.
 */
package dorrario.love.funny.quotes;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start: does the host's part as Android does. It finds the launcher activity from the
 * manifest through the package manager, starts it (create, start, resume, visible) and writes
 * the screen that it shows to target/screen.png. Run by the README's start command only.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(packageName);
        // The component the manifest names must be an Activity on the test classpath. A package
        // without a launcher yields a null intent, and this line then throws.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        View screen = activity.getWindow().getDecorView();
        // Bitmap.createBitmap rejects a zero width or height, so setup must already have laid out
        // the decor view. The target directory must also exist, or the stream below cannot open.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
