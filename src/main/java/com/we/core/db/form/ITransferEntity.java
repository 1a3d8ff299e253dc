/*
 * Converts a form into the entity type named by its generic type argument.
 */
package com.we.core.db.form;

import com.we.core.common.util.BeanUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public interface ITransferEntity<T> {

    default T toEntity(){
        // Only interfaces declared directly on the runtime class are read. For UserForm
        // implementing ITransferEntity<User>, it builds a User with the no-arg constructor and
        // copies the matching properties. A failure moves on to the next interface, and the method
        // returns null if none succeeds.
        Type[] types = getClass().getGenericInterfaces();
        for (Type type : types) {
            if (type instanceof ParameterizedType) {
                Type[] ptypes = ((ParameterizedType) type).getActualTypeArguments();
                Type ptype = ptypes[0];
                try {
                    Class<T> c = (Class<T>) ptype;
                    T newInstance = c.newInstance();
                    BeanUtil.copyProperties(this, newInstance);
                    return newInstance;
                } catch (Exception e) {

                }
            }
        }
	    return null;
    }
}
