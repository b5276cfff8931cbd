/*
 * Builds the map screen as one ImageView whose drawable is looked up by the name in
 * SelectedMap.key when the view is created. Changing the key afterwards does not change the
 * picture; the fragment's view must be created again to show another map.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

/** The map screen: the picture of the selected map. */
public class MapFragment extends Fragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ImageView v = new ImageView(getActivity());
		v.setImageResource(SelectedMap.resourceId("drawable", SelectedMap.key));
		return v;
	}
}
