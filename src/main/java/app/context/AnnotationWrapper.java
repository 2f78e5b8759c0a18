/*
 * Wraps a single Annotation in an object that implements S_2, exposing it unchanged.
 */
package app.context;

import java.lang.annotation.Annotation;

import u6.S_2;

public final class AnnotationWrapper implements S_2 {
    public final Annotation annotation;

    public AnnotationWrapper(Annotation annotation) {
        this.annotation = annotation;
    }
}
