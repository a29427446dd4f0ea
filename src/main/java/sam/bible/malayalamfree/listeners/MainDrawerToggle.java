/*
 * Drawer toggle that swaps the action-bar title: drawerTitleText while the drawer is open,
 * titleText once it is closed. Both fields are read from MainActivity at each event, so changes to
 * them show on the next open or close.
 */
package sam.bible.malayalamfree.listeners;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import sam.bible.malayalamfree.views.MainActivity;

public class MainDrawerToggle extends ActionBarDrawerToggle {

    private final MainActivity mainActivity;

    public MainDrawerToggle(MainActivity mainActivity, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar,
            int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.mainActivity = mainActivity;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        // The super call keeps the toggle's own open and closed state and its icon in step.
        super.onDrawerOpened(drawerView);
        mainActivity.getSupportActionBar().setTitle(mainActivity.drawerTitleText);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
        mainActivity.getSupportActionBar().setTitle(mainActivity.titleText);
    }
}
