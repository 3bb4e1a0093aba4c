package app.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import content.ContextResources;

import res.ResourcesHelper;

import themes.ThemedContextWrapper;

import vector.VectorDrawables;

public final class DrawableLoader {

    /**
     * Cleared after the first NoClassDefFoundError, so later calls go straight to the resources
     * path. It is volatile so other threads see the change.
     */
    public static volatile boolean vectorSupported = true;


    public static Drawable loadDrawable(Context appContext, Context context, @DrawableRes int resId,
                                        @Nullable Resources.Theme theme) {
        try {
            if (vectorSupported) {
                Context targetContext = theme != null ? new ThemedContextWrapper(context, theme) : context;
                return VectorDrawables.getDrawable(targetContext, resId);
            }
        } catch (NoClassDefFoundError e) {
            vectorSupported = false;
        } catch (IllegalStateException e) {
            // The exception is rethrown when the context belongs to this app's own package. A
            // context from another package falls back to ContextResources instead.
            if (appContext.getPackageName().equals(context.getPackageName())) {
                throw e;
            }

            return ContextResources.getDrawable(context, resId);
        } catch (Resources.NotFoundException ignored) {
        }

        // Reached when vector loading is off, threw NoClassDefFoundError, or threw
        // NotFoundException. The context's own theme is used when none is given.
        Resources.Theme targetTheme = theme != null ? theme : context.getTheme();
        Resources resources = context.getResources();
        // Reading the shared TypedValue makes sure the helper class is initialised.
        ThreadLocal<TypedValue> typedValue = ResourcesHelper.tempTypedValue;
        return ResourcesHelper.Impl.getDrawable(resources, resId, targetTheme);
    }
}
