package app.builtins;

import core.BuiltIns;
import filters.DeclarationFilter;
import storage.DefaultStorageManager;

public final class FallbackBuiltInsModule extends BuiltIns {

    public static final FallbackBuiltInsModule instance;

    @Override
    public DeclarationFilter getDeclarationFilter() {
        return DeclarationFilter.All.INSTANCE;
    }

    static {
        // The single instance is built and its module created once, in the static initializer,
        // when the class loads.
        instance = new FallbackBuiltInsModule(new DefaultStorageManager("FallbackBuiltIns"));

        instance.createModule(true);
    }

    public FallbackBuiltInsModule(DefaultStorageManager storageManager) {
        super(storageManager);
    }
}
