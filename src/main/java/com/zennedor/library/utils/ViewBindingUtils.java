/*
 * Lets base classes create their ViewBinding without naming it. invoke walks up the owner's class
 * chain to the first generic superclass whose type argument is a ViewBinding class, then calls the
 * named static method on that class by reflection. A RuntimeException thrown by that method keeps
 * its type, while checked causes and lookup failures become IllegalStateException.
 */
package com.zennedor.library.utils;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Calls a static factory (inflate/bind) of the ViewBinding class named in the owner's generic superclass. */
public final class ViewBindingUtils {

    private ViewBindingUtils() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T invoke(Object owner, String method, Class<?>[] types, Object... args) {
        Class<?> vb = findBindingClass(owner.getClass());
        try {
            // The target is null because inflate and bind are static; types must match the
            // signature exactly, for example LayoutInflater.class for inflate(LayoutInflater).
            return (T) vb.getMethod(method, types).invoke(null, args);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Class<?> findBindingClass(Class<?> cls) {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            // A raw superclass is skipped and the walk goes on upward, so a subclass of an
            // activity declared as BasicActivity<SomeBinding> still finds the binding. An argument
            // that is still a type variable, as in BaseActivity<T>, is not a Class and is passed
            // over.
            if (!(type instanceof ParameterizedType)) continue;
            for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                if (arg instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) arg)) {
                    return (Class<?>) arg;
                }
            }
        }
        throw new IllegalStateException("No ViewBinding type argument on " + cls.getName());
    }
}
