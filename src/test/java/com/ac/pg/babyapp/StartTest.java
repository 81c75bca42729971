/*
 * Asks the package manager for this app's ACTION_MAIN and CATEGORY_LAUNCHER activities, runs each
 * through setup, prints its header followed by its tile labels, renders its whole window to a PNG,
 * and records its simple name. The final assertion needs exactly the two grid screens, letters
 * first, in the order the query returns them.
 */
package com.ac.pg.babyapp;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Starts the app as a launcher would: every MAIN/LAUNCHER activity of the manifest is opened, its
 * header and tiles printed, and its screen saved as target/<Activity>.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h720dp")
public class StartTest {
    @Test
    public void launcherOpensBothGrids() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // setPackage limits the query to this app's own activities.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        List<String> started = new ArrayList<>();
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(main, 0)) {
            // asSubclass throws ClassCastException if a launcher entry is not an Activity.
            Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type).setup().get();
            RecyclerView grid = activity.findViewById(R.id.grid_view);
            // The line begins with the header, then each label follows after a space, such as
            // "LEARN 123 1 2 ... 10".
            StringBuilder line = new StringBuilder(((TextView) activity.findViewById(R.id.centerheadertext)).getText());
            // Only laid-out tiles are children, so a tile outside the screen height would be left
            // out.
            for (int i = 0; i < grid.getChildCount(); i++) {
                line.append(' ').append(((TextView) grid.getChildAt(i).findViewById(R.id.txt)).getText());
            }
            System.out.println(line);
            // The decor view covers the whole window, so the image includes the header, grid and
            // banner.
            View screen = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            // The relative path resolves against the working directory, and FileOutputStream
            // throws if target does not exist; the stream is closed even when compress fails.
            try (FileOutputStream out = new FileOutputStream("target/" + type.getSimpleName() + ".png")) {
                // PNG is lossless, so the quality of 100 is ignored.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            started.add(type.getSimpleName());
        }
        assertEquals(Arrays.asList("ABCListActivity", "NumberListActivity"), started);
    }
}
