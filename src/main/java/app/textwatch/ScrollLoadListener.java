/*
 * Scroll listener for ContactDetailsFragment's list. When scrolling stops with the list at its
 * very top, it advances currentPage and calls fetchTransactionHistory. It reads the fragment's
 * layoutManager and totalPages and writes currentPage.
 */
package app.textwatch;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsano.sendandrequestmoney.ContactDetailsFragment;

import java.util.Objects;

public final class ScrollLoadListener extends RecyclerView.OnScrollListener {
    public final ContactDetailsFragment outer;

    public ScrollLoadListener(ContactDetailsFragment contactDetailsFragment) {
        this.outer = contactDetailsFragment;
    }

    public final void onScrollStateChanged(RecyclerView recyclerView, int i11) {
        super.onScrollStateChanged(recyclerView, i11);
        // Load the next page once the list has settled back at its very first item
        if (recyclerView.canScrollVertically(1) && i11 == 0) {
            // i11 of 0 is SCROLL_STATE_IDLE. canScrollVertically(1) requires more content below,
            // so a list that fits on screen never loads here.
            int findFirstVisibleItemPosition = this.outer.layoutManager.findFirstVisibleItemPosition();
            View findViewByPosition = this.outer.layoutManager.findViewByPosition(findFirstVisibleItemPosition);
            // Throws NullPointerException if no view is laid out at that position.
            Objects.requireNonNull(findViewByPosition);
            // Both a top offset of 0 and position 0 are required, so a partly scrolled first row
            // does not trigger a load.
            if (findViewByPosition.getTop() == 0 && findFirstVisibleItemPosition == 0) {
                ContactDetailsFragment contactDetailsFragment = this.outer;
                // Loads only when totalPages is at least 20; with totalPages at 19, currentPage
                // never advances.
                if (contactDetailsFragment.totalPages >= 20) {
                    // Incremented before fetchTransactionHistory is called. Each qualifying stop
                    // adds one, with no upper bound here.
                    contactDetailsFragment.currentPage++;
                    contactDetailsFragment.fetchTransactionHistory();
                }
            }
        }
    }
}
