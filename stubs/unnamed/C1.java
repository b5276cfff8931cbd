// Stand-in for the ad banner: a plain coloured bar with the word "Ad" and a "No ads" button.
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cyranex.maps.nyc.MainActivity;
import cyranex.maps.nyc.nycMapsApp;

public class C1 {
	final MainActivity activity;
	LinearLayout banner;

	public C1(MainActivity activity) { this.activity = activity; }

	public void g(LinearLayout container) {
		banner = new LinearLayout(activity);
		banner.setBackgroundColor(Color.rgb(255, 236, 179));
		TextView text = new TextView(activity);
		text.setText("Ad");
		text.setTextColor(Color.BLACK);
		Button noAds = new Button(activity);
		noAds.setText("No ads");
		noAds.setOnClickListener(activity.noAdsClickListener);
		banner.addView(text);
		banner.addView(noAds);
		container.addView(banner);
		i(true);
	}

	/** Shows or hides the banner; it stays hidden once ads are bought off. */
	public void i(boolean visible) {
		banner.setVisibility(visible && !nycMapsApp.adsPurchased ? View.VISIBLE : View.GONE);
	}
}
