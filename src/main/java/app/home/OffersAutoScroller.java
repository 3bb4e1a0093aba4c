/*
 * Scrolls primaryList one step per run and reposts itself on the handler every 5000 ms while
 * position is below the list size. position and movingForward persist between runs, so with 3
 * items it visits 1, 2, 1, 0, 1.
 */
package app.home;

import android.os.Handler;

import java.util.List;

public final class OffersAutoScroller implements Runnable {
  public final HomeFragment fragment;

  public final List items;

  public final Handler handler;

  public int position;

  public boolean movingForward;

  public OffersAutoScroller(HomeFragment fragment, List items, Handler handler) {
    super();
    this.fragment = fragment;
    this.items = items;
    this.handler = handler;
    this.position = 0;
    this.movingForward = true;
  }

  @Override
  public final void run() {
    if (this.position < this.items.size()) {
      if (this.position == this.items.size() - 1) {
        this.movingForward = false;
      } else if (this.position == 0) {
        this.movingForward = true;
      }
      this.position = this.movingForward ? ++this.position : --this.position;
      this.fragment.binding.primaryList.smoothScrollToPosition(this.position);
      // An empty list fails the size check at once, so nothing is posted again.
      this.handler.postDelayed((Runnable)this, (long)5000);
    }
  }
}
