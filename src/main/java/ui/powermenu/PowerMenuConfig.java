/*
 * Holds shared settings for building a power menu; subclasses inherit defaults such as a drop-down
 * animation, full parent width, black background with white text, and auto-dismiss on.
 */
package ui.powermenu;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

public abstract class PowerMenuConfig {

    public Context context;
    public LifecycleOwner lifecycleOwner = null;
    public LayoutInflater inflater;

    public MenuAnimation animation = MenuAnimation.DROP_DOWN;
    public View anchorView = null;
    public int width = ViewGroup.LayoutParams.MATCH_PARENT;
    public float elevation = 5f;
    public float radius = 5f;
    public int backgroundColor = Color.BLACK;
    public float dimAlpha = .6f;
    public int textColor = Color.WHITE;

    public boolean autoDismiss = true;
    public boolean focusable = true;

    /**
     * This is a boxed Boolean, so unlike the other flags it can be set to null.
     */
    public Boolean isCircular = false;
}
