/*
 * Turns a list of SecondMenuItemDetails into rows from Android's built-in activity_list_item
 * layout, putting the name in its text1 view and the drawable chosen from IMAGES in its icon view.
 * The list is kept by reference and read afresh on every getView call. A passed-in convertView is
 * refilled rather than inflating a new row.
 */
package forts.in.india;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Rows of the fort list, in the order of the list it is given: each shows the fort's name and the
 * image that its image number picks.
 */
public class SecondMenuItemListBaseAdapter extends BaseAdapter {
    /** Image number n, from 1 to 30, is at index n - 1. */
    private static final int[] IMAGES = {
            R.drawable.fort1, R.drawable.fort2, R.drawable.fort3, R.drawable.fort4, R.drawable.fort5,
            R.drawable.fort6, R.drawable.fort7, R.drawable.fort8, R.drawable.fort9, R.drawable.fort10,
            R.drawable.fort11, R.drawable.fort12, R.drawable.fort13, R.drawable.fort14, R.drawable.fort15,
            R.drawable.fort16, R.drawable.fort17, R.drawable.fort18, R.drawable.fort19, R.drawable.fort20,
            R.drawable.fort21, R.drawable.fort22, R.drawable.fort23, R.drawable.fort24, R.drawable.fort25,
            R.drawable.fort26, R.drawable.fort27, R.drawable.fort28, R.drawable.fort29, R.drawable.fort30
    };

    private final ArrayList<SecondMenuItemDetails> itemDetailsList;
    private final LayoutInflater inflater;

    public SecondMenuItemListBaseAdapter(Context context, ArrayList<SecondMenuItemDetails> results) {
        itemDetailsList = results;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return itemDetailsList.size();
    }

    @Override
    public Object getItem(int position) {
        return itemDetailsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it changes if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a new row is inflated; a recycled one already holds text1 and icon, so the lookups
        // below find them.
        if (convertView == null) {
            // attachToRoot is false, so the row gets the parent's layout params while the list
            // itself adds it.
            convertView = inflater.inflate(android.R.layout.activity_list_item, parent, false);
        }
        // Example: image number 3 shows IMAGES[2], which is fort3; a number of 0, or one above 30,
        // falls outside the array and throws ArrayIndexOutOfBoundsException.
        SecondMenuItemDetails item = itemDetailsList.get(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(item.getName());
        ((ImageView) convertView.findViewById(android.R.id.icon))
                .setImageResource(IMAGES[item.getImageNumber() - 1]);
        return convertView;
    }
}
