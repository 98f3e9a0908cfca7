package com.valtefen.zztx.util;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

public class EntityUtils {

    /**
     * Reads only fields declared on the runtime class, including static ones, not inherited ones.
     * A field that cannot be read is logged and skipped.
     */
    public static Map<String, Object> entityToMap(Object o) {
        Map<String, Object> map = new HashMap<>();
        Field[] fields = o.getClass().getDeclaredFields();
        for (Field field : fields) {
            try {
                boolean flag = field.isAccessible();
                field.setAccessible(true);
                Object object = field.get(o);
                map.put(field.getName(), object);
                field.setAccessible(flag);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return map;
    }

    /**
     * Needs an accessible no-arg constructor; if creating the object fails, null is returned.
     */
    public static <T> T mapToEntity(Map<String, Object> map, Class<T> clazz) {
        T t = null;
        try {
            //clazz.newInstance()根据类名创建对象，与之类似的还有通过构造方法创建对象等
            t = clazz.newInstance();
            Field[] fields = clazz.getDeclaredFields();
            for (Field field : fields) {
                //判断map中是否包含key; static fields (such as CREATOR) belong to the class, not the entity
                if (!map.containsKey(field.getName()) || Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                boolean flag = field.isAccessible();
                field.setAccessible(true);
                Object object = map.get(field.getName());
                // A primitive field takes a value of its own boxed type (the class of an element of
                // a one-slot array of that type); mismatched or null values are left at defaults.
                if (object != null && (field.getType().isAssignableFrom(object.getClass())
                        || field.getType().isPrimitive() && Array.get(Array.newInstance(field.getType(), 1), 0).getClass() == object.getClass())) {
                    field.set(t, object);
                }
                field.setAccessible(flag);
            }
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return t;
    }
}
