package app.home;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Loads the next page when the list can't scroll further down and the page size is at least 20.
 */
public final class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
  public final MerchantsFragment fragment;

  public LoadMoreScrollListener(MerchantsFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    super.onScrollStateChanged(recyclerView, newState);
    // State 0 is SCROLL_STATE_IDLE and canScrollVertically(1) false means the bottom is reached; a
    // page under 20 entries is taken as the last.
    if (!recyclerView.canScrollVertically(1) && newState == 0 && this.fragment.pageSize >= 20) {
      this.fragment.page++;
      this.fragment.loadStores(this.fragment.query);
    }

  }
}
