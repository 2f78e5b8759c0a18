/*
 * Keeps one shared KotlinBuiltIns instance, backed by its own lock-based storage manager, whose
 * declaration filter accepts all platform-dependent declarations.
 */
package app.builtins;

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.PlatformDependentDeclarationFilter;
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager;

public final class FallbackBuiltInsModule extends KotlinBuiltIns {

    public static final FallbackBuiltInsModule instance;

    @Override
    public PlatformDependentDeclarationFilter getPlatformDependentDeclarationFilter() {
        return PlatformDependentDeclarationFilter.All.INSTANCE;
    }

    static {
        instance = new FallbackBuiltInsModule(new LockBasedStorageManager("FallbackBuiltIns"));

        // Runs in the static initializer, so the module is built before any code can read
        // instance; objects made through the public constructor skip this step.
        instance.createBuiltInsModule(true);
    }

    public FallbackBuiltInsModule(LockBasedStorageManager storageManager) {
        super(storageManager);
    }
}
