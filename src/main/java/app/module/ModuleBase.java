package app.module;

import android.content.Context;

import com.bumptech.glide.b_2;
import com.bumptech.glide.g_2;

public abstract class ModuleBase
    implements ProviderDetailsFragment
{

    @Override
    public final void applyOptions(Context context, b_2 glide, g_2 components)
    {
    }
}
