/*
 * Robolectric test of a JavaScript bridge on a WebView. After the four-argument call, the test
 * fetches the object named "bridge" from the WebView's shadow and calls its postMessage by
 * reflection. It posts one message while the allowed origin is loaded and one after another origin
 * is loaded, and only the first may reach the list. Each post is followed by idling the main
 * looper before the URL changes, so whatever a post queued runs while its own page is still
 * current.
 */
package cyranex.maps.nyc;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.iab.omid.library.bytedance2.utils.i;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BridgeTest {
	@Test
	public void messagesFromAllowedOriginsReachTheListener() throws Exception {
		WebView web = new WebView(RuntimeEnvironment.getApplication());
		List<String> received = new ArrayList<>();
		new i().a(web, "bridge", Set.of("https://maps.example"), received::add);
		Object bridge = shadowOf(web).getJavascriptInterface("bridge");
		Method post = bridge.getClass().getMethod("postMessage", String.class);
		// getMethod finds only public methods; setAccessible lets invoke run even when the
		// object's class itself is not public.
		post.setAccessible(true);
		web.loadUrl("https://maps.example/page");
		post.invoke(bridge, "allowed");
		// Runs the work queued by the post before the next loadUrl replaces the page's URL.
		shadowOf(getMainLooper()).idle();
		web.loadUrl("https://other.example/page");
		post.invoke(bridge, "refused");
		shadowOf(getMainLooper()).idle();
		assertEquals(List.of("allowed"), received);
		// After this two-argument call, the WebView must hold no "bridge" object.
		new i().a(web, "bridge");
		assertNull(shadowOf(web).getJavascriptInterface("bridge"));
	}
}
