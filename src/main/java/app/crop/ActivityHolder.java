/*
 * Wraps a single UCropActivity in a final public field.
 */
package app.crop;

import com.yalantis.ucrop.UCropActivity;

/**
 * Holds the crop activity.
 */

public final class ActivityHolder {

    public final UCropActivity activity;

    public ActivityHolder(UCropActivity activity) {
        this.activity = activity;
    }
}
