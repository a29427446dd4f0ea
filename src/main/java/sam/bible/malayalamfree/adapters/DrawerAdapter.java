/*
 * Supplies the navigation drawer's rows from the drawer_items string array through the platform
 * one-line text layout. Each time a row is shown, it is recoloured to the current theme's primary
 * text colour.
 */
package sam.bible.malayalamfree.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import sam.bible.malayalamfree.R;
import sam.bible.malayalamfree.common.ThemeColors;

public class DrawerAdapter extends ArrayAdapter<String> {

    public DrawerAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_1, context.getResources().getStringArray(R.array.drawer_items));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) super.getView(position, convertView, parent);
        // getPrimaryTextColor gives a resource id, so getColor turns it into a colour. The colour
        // is set on every bind because a reused row keeps its old colour.
        row.setTextColor(getContext().getColor(ThemeColors.getPrimaryTextColor()));
        return row;
    }
}
