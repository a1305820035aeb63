/*
 * Uses reflection on generic superclasses to find which AndroidViewModel subclass a class was
 * declared with. getViewModel returns null when nothing was declared or only a placeholder type
 * was.
 */
package com.garlanix.tg.teacher.utils;

import androidx.lifecycle.AndroidViewModel;

import com.garlanix.tg.teacher.base.viewmodel.NoViewModel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ClassUtil {

    @SuppressWarnings("unchecked")
    private static <T> Class<T> getGenericClass(Class<?> clazz, Class<?> filterClass) {
        Class<?> lastClass = clazz;
        while (lastClass != null && lastClass != Object.class) {
            Type genType = lastClass.getGenericSuperclass();
            if (genType instanceof ParameterizedType) {
                Type[] params = ((ParameterizedType) genType).getActualTypeArguments();
                for (Type type : params) {
                    if (type instanceof Class<?>) {
                        Class<?> clsType = (Class<?>) type;
                        if (filterClass.isAssignableFrom(clsType)) {

                            return (Class<T>) clsType;
                        }
                    }
                }
            }
            lastClass = lastClass.getSuperclass();
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public static <T> Class<T> getViewModel(Object instance) {
        // Example: for a class declared as extends Base<X, Y>, where X extends AndroidViewModel
        // and Y does not, the result is X. A declared AndroidViewModel or NoViewModel gives null.
        Class<T> viewModelClass = getGenericClass(instance.getClass(), AndroidViewModel.class);
        if (viewModelClass != null &&
                viewModelClass != AndroidViewModel.class &&
                viewModelClass != NoViewModel.class) {
            return viewModelClass;
        }
        return null;
    }

}
