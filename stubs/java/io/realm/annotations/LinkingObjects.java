// Stand-in for Realm Java's @LinkingObjects (io.realm:realm-annotations): the in-memory store fills such a field with
// the live results of the objects whose named link or list field points at the owner.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface LinkingObjects {
    String value() default "";
}
