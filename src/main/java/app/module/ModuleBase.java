/*
 * Abstract Glide library module whose registry hook is final and empty, so subclasses cannot add
 * components through it.
 */
package app.module;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.LibraryGlideModule;

public abstract class ModuleBase
    extends LibraryGlideModule
{

    @Override
    public final void registerComponents(Context context, Glide glide, Registry components)
    {
    }
}
