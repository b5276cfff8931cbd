// Stand-in for the WebView message bridge (the real one needs a WebView APK): a JavaScript object whose
// postMessage hands messages from allowed origins to a listener, on the WebView's thread.
package androidx.webkit;

import android.net.Uri;
import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.Set;

public class WebViewCompat {
	public interface WebMessageListener {
		void onPostMessage(String message);
	}

	public static void addWebMessageListener(WebView webView, String name, Set<String> allowedOriginRules, WebMessageListener listener) {
		webView.addJavascriptInterface(new Object() {
			@JavascriptInterface
			public void postMessage(String message) {
				new Handler(webView.getWebViewLooper()).post(() -> {
					Uri page = Uri.parse(webView.getUrl());
					if (allowedOriginRules.contains("*") || allowedOriginRules.contains(page.getScheme() + "://" + page.getAuthority())) {
						listener.onPostMessage(message);
					}
				});
			}
		}, name);
	}

	public static void removeWebMessageListener(WebView webView, String name) { webView.removeJavascriptInterface(name); }
}
