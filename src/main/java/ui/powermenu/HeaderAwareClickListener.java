/*
 * Forwards a click on a menu row view to the list view's own item click listener, so the row still
 * behaves as a list item.
 */
package ui.powermenu;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

public final class HeaderAwareClickListener implements View.OnClickListener {

    public final PowerMenuAdapter adapter;
    public final int position;

    public HeaderAwareClickListener(PowerMenuAdapter adapter, int position) {
        super();
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        PowerMenuAdapter adapter = this.adapter;
        int position = this.position;

        AdapterView.OnItemClickListener listener = adapter.getListView().getOnItemClickListener();
        ListView listView = adapter.getListView();

        // List positions count header views, so with two headers row 0 is reported as position 2;
        // the id passed is the bare row index.
        listener.onItemClick(listView, v, listView.getHeaderViewsCount() + position, position);
    }
}
