/*
 * Builds a package fragment for a given module and qualified name whose member scope is always
 * empty, so any class, function or property lookup through it finds nothing.
 */
package app.builtins;

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.PackageFragmentDescriptorImpl;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

public final class ClassDescriptorImpl extends PackageFragmentDescriptorImpl {

    @Override
    public MemberScope getMemberScope() {
        return MemberScope.Empty.INSTANCE;
    }

    public ClassDescriptorImpl(ModuleDescriptor containingDeclaration, FqName name) {
        super(containingDeclaration, name);
    }
}
