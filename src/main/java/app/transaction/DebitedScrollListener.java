/*
 * Loads the next page of DebitedTransactionFragment once scrolling stops at the bottom of its
 * list. It updates the fragment's public currentPage directly and reuses the fragment's current
 * status and date range.
 */
package app.transaction;

import androidx.recyclerview.widget.RecyclerView;

public final class DebitedScrollListener extends RecyclerView.OnScrollListener {
    public final DebitedTransactionFragment fragment;

    public DebitedScrollListener(DebitedTransactionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Reached the bottom and scrolling stopped: request the next page
        if (!recyclerView.canScrollVertically(1) && newState == 0) {
            DebitedTransactionFragment fragment = this.fragment;
            // Paging continues only while the last row count was 20 or more. For example, 25 lets
            // page 2 load, while 12 does nothing.
            if (fragment.totalPages >= 20) {
                int i2 = fragment.currentPage + 1;
                fragment.currentPage = i2;
                fragment.loadTransactions(i2, fragment.status, fragment.startDate, fragment.endDate);
            }
        }
    }
}
