package n7;

import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentListMarker;

import java.util.ArrayList;

/**
 * Typed list of TypeArgumentMarker. Lookups with an object of any other type report not found without searching.
 */
public final class a_2 extends ArrayList<TypeArgumentMarker> implements TypeArgumentListMarker {

    public a_2(int size) {
        super(size);
    }

    /**
     * A non-TypeArgumentMarker argument gives false here, -1 for indexOf and lastIndexOf, and false for remove.
     */
    @Override
    public final boolean contains(Object element) {
        if(element instanceof TypeArgumentMarker) {
            return super.contains(element);
        }
        return false;
    }

    @Override
    public final int indexOf(Object element) {
        if(element instanceof TypeArgumentMarker) {
            return super.indexOf(element);
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object element) {
        if(element instanceof TypeArgumentMarker) {
            return super.lastIndexOf(element);
        }
        return -1;
    }

    @Override
    public final boolean remove(Object element) {
        if(element instanceof TypeArgumentMarker) {
            return super.remove(element);
        }
        return false;
    }

}
