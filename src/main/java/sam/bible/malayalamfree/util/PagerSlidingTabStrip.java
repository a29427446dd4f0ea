/*
 * A horizontal strip of equal-width text tabs bound to a ViewPager, with a coloured bar under the
 * current tab. setViewPager builds one tab per adapter page, so the adapter must be set first and
 * the call made before the strip draws. Tapping another tab switches page. Tapping the current tab
 * calls the reselect listener, which must be set by then.
 */
package sam.bible.malayalamfree.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

public class PagerSlidingTabStrip extends LinearLayout {

    public interface OnTabReselectedListener {
        void onTabReselected(int position);
    }

    private final Paint indicator = new Paint();
    private ViewPager pager;
    private OnTabReselectedListener reselectedListener;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // LinearLayout skips onDraw by default; this turns drawing on so the bar appears.
        setWillNotDraw(false);
    }

    public void setViewPager(ViewPager viewPager) {
        pager = viewPager;
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setTextColor(Color.WHITE);
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(view -> {
                if (pager.getCurrentItem() == position) {
                    reselectedListener.onTabReselected(position);
                } else {
                    pager.setCurrentItem(position);
                }
            });
            // Width 0 with weight 1 splits the width evenly: in a 900 px strip with three tabs,
            // each tab is 300 px wide.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Redraws so the bar follows the new page, including after swipes.
                invalidate();
            }
        });
    }

    public void setOnTabReselectedListener(OnTabReselectedListener listener) {
        reselectedListener = listener;
    }

    public void setIndicatorColor(int color) {
        indicator.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        View tab = getChildAt(pager.getCurrentItem());
        // The bar is 8 px tall along the bottom edge and spans the current tab. With page 1 in the
        // example above, it runs from 300 to 600.
        canvas.drawRect(tab.getLeft(), getHeight() - 8, tab.getRight(), getHeight(), indicator);
    }
}
