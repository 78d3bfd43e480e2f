/*
 * Annotation whose class object Key uses to mark an unqualified key.
 */
package app.inject;

public @interface Qualifier {}
