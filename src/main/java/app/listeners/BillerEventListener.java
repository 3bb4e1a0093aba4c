package app.listeners;

import android.os.Bundle;

/**
 * Click callback from a list adapter to the screen that owns it. The tapped row's data arrives as
 * a bundle; some adapters first report the row's position.
 */
public interface BillerEventListener {

    void onItemClick(Bundle bundle);

    void onItemSelected(int position);
}
