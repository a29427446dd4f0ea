/*
 * Feeds the main ViewPager one page for each main_tabs title. Each page is a Page fragment that
 * reads its index from its arguments and shows its tab title inside a ScrollView. The ScrollView
 * is tagged with that index so a page can later be found by position. Only the visible fragment is
 * resumed.
 */
package sam.bible.malayalamfree.adapters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import sam.bible.malayalamfree.R;
import sam.bible.malayalamfree.common.AppUtils;

public class MainPagerAdapter extends FragmentPagerAdapter {

    /**
     * Read when the adapter is built, so AppUtils.context must already be set by then.
     */
    private final String[] titles = AppUtils.context.getResources().getStringArray(R.array.main_tabs);

    public MainPagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        Bundle args = new Bundle();
        // The index travels in the arguments, not a constructor, so a fragment rebuilt after
        // recreation still knows its position.
        args.putInt("position", position);
        Fragment page = new Page();
        page.setArguments(args);
        return page;
    }

    public static class Page extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            int position = getArguments().getInt("position");
            TextView text = new TextView(getContext());
            text.setText(getResources().getStringArray(R.array.main_tabs)[position]);
            ScrollView page = new ScrollView(getContext());
            // The tag is a boxed Integer, so lookups must pass an int position, not a string.
            page.setTag(position);
            page.addView(text);
            return page;
        }
    }
}
