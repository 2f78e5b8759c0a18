package app.builtins;

import descriptors.ModuleDescriptor;

import descriptorimpl.PackageFragmentBase;

import names.QualifiedName;
import scopes.SentinelItem;

public final class ClassDescriptorImpl extends PackageFragmentBase {

    @Override
    public SentinelItem getMemberScope() {
        // This always returns the shared Empty sentinel, whatever containing declaration or name
        // was given.
        return SentinelItem.Empty.INSTANCE;
    }

    public ClassDescriptorImpl(ModuleDescriptor containingDeclaration, QualifiedName name) {
        super(containingDeclaration, name);
    }
}
