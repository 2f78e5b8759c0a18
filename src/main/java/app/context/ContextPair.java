package app.context;

import g7.k_2;

public final class ContextPair {
    public final k_2 source;
    public final RequestRegistry registry;

    /**
     * Neither argument is checked for null; both fields stay fixed after construction.
     */
    public ContextPair(k_2 source, RequestRegistry registry) {
        this.source = source;
        this.registry = registry;
    }
}
