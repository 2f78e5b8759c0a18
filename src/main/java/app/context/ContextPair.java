/*
 * Pairs a DeserializationComponents with a RequestRegistry in one holder; both references are set
 * once at construction.
 */
package app.context;

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationComponents;

public final class ContextPair {
    public final DeserializationComponents source;
    public final RequestRegistry registry;

    public ContextPair(DeserializationComponents source, RequestRegistry registry) {
        this.source = source;
        this.registry = registry;
    }
}
