/*
 * A package fragment provider that adds nothing of its own: the constructor passes the storage
 * manager, class finder and module unchanged to PackageFragmentProviderBase.
 */
package app.builtins;

import descriptorimpl.ModuleDescriptorImpl;
import finders.ClassFinder;
import packages.PackageFragmentProviderBase;
import storage.DefaultStorageManager;

public final class ConstructorDescriptorImpl extends PackageFragmentProviderBase {

    public ConstructorDescriptorImpl(DefaultStorageManager storageManager, ClassFinder owner, ModuleDescriptorImpl original) {
        super(storageManager, owner, original);
    }
}
