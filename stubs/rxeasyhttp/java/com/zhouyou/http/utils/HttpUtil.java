// Stand-in for RxEasyHttp's HttpUtil (com.zhouyou:rxeasyhttp, JCenter only, which no registry serves):
// the UTF-8 charset, and finding a callback's data type from its generic superclass.
package com.zhouyou.http.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class HttpUtil {
    public static final Charset UTF8 = StandardCharsets.UTF_8;

    /**
     * The index-th type argument of the nearest parameterized superclass of clazz that names a
     * concrete type (e.g. X for new SimpleCallBack&lt;X&gt;(){}), or null when there is none.
     */
    public static Type findType(Class<?> clazz, int index) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            Type g = c.getGenericSuperclass();
            if (g instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) g).getActualTypeArguments();
                if (index < args.length && !(args[index] instanceof TypeVariable)) {
                    return args[index];
                }
            }
        }
        return null;
    }
}
