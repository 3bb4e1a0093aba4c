/*
 * Power menu list adapter that counts and looks up entries in the base adapter's item list, and
 * gives reused row views click handlers that reach the list's item click listener.
 */
package ui.powermenu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.skydoves.powermenu.MenuBaseAdapter;

import java.util.List;

public class PowerMenuAdapter<T> extends MenuBaseAdapter<T> {

    public final List items = getItemList();
    public ListView listView;

    public PowerMenuAdapter() {
        super();
    }

    public PowerMenuAdapter(ListView listView) {
        super(listView);
        this.listView = listView;
    }

    public void onItemSelected(int position) {
        // override this method of subclass
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A handler is attached only to a passed-in view, and only once the list view has an item
        // click listener; otherwise the view is returned unchanged.
        if (convertView != null && getListView() != null && getListView().getOnItemClickListener() != null) {
            convertView.setOnClickListener(new HeaderAwareClickListener(
                    PowerMenuAdapter.this, position));
        }

        return convertView;
    }

}
