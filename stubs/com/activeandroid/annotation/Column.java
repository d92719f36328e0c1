// Stand-in for the ActiveAndroid ORM: @Column names the SQLite column that stores a Model field.
package com.activeandroid.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Column {
	/**
	 * The name is required here, unlike ActiveAndroid, where it defaults to the field's name.
	 */
	String name();
}
