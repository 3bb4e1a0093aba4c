package app.module;

import android.content.Context;

import com.bumptech.glide.c;

@Deprecated
public interface ComponentRegistrar
{

    public abstract void registerComponents(Context context, c glide);
}
