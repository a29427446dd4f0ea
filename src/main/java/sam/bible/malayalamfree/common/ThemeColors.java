/*
 * Each getter hands its three choices to byTheme, which reads the "theme" preference on every
 * call, so a change shows on the next lookup. getIconTint returns colour values. The other getters
 * return colour resource ids, which callers resolve with getColor.
 */
package sam.bible.malayalamfree.common;

import android.graphics.Color;

import sam.bible.malayalamfree.R;

/** Colours of the theme chosen in the settings: Dark, Light or any other name for the default. */
public class ThemeColors {

    private static int byTheme(int dark, int light, int other) {
        // The match is exact and case-sensitive. "dark" gets the default choice, as does a missing
        // preference, which reads as "Default".
        switch (AppUtils.getThemeName()) {
            case "Dark":
                return dark;
            case "Light":
                return light;
            default:
                return other;
        }
    }

    public static int getIconTint() {
        return byTheme(Color.LTGRAY, Color.WHITE, Color.YELLOW);
    }

    public static int getToolbarBackground() {
        return byTheme(R.color.material_grey_900, R.color.material_deep_teal_500, R.color.material_blue_grey_800);
    }

    public static int getTabContainerBackground() {
        return byTheme(R.color.material_grey_850, R.color.material_deep_teal_200, R.color.material_blue_grey_900);
    }

    public static int getPrimaryTextColor() {
        return byTheme(R.color.primary_text_default_material_dark, R.color.primary_text_default_material_light,
                R.color.material_blue_grey_900);
    }

    public static int getSecondaryTextColor() {
        return byTheme(R.color.secondary_text_default_material_dark, R.color.secondary_text_default_material_light,
                R.color.material_grey_600);
    }
}
