package app.viewmodel;

/**
 * One entry of a category filter: the category id sent to the server (null for "ALL") and the
 * name shown in the panel.
 */
public final class CategoryItem {
    public final String id;
    public final String name;

    public CategoryItem(String id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public final String toString() {
        return "CategoryItem(id=" + id + ", name=" + name + ")";
    }
}
