// Stand-in for the androidx DrawerLayout: a FrameLayout whose child with layout_gravity start is the drawer,
// shown while open, with the shadow drawn beside it.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class DrawerLayout extends FrameLayout {
	public interface DrawerListener {
		void onDrawerOpened(View drawerView);
		void onDrawerClosed(View drawerView);
		void onDrawerStateChanged(int newState);
		void onDrawerSlide(View drawerView, float slideOffset);
	}

	final List<DrawerListener> listeners = new ArrayList<>();
	Drawable shadow;
	View drawer;

	public DrawerLayout(Context context, AttributeSet attrs) { super(context, attrs); }

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		for (int i = 0; i < getChildCount(); i++) {
			View v = getChildAt(i);
			if (((LayoutParams) v.getLayoutParams()).gravity == Gravity.START) drawer = v;
		}
		drawer.setVisibility(GONE);
	}

	/**
	 * The gravity and view arguments are ignored; the single drawer appears or vanishes at once,
	 * and listeners get slide offset 1 or 0 only.
	 */
	public void openDrawer(int gravity) { set(true); }
	public void closeDrawers() { set(false); }
	public void closeDrawer(View drawerView) { set(false); }
	public boolean isDrawerOpen(View drawerView) { return drawer.getVisibility() == VISIBLE; }
	public void setDrawerShadow(int resId, int gravity) { shadow = getContext().getDrawable(resId); }
	public void addDrawerListener(DrawerListener listener) { listeners.add(listener); }
	/**
	 * Adds a listener like addDrawerListener, unlike the library's setDrawerListener, which
	 * replaces the one it set before.
	 */
	public void setDrawerListener(DrawerListener listener) { listeners.add(listener); }

	void set(boolean open) {
		if (isDrawerOpen(drawer) == open) return;
		drawer.setVisibility(open ? VISIBLE : GONE);
		for (DrawerListener l : new ArrayList<>(listeners)) {
			l.onDrawerSlide(drawer, open ? 1 : 0);
			if (open) l.onDrawerOpened(drawer); else l.onDrawerClosed(drawer);
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (shadow != null && isDrawerOpen(drawer)) {
			shadow.setBounds(drawer.getRight(), 0, drawer.getRight() + shadow.getIntrinsicWidth(), getHeight());
			shadow.draw(canvas);
		}
	}
}
