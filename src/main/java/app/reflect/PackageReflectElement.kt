/*
 * Represents a package by its qualified name alone; it has no members or annotations, so member
 * collection does nothing and annotation lookup always finds nothing.
 */
package app.reflect

import collections.EmptyList

import names.QualifiedName

import structure.JavaAnnotation
import structure.JavaElement

class PackageReflectElement(@JvmField val fqName: QualifiedName) : ReflectElement(), JavaElement {
    override fun collectMembers(nameFilter: (Any) -> Boolean) {
    }

    override fun findAnnotation(fqName: QualifiedName): JavaAnnotation? {
        return null
    }

    override fun getFqName(): QualifiedName = this.fqName

    override fun getAnnotations(): Collection<JavaAnnotation> = EmptyList.INSTANCE as Collection<JavaAnnotation>

    /**
     * Two elements are equal exactly when their qualified names are equal, which matches hashCode.
     */
    override fun equals(other: Any?): Boolean = other is PackageReflectElement &&
            this.fqName == other.fqName

    override fun hashCode(): Int = this.fqName.hashCode()

    override fun toString(): String = PackageReflectElement::class.java.name + ": " + this.fqName
}
