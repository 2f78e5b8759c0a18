/*
 * Base for reflected elements whose identity is a java.lang.reflect.Type: subclasses supply the
 * type and the annotations, and equality, hashing and toString all derive from that type.
 */
package app.reflect

import java.lang.reflect.Type

import names.QualifiedName

import structure.JavaAnnotation
import app.reflect.JavaAnnotationOwner

abstract class ReflectJavaElement : JavaAnnotationOwner {
    abstract fun getReflectType(): Type

    /**
     * Scans the annotations in order and returns the first whose class has the given name, or
     * null.
     */
    override fun findAnnotation(fqName: QualifiedName): JavaAnnotation? {
        for (annotation in getAnnotations()) {
            if (annotation.annotationClass().fqName() == fqName) {
                return annotation
            }
        }
        return null
    }

    final override fun equals(other: Any?): Boolean =
        other is ReflectJavaElement && this.getReflectType() == other.getReflectType()

    final override fun hashCode(): Int = this.getReflectType().hashCode()

    final override fun toString(): String = this.javaClass.name + ": " + this.getReflectType()
}
