package app.viewmodel;

import model.ViewModelBase;

/**
 * A blog category from the server: its uid, name, title and image.
 */
public final class BlogCategory extends ViewModelBase {
    public String uid;
    public String name;
    public String title;
    public String imageUrl;

    public BlogCategory(int type) {
        super(type);
    }
}
