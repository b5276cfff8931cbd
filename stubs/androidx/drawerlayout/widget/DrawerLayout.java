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
	/** Drawer listener: a opened, b closed, c state changed, d slid. */
	public interface e {
		void a(View drawerView);
		void b(View drawerView);
		void c(int newState);
		void d(View drawerView, float slideOffset);
	}

	final List<e> listeners = new ArrayList<>();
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

	public void K() { set(true); }
	public void h() { set(false); }
	public void f(View drawerView) { set(false); }
	public boolean D(View drawerView) { return drawer.getVisibility() == VISIBLE; }
	public void V(int resId, int gravity) { shadow = getContext().getDrawable(resId); }
	public void a(e listener) { listeners.add(listener); }
	public void setDrawerListener(e listener) { listeners.add(listener); }

	void set(boolean open) {
		if (D(drawer) == open) return;
		drawer.setVisibility(open ? VISIBLE : GONE);
		for (e l : new ArrayList<>(listeners)) {
			l.d(drawer, open ? 1 : 0);
			if (open) l.a(drawer); else l.b(drawer);
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (shadow != null && D(drawer)) {
			shadow.setBounds(drawer.getRight(), 0, drawer.getRight() + shadow.getIntrinsicWidth(), getHeight());
			shadow.draw(canvas);
		}
	}
}
