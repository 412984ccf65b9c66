package tai.mengzhu.circle.view;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;

import com.nezen.huiam.ahr.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import java.util.ArrayList;
import java.util.List;

import tai.mengzhu.circle.activty.EditImageActivity;

/**
 * Edit history of the image editor: each applied edit is a bitmap; undo/redo step through them.
 */
public class EditPanelController {
    private final EditImageActivity activity;
    private final LinearLayout container;
    private final QMUIAlphaImageButton undoBtn;
    private final QMUIAlphaImageButton redoBtn;
    private final List<Bitmap> history = new ArrayList<>();
    private int current = -1;

    public EditPanelController(EditImageActivity activity, LinearLayout container) {
        this.activity = activity;
        this.container = container;
        undoBtn = container.findViewById(R.id.undo_btn);
        redoBtn = container.findViewById(R.id.redo_btn);
        undoBtn.setOnClickListener(v -> moveTo(current - 1));
        redoBtn.setOnClickListener(v -> moveTo(current + 1));
        updateButtons();
    }

    /** Adds a new current entry; entries that could be redone are dropped. */
    public void pushBitmap(Bitmap bitmap) {
        history.subList(current + 1, history.size()).clear();
        history.add(bitmap);
        current = history.size() - 1;
        updateButtons();
    }

    private void moveTo(int index) {
        if (index < 0 || index >= history.size()) {
            return;
        }
        current = index;
        activity.updateBitmap(history.get(current), false);
        updateButtons();
    }

    private void updateButtons() {
        undoBtn.setVisibility(current > 0 ? View.VISIBLE : View.GONE);
        redoBtn.setVisibility(current < history.size() - 1 ? View.VISIBLE : View.GONE);
    }

    public void setEnabled(boolean enabled) {
        container.setEnabled(enabled);
        undoBtn.setEnabled(enabled);
        redoBtn.setEnabled(enabled);
    }

    /** Forgets the history; the bitmaps are not recycled, as one of them may still be shown. */
    public void release() {
        history.clear();
        current = -1;
        updateButtons();
    }
}
