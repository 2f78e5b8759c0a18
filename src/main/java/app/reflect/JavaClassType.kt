/*
 * Wraps a Java class as a primitive type element with no annotations; equality, hashing and
 * annotation search come from ReflectJavaElement and use the wrapped class.
 */
package app.reflect

import collections.EmptyList

import java.lang.reflect.Type

import jvm.JvmPrimitive

import structure.JavaAnnotation
import structure.PrimitiveTypeElement

import types.PrimitiveKind

class JavaClassType(@JvmField val javaClass: Class<*>) : ReflectJavaElement(), PrimitiveTypeElement {
    @JvmField
    val annotationList: EmptyList = EmptyList.INSTANCE

    override fun getReflectType(): Type = this.javaClass

    /**
     * Other classes are looked up by their JVM name, such as int.
     */
    override fun getClassId(): PrimitiveKind? {
        // void has no primitive kind
        return if (this.javaClass == Void.TYPE) null else
            JvmPrimitive.fromName(this.javaClass.name).toPrimitiveKind()
    }

    override fun getAnnotations(): Collection<JavaAnnotation> = this.annotationList
}
