package app.module;

import android.content.Context;

import com.bumptech.glide.c;

public abstract class RegistryModule extends ModuleBase
    implements ComponentRegistrar
{

    public RegistryModule()
    {
    }

    @Override
    public final void registerComponents(Context context, c glide)
    {
    }
}
