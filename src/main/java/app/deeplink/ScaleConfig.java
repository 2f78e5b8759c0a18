/*
 * Plain item model read by MediaListAdapter, whose span count and scale set an item's height.
 * hasScale is true for any scale other than exactly 1, including the default 0.
 */
package app.deeplink;

/**
 * スケール設定を表すモデル
 */
public class ScaleConfig {

    public int spanCount;
    public int rowIndex;
    public int columnIndex;
    public float scale;

    public int getSpanCount() {
        return spanCount;
    }

    public float getScale() {
        return scale;
    }

    /**
     * スケール値があるかどうかを判定
     * @return　ある場合にtrue
     */
    public boolean hasScale() {
        return scale != 1f;
    }
}
