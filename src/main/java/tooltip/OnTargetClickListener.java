package tooltip;

import android.view.View;

/**
 * Told when a coach mark is dismissed by a touch, with the target view it pointed at.
 */
public interface OnTargetClickListener {
    void onTargetClicked(View view);
}
