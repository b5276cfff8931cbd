/*
 * Starts MainActivity through Robolectric's full lifecycle and prints the action bar's title and
 * subtitle. It then prints the text of each TextView that is a direct child of R.id.drawer.
 * Finally it draws the whole window into a bitmap and writes it as a PNG. It asserts nothing, so
 * it fails only if the start, a lookup or the file write throws.
 */
package cyranex.maps.nyc;

import android.app.ActionBar;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The start: MainActivity from the manifest, what it shows, and target/screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
	@Test
	public void start() throws Exception {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ActionBar bar = activity.getActionBar();
		System.out.println("Title: " + bar.getTitle() + " / " + bar.getSubtitle());
		ViewGroup entries = (ViewGroup) activity.findViewById(R.id.drawer);
		// Only direct children are listed; text inside nested groups is not printed.
		for (int i = 0; i < entries.getChildCount(); i++) {
			View v = entries.getChildAt(i);
			if (v instanceof TextView) System.out.println("Drawer: " + ((TextView) v).getText());
		}
		View screen = activity.getWindow().getDecorView();
		// The native graphics mode makes the drawing produce real pixels; createBitmap throws if
		// the decor view still has zero width or height after setup.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The relative path resolves against the working directory, and the target folder must
		// already exist, or FileOutputStream throws.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
