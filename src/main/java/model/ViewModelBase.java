package model;

/**
 * Base of the view models shown in the lists: the item type and its thumbnail URL.
 */
public class ViewModelBase {
    public final int type;
    public String thumbnail;

    public ViewModelBase(int type) {
        this.type = type;
    }
}
