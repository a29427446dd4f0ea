/*
 * When a tab is selected again, finds the pager page tagged with that position and scrolls it back
 * to the top. That page must already exist, or the lookup returns null.
 */
package sam.bible.malayalamfree.listeners;

import android.view.View;

import sam.bible.malayalamfree.R;
import sam.bible.malayalamfree.util.PagerSlidingTabStrip;
import sam.bible.malayalamfree.views.MainActivity;

public class TabReselectedListener implements PagerSlidingTabStrip.OnTabReselectedListener {

    private final MainActivity activity;

    public TabReselectedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabReselected(int position) {
        View page = activity.findViewById(R.id.pager).findViewWithTag(position);
        page.scrollTo(0, 0);
    }
}
