package n7;

import java.util.ArrayList;

/**
 * Typed list of j_2. Lookups with an object of any other type report not found without searching.
 */
public final class a_2 extends ArrayList<j_2> implements i_2 {

    public a_2(int size) {
        super(size);
    }

    /**
     * A non-j_2 argument gives false here, -1 for indexOf and lastIndexOf, and false for remove.
     */
    @Override
    public final boolean contains(Object aper_handle) {
        if(aper_handle instanceof j_2) {
            return super.contains((j_2) aper_handle);
        }
        return false;
    }

    @Override
    public final int indexOf(Object aper_handle) {
        if(aper_handle instanceof j_2) {
            return super.indexOf((j_2) aper_handle);
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object aper_handle) {
        if(aper_handle instanceof j_2) {
            return super.lastIndexOf((j_2) aper_handle);
        }
        return -1;
    }

    @Override
    public final boolean remove(Object aper_handle) {
        if(aper_handle instanceof j_2) {
            return super.remove((j_2) aper_handle);
        }
        return false;
    }

}
