/*
 * Deprecated contract for registering components with a Context and GlideBuilder.
 */
package app.module;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;

@Deprecated
public interface ComponentRegistrar
{

    public abstract void registerComponents(Context context, GlideBuilder glide);
}
