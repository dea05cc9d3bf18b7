// Stand-in for Realm Java's generated schema/proxy information: what the in-memory store reads from a model class
// by reflection (its stored fields, primary key, links, lists and @LinkingObjects fields).
package io.realm;

import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class ModelInfo {

    private static final Map<Class<?>, ModelInfo> CACHE = new ConcurrentHashMap<>();

    final Class<?> clazz;
    /** Stored fields: values, links and lists; @LinkingObjects fields are not among them. */
    final List<Field> fields;
    final Field primaryKey;
    final List<Field> linkFields;
    final List<Field> listFields;
    final List<Field> backlinkFields;
    private final Map<String, Field> byName;

    private ModelInfo(Class<?> clazz) {
        this.clazz = clazz;
        List<Field> stored = new ArrayList<>();
        List<Field> links = new ArrayList<>();
        List<Field> lists = new ArrayList<>();
        List<Field> backlinks = new ArrayList<>();
        Map<String, Field> names = new LinkedHashMap<>();
        Field pk = null;
        List<Class<?>> hierarchy = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != Object.class && c != RealmObject.class; c = c.getSuperclass()) {
            hierarchy.add(0, c);
        }
        for (Class<?> c : hierarchy) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()) {
                    continue;
                }
                f.setAccessible(true);
                names.put(f.getName(), f);
                if (f.isAnnotationPresent(LinkingObjects.class)) {
                    backlinks.add(f);
                    continue;
                }
                stored.add(f);
                // Nothing here rejects a class with more than one @PrimaryKey field or a key of
                // any field type; the last annotated field met becomes the key. Realm's annotation
                // processor refuses both at build time.
                if (f.isAnnotationPresent(PrimaryKey.class)) {
                    pk = f;
                }
                if (RealmModel.class.isAssignableFrom(f.getType())) {
                    links.add(f);
                } else if (RealmList.class.isAssignableFrom(f.getType())) {
                    lists.add(f);
                }
            }
        }
        this.fields = Collections.unmodifiableList(stored);
        this.linkFields = Collections.unmodifiableList(links);
        this.listFields = Collections.unmodifiableList(lists);
        this.backlinkFields = Collections.unmodifiableList(backlinks);
        this.byName = names;
        this.primaryKey = pk;
    }

    static ModelInfo of(Class<?> clazz) {
        ModelInfo info = CACHE.get(clazz);
        if (info == null) {
            info = new ModelInfo(clazz);
            CACHE.put(clazz, info);
        }
        return info;
    }

    static ModelInfo of(Object obj) {
        return of(obj.getClass());
    }

    Field field(String name) {
        Field f = byName.get(name);
        if (f == null) {
            throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '"
                    + clazz.getSimpleName() + "'.");
        }
        return f;
    }

    boolean hasField(String name) {
        return byName.containsKey(name);
    }

    boolean hasLinks() {
        return !linkFields.isEmpty() || !listFields.isEmpty();
    }

    Object newInstance() {
        try {
            Constructor<?> ctor = clazz.getDeclaredConstructor();
            ctor.setAccessible(true);
            return ctor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Could not create an instance of " + clazz.getName(), e);
        }
    }

    static Object get(Field f, Object obj) {
        try {
            return f.get(obj);
        } catch (IllegalAccessException e) {
            throw new RealmException("Could not read " + f.getName(), e);
        }
    }

    static void set(Field f, Object obj, Object value) {
        try {
            f.set(obj, value);
        } catch (IllegalAccessException e) {
            throw new RealmException("Could not write " + f.getName(), e);
        }
    }

    Object primaryKeyOf(Object obj) {
        return primaryKey == null ? null : get(primaryKey, obj);
    }

    /** The class of the objects a field refers to: the link type, the list/results element type. */
    static Class<?> targetClass(Field f) {
        Class<?> type = f.getType();
        if (RealmModel.class.isAssignableFrom(type)) {
            return type;
        }
        Type generic = f.getGenericType();
        if (generic instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) generic).getActualTypeArguments()[0];
            if (arg instanceof Class) {
                return (Class<?>) arg;
            }
            if (arg instanceof ParameterizedType) {
                return (Class<?>) ((ParameterizedType) arg).getRawType();
            }
        }
        return Object.class;
    }
}
