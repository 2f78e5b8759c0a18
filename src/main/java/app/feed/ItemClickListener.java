/*
 * Holds an item id and, on click, passes it to the owning BlogAdapter's onItemChanged; BlogAdapter
 * creates one for each bound article row with a thumbnail.
 */
package app.feed;

import android.view.View;

// タップされたアイテムの位置をアダプタへ通知する
public final class ItemClickListener implements View.OnClickListener {
    public final BlogAdapter owner;
    public final int position;

    public ItemClickListener(BlogAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        this.owner.onItemChanged(this.position);
    }
}
