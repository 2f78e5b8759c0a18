/*
 * Exposes a title text, a linear container and a second text found inside one inflated row layout.
 * inflate and bind both reach the constructor, which resolves the three ids. After that the
 * binding only holds views, since executeBindings and invalidateAll are empty and the variable and
 * field hooks return false.
 */
package jp.quatedor.emtgecmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import jp.quatedor.emtgecmodule.R;

/** Binding of layout/ec_module_item_home_contents_title.xml: section title row of the shop top (ContentsTitleViewHolder) */
public class EcModuleItemHomeContentsTitleBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView itemHomeContentsTitle;
  /**
   * Looked up separately from the text below, so visibility or listeners can be set on the
   * container and its label independently.
   */
  @NonNull
  public final android.widget.LinearLayout itemHomeContentsTitleAll;
  @NonNull
  public final android.widget.TextView itemHomeContentsTitleAllText;

  protected EcModuleItemHomeContentsTitleBinding(@Nullable Object component, @NonNull View root) {
    super(component, root, 0);
    this.itemHomeContentsTitle = root.findViewById(R.id.item_home_contents_title);
    this.itemHomeContentsTitleAll = root.findViewById(R.id.item_home_contents_title_all);
    this.itemHomeContentsTitleAllText = root.findViewById(R.id.item_home_contents_title_all_text);
  }

  @NonNull
  public static EcModuleItemHomeContentsTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.ec_module_item_home_contents_title, root, false);
    if (attachToRoot && root != null) {
      root.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static EcModuleItemHomeContentsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as parent makes attachToRoot irrelevant, and the returned view is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EcModuleItemHomeContentsTitleBinding bind(@NonNull View view) {
    // No binding component is supplied, so the base class receives null for it.
    return new EcModuleItemHomeContentsTitleBinding(null, view);
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
