/*
 * Lists items by name: the inherited getView inflates or reuses the row, then its text is swapped
 * for the item's name.
 */
package com.nornevia.simple;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/** A row per item, showing its name in the layout's TextView. */
public class CategoryAdapter extends ArrayAdapter<Item> {

    public CategoryAdapter(Context context, int layout, List<Item> items) {
        super(context, layout, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The layout root must be a TextView, because ArrayAdapter, given only a layout id, needs
        // that too.
        TextView row = (TextView) super.getView(position, convertView, parent);
        row.setText(getItem(position).getName());
        return row;
    }
}
