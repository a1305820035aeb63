/*
 * A second runtime-retained javax.inject scope annotation, separate from ActivityScope, for scoped
 * bindings.
 */
package com.garlanix.tg.teacher.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface FragmentScope {
}
