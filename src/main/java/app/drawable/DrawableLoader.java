/*
 * Loads a drawable resource, preferring AppCompatResources under an optional theme and otherwise
 * using ResourcesCompat with an explicit theme. The static flag is shared by every call. Once
 * AppCompat's class is missing the flag becomes false and stays false, so later calls skip
 * straight to ResourcesCompat.
 */
package app.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import androidx.core.content.ContextCompat;

import androidx.core.content.res.ResourcesCompat;

import androidx.appcompat.view.ContextThemeWrapper;

import androidx.appcompat.content.res.AppCompatResources;

public final class DrawableLoader {

    /**
     * Volatile, so a false written by one thread is seen by loads on others; nothing here sets it
     * back to true.
     */
    public static volatile boolean vectorSupported = true;


    public static Drawable loadDrawable(Context appContext, Context context, @DrawableRes int resId,
                                        @Nullable Resources.Theme theme) {
        try {
            if (vectorSupported) {
                // With a theme, a ContextThemeWrapper applies it; without one, the context's own
                // theme is used.
                Context targetContext = theme != null ? new ContextThemeWrapper(context, theme) : context;
                return AppCompatResources.getDrawable(targetContext, resId);
            }
        } catch (NoClassDefFoundError e) {
            // After this the call falls through to ResourcesCompat below.
            vectorSupported = false;
        } catch (IllegalStateException e) {
            // The exception is rethrown when the context belongs to this app's own package. A
            // context from another package falls back to ContextCompat instead.
            if (appContext.getPackageName().equals(context.getPackageName())) {
                throw e;
            }

            // For a foreign package's context, ContextCompat loads from that context without a
            // theme override.
            return ContextCompat.getDrawable(context, resId);
        } catch (Resources.NotFoundException ignored) {
        }

        // Reached when the flag is false, after NoClassDefFoundError, or after
        // Resources.NotFoundException; the given theme wins over the context's own.
        Resources.Theme targetTheme = theme != null ? theme : context.getTheme();
        Resources resources = context.getResources();
        return ResourcesCompat.getDrawable(resources, resId, targetTheme);
    }
}
