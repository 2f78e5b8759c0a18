/*
 * Holds a DeserializedDescriptorResolver and a ReflectKotlinClassFinder alongside a concurrent map
 * from ClassId to MemberScope; the map is the only mutable state and starts empty.
 */
package app.context;

import kotlin.reflect.jvm.internal.impl.load.kotlin.DeserializedDescriptorResolver;

import kotlin.reflect.jvm.internal.impl.name.ClassId;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClassFinder;

public final class RequestRegistry {
    public final DeserializedDescriptorResolver source;
    public final ReflectKotlinClassFinder store;
    /**
     * ConcurrentHashMap allows concurrent access but rejects null keys and values.
     */
    public final ConcurrentHashMap<ClassId, MemberScope> entries = new ConcurrentHashMap<>();

    public RequestRegistry(DeserializedDescriptorResolver source, ReflectKotlinClassFinder store) {
        this.source = source;
        this.store = store;
    }
}
