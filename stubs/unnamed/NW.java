// Stand-in for the WebView message bridge: a JavaScript object whose postMessage hands messages from
// allowed origins to a listener, on the WebView's thread.
package unnamed;

import android.net.Uri;
import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.Set;

public class NW {
	public interface a {
		void a(String message);
	}

	public static void b(WebView webView, String name, Set<String> allowedOriginRules, a listener) {
		webView.addJavascriptInterface(new Object() {
			@JavascriptInterface
			public void postMessage(String message) {
				new Handler(webView.getWebViewLooper()).post(() -> {
					Uri page = Uri.parse(webView.getUrl());
					if (allowedOriginRules.contains("*") || allowedOriginRules.contains(page.getScheme() + "://" + page.getAuthority())) {
						listener.a(message);
					}
				});
			}
		}, name);
	}

	public static void l(WebView webView, String name) { webView.removeJavascriptInterface(name); }
}
