/*
 * Builds the activity the manifest marks as launcher, draws its whole window into an ARGB_8888
 * bitmap of the same size and saves that as a PNG. The class is looked up by name from the launch
 * intent, so no activity is named in this code.
 */
package forts.in.india;

import android.app.Activity;
import android.content.Context;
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

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: does the host's part and no more. It starts the manifest's launcher activity as
 * Android would, writes its screen to target/launcher.png and prints the file's path. Run by the
 * README's start command, not by the test command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Uses the app's own package name; with no launcher in the manifest the intent is null and
        // the next line throws.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup leaves the activity resumed and visible, so the window has been measured and laid
        // out; a zero width or height would make createBitmap throw.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        // Native graphics mode makes this draw real pixels, system decor included.
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so target must exist there, or
        // FileOutputStream throws FileNotFoundException.
        File png = new File("target/launcher.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(png);
    }
}
