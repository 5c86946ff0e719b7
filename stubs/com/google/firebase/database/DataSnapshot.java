/*
 * Stand-in for the Firebase Realtime Database client (see FirebaseDatabase): the value of one
 * node at the time of an event.
 */
package com.google.firebase.database;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.Iterator;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public long getChildrenCount() {
        return value instanceof JSONObject ? ((JSONObject) value).length() : 0;
    }

    /** The value as the given class; an object node fills a bean's fields by their names. */
    public <T> T getValue(Class<T> valueType) {
        if (!(value instanceof JSONObject)) {
            // A leaf is only cast, so asking for Integer when a Long is stored throws
            // ClassCastException, whereas the Firebase client converts between number types.
            return valueType.cast(value);
        }
        try {
            T bean = valueType.getDeclaredConstructor().newInstance();
            JSONObject object = (JSONObject) value;
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Field field;
                try {
                    field = valueType.getDeclaredField(key);
                } catch (NoSuchFieldException e) {
                    continue;
                }
                field.setAccessible(true);
                field.set(bean, object.get(key));
            }
            return bean;
        } catch (ReflectiveOperationException | org.json.JSONException e) {
            throw new IllegalArgumentException("Cannot map a node to " + valueType.getName(), e);
        }
    }
}
