/*
 * Abstract module that combines ModuleBase with the deprecated ComponentRegistrar and makes both
 * registerComponents hooks final no-ops.
 */
package app.module;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;

public abstract class RegistryModule extends ModuleBase
    implements ComponentRegistrar
{

    public RegistryModule()
    {
    }

    @Override
    public final void registerComponents(Context context, GlideBuilder glide)
    {
    }
}
