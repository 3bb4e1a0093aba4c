/*
 * Loads a Glide module by class name through reflection: the class is looked up, built with its
 * no-argument constructor, and checked to be a GlideModule. Each failure becomes an unchecked
 * exception that carries the class or the cause.
 */
package app.module;

import com.bumptech.glide.module.GlideModule;

import java.lang.reflect.InvocationTargetException;

@Deprecated
public final class ModuleParser
{

    public static GlideModule parseModule(String s)
    {
        Object obj;
        Class class1;
        try
        {
            class1 = Class.forName(s);
        }
        catch (ClassNotFoundException classnotfoundexception)
        {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", classnotfoundexception);
        }
        try
        {
            obj = class1.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        }
        catch (InstantiationException instantiationexception)
        {
            throwInstantiationError(class1, instantiationexception);
            // Never reached, because throwInstantiationError always throws; the return only lets
            // obj count as assigned after the try.
            return null;
        }
        catch (IllegalAccessException illegalaccessexception)
        {
            throwInstantiationError(class1, illegalaccessexception);
            return null;
        }
        catch (NoSuchMethodException nosuchmethodexception)
        {
            throwInstantiationError(class1, nosuchmethodexception);
            return null;
        }
        catch (InvocationTargetException invocationtargetexception)
        {
            throwInstantiationError(class1, invocationtargetexception);
            return null;
        }
        // A class that loads and builds but does not implement GlideModule fails here, with the
        // instance's toString in the message.
        if (obj instanceof GlideModule)
        {
            return (GlideModule) obj;
        } else
        {
            throw new RuntimeException("Expected instanceof GlideModule, but found: " + obj);
        }
    }

    /**
     * Always throws, although it is declared void, so each caller follows it with an unreachable
     * return.
     */
    public static void throwInstantiationError(Class<?> class1, Exception exception)
    {
        throw new RuntimeException("Unable to instantiate GlideModule implementation for " + class1, exception);
    }
}
