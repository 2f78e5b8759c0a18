/*
 * Gives a DFS over callable members its neighbor step: each node leads to the members its original
 * descriptor overrides, so the walk climbs the override chain.
 */
package app.builtins;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.utils.DFS;

public final class ChildrenProvider implements DFS.Neighbors {

    public static final ChildrenProvider INSTANCE = new ChildrenProvider();

    @Override
    public Iterable getNeighbors(Object owner) {
        return (Iterable) ((CallableMemberDescriptor) owner).getOriginal().getOverriddenDescriptors();
    }
}
