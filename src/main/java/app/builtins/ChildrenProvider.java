package app.builtins;

import descriptors.CallableMember;
import graph.Traversal;

public final class ChildrenProvider implements Traversal.Neighbors {

    public static final ChildrenProvider INSTANCE = new ChildrenProvider();

    @Override
    public Iterable getNeighbors(Object owner) {
        // The neighbours are the overridden members of the original declaration, not of owner
        // itself. owner must be a CallableMember, or the cast fails.
        return (Iterable) ((CallableMember) owner).getOriginal().getOverridden();
    }
}
