package tai.mengzhu.circle.activty;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.nezen.huiam.ahr.R;

import tai.mengzhu.circle.ad.AdBaseActivity;

/**
 * The launcher: one entry for each screen.
 */
public class MainActivity extends AdBaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void setupViews() {
        int[] ids = {R.id.draw, R.id.album, R.id.all, R.id.sucai1, R.id.sucai2, R.id.sucai3, R.id.sucai4, R.id.mine};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this::onEntryClick);
        }
    }

    private void onEntryClick(View view) {
        int id = view.getId();
        if (id == R.id.draw) {
            EditImageActivity.Companion.start(this, "");
        } else if (id == R.id.album) {
            startActivity(new Intent(this, EditImageActivity.class).putExtra("mode_index", 3));
        } else if (id == R.id.all) {
            startActivity(new Intent(this, AllActivity.class));
        } else if (id == R.id.mine) {
            startActivity(new Intent(this, MyZuoPinActivity.class));
        } else {
            SuCaiActivity.start(this, Integer.parseInt((String) view.getTag()), ((Button) view).getText().toString());
        }
    }
}
