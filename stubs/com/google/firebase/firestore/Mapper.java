// Stand-in for Cloud Firestore's object mapping (not served here): plain objects to stored maps by their fields, and back.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps objects through their declared instance fields, private ones included and keyed by field
 * name, where Firestore uses public fields and getters and honors its annotations such as Exclude
 * and PropertyName.
 */
final class Mapper {
    private Mapper() {}

    @SuppressWarnings("unchecked")
    static Map<String, Object> toMap(Object object) {
        Object value = toValue(object);
        if (!(value instanceof Map)) throw new IllegalArgumentException("Invalid data. Data must be a Map or a custom object, but it was " + object);
        return (Map<String, Object>) value;
    }

    static Object toValue(Object object) {
        if (object == null || object instanceof String || object instanceof Number || object instanceof Boolean
                || object instanceof Timestamp || object instanceof FieldValue || object instanceof DocumentReference) {
            return object;
        }
        if (object instanceof Date) return new Timestamp((Date) object);
        if (object instanceof Enum) return ((Enum<?>) object).name();
        if (object instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) object).entrySet()) map.put(String.valueOf(e.getKey()), toValue(e.getValue()));
            return map;
        }
        if (object instanceof Iterable) {
            List<Object> list = new ArrayList<>();
            for (Object o : (Iterable<?>) object) list.add(toValue(o));
            return list;
        }
        Map<String, Object> map = new LinkedHashMap<>();
        for (Field field : fields(object.getClass())) {
            try {
                Object value = field.get(object);
                boolean stamp = value == null && field.isAnnotationPresent(ServerTimestamp.class);
                map.put(field.getName(), stamp ? FieldValue.SERVER_TIMESTAMP : toValue(value));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return map;
    }

    static <T> T toObject(Map<String, Object> data, Class<T> type) {
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            T object = constructor.newInstance();
            for (Field field : fields(type)) {
                if (data.containsKey(field.getName())) field.set(object, convert(data.get(field.getName()), field.getGenericType()));
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize object. Class " + type.getName() + " does not define a no-argument constructor", e);
        }
    }

    @SuppressWarnings("unchecked")
    private static Object convert(Object value, Type type) {
        if (type instanceof WildcardType) type = ((WildcardType) type).getUpperBounds()[0];
        Class<?> raw = type instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) type).getRawType()
                : type instanceof Class ? (Class<?>) type : Object.class;
        if (value == null) return raw.isPrimitive() ? convert(0, raw) : null;
        if (value instanceof Number) {
            Number n = (Number) value;
            if (raw == long.class || raw == Long.class) return n.longValue();
            if (raw == int.class || raw == Integer.class) return n.intValue();
            if (raw == double.class || raw == Double.class) return n.doubleValue();
            if (raw == float.class || raw == Float.class) return n.floatValue();
            // Numbers narrow with plain Java casts, so a stored 5000000000 read into an int wraps
            // to 705032704, where Firestore throws; a number also becomes a boolean here, nonzero
            // meaning true, which Firestore refuses.
            if (raw == boolean.class || raw == Boolean.class) return n.intValue() != 0;
        }
        // Any value becomes text by toString, where Firestore fails on a value that is not a
        // string.
        if (raw == String.class) return value.toString();
        if (raw == Date.class && value instanceof Timestamp) return ((Timestamp) value).toDate();
        if (raw.isEnum() && value instanceof String) return Enum.valueOf((Class<Enum>) raw, (String) value);
        if (value instanceof List && List.class.isAssignableFrom(raw)) {
            Type item = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
            List<Object> list = new ArrayList<>();
            for (Object o : (List<?>) value) list.add(convert(o, item));
            return list;
        }
        if (value instanceof Map && !Map.class.isAssignableFrom(raw) && raw != Object.class) {
            return toObject((Map<String, Object>) value, raw);
        }
        return value;
    }

    private static List<Field> fields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int m = field.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || field.isSynthetic()) continue;
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }
}
