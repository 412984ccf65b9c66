/*
 * Sets the activity's topbar and rv fields from the inflated view, and fails if either id is
 * missing or has another view type. unbind does nothing, so both fields stay set.
 */
package tai.mengzhu.circle.activty;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nezen.huiam.ahr.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AllActivity_ViewBinding implements Unbinder {
  public AllActivity_ViewBinding(AllActivity target, View source) {
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
