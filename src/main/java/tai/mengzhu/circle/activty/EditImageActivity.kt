/*
 * Shows an image taken from a file path, or the first ColorPalette sticker when the path is empty,
 * and lets the user paint over it or place a text sticker. Each applied edit is drawn onto a copy
 * of the current bitmap. The copy then replaces mBitmap through updateBitmap and is pushed to
 * EditPanelController. A tab click sets mode and calls switchMode, which shows an overlay and its
 * tool panel and locks zooming; hidePanel sets mode back to 0 and unlocks it. Rendering and saving
 * run on worker threads and report back with runOnUiThread; a successful save stores a MyModel,
 * posts SaveModel on EventBus and finishes.
 */
package tai.mengzhu.circle.activty

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.nezen.huiam.ahr.R
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.xinlan.imageeditlibrary.editimage.view.PaintView
import com.xinlan.imageeditlibrary.editimage.view.TextStickerView
import com.xinlan.imageeditlibrary.editimage.view.imagezoom.ImageViewTouch
import com.xinlan.imageeditlibrary.editimage.view.imagezoom.ImageViewTouchBase

import com.qmuiteam.qmui.util.QMUIDirection
import com.qmuiteam.qmui.util.QMUIViewHelper
import lib.permission.core.PermissionUtils
import media.picker.PermissionRequester
import media.picker.PickMediaContract
import media.picker.PickerMediaOptions

import kotlin.concurrent.thread

import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.startActivity

import tai.mengzhu.circle.ad.AdBaseActivity
import tai.mengzhu.circle.adapter.ColorSelectAdapter
import tai.mengzhu.circle.adapter.GraffitiColorAdapter
import tai.mengzhu.circle.adapter.ResourceImageAdapter
import tai.mengzhu.circle.adapter.TypefaceAdapter
import tai.mengzhu.circle.util.BitmapSaver
import tai.mengzhu.circle.util.ColorPalette
import tai.mengzhu.circle.entity.MyModel
import tai.mengzhu.circle.entity.SaveModel
import tai.mengzhu.circle.view.EditPanelController

/**
 * 图片编辑
 */
@SuppressLint("InflateParams")
class EditImageActivity : AdBaseActivity() {

    /**
     * Which tool panel is open: 0 none, 1 graffiti, 2 text. handleBack branches on it, and
     * switchMode additionally maps 3 to the image picker.
     */
    private var mode = 0
    /**
     * An empty value makes loadImage fall back to the first sticker from ColorPalette.
     */
    private var filePath: String = ""

    /**
     * Stays null until initData registers it, so a mode-3 switch before that launches nothing.
     */
    private var imagePickerLauncher: ActivityResultLauncher<PickerMediaOptions>? = null

    /**
     * Assigned only in setBitmap, after Glide delivers an image. Click handlers and
     * persistEditedImage check isInitialized before using it.
     */
    private lateinit var mBitmap: Bitmap
    /**
     * Written on the render thread and read by the UI-thread runnable that follows, which passes
     * it to updateBitmap.
     */
    private var resultBitmap: Bitmap? = null
    private var editPanel: EditPanelController? = null

    companion object {
        /**
         * A null context returns silently. The path travels as the "file_path" extra that initData
         * reads.
         */
        fun start(context: Context?, path: String) {
            if (context == null) {
                return
            }
            context.startActivity<EditImageActivity>("file_path" to path)
        }
    }

    override fun getLayoutId() = R.layout.activity_edit_image

    /**
     * filePath has to be set before loadImage runs, and editPanel has to exist before Glide's
     * asynchronous callback, because that callback pushes the first bitmap to it.
     */
    override fun initData() {
        intent.getStringExtra("file_path")?.let {
            filePath = it
        }
        initTopBar()
        editPanel = EditPanelController(this, findViewById<LinearLayout>(R.id.editPanelContainer))
        loadImage()
        initTabs()
        loadAds(findViewById<FrameLayout>(R.id.adTop), findViewById<FrameLayout>(R.id.adBottom))
        // Only a picked result with request code 1 replaces filePath and reloads. Reloading also
        // pushes the new image to editPanel.
        imagePickerLauncher = registerForActivityResult(PickMediaContract()) {
            if (it.picked) {
                when(it.requestCode) {
                    1 -> {
                        filePath = it.firstPath()
                        loadImage()
                    }
                }
            }
        }
    }

    /**
     * Returns early while no image has loaded. Otherwise it posts to the top bar, shows the
     * loading dialog, and writes mBitmap on a worker thread. A null file shows a failure toast and
     * keeps the activity open. On success it saves a MyModel holding the file, posts SaveModel and
     * finishes.
     */
    override fun persistEditedImage() {
        super.persistEditedImage()
        if (!::mBitmap.isInitialized) return
        findViewById<QMUITopBarLayout>(R.id.topBar).post {
            showLoading("正在保存...")
            thread {
                val file = BitmapSaver.saveBitmap(this@EditImageActivity, mBitmap)
                runOnUiThread {
                    hideLoading()
                    if (file == null) {
                        Toast.makeText(this@EditImageActivity, "保存失败", Toast.LENGTH_SHORT).show()
                        return@runOnUiThread
                    }
                    val data = MyModel().apply {
                        img = file
                    }
                    data.save()
                    Toast.makeText(this@EditImageActivity, "保存成功!", Toast.LENGTH_SHORT).show()
                    EventBus.getDefault().post(SaveModel())
                    finish()
                }
            }
        }
    }

    /**
     * The target's onLoadCleared does nothing. setBitmap keeps its own bitmap reference, and every
     * successful load is also pushed to editPanel.
     */
    private fun loadImage() {
        (if (filePath.isEmpty()) {
            Glide.with(this).asBitmap().load(ColorPalette.getStickers()[0])
        } else {
            Glide.with(this).asBitmap().load(filePath)
        }).into(object : CustomTarget<Bitmap>() {
            override fun onLoadCleared(placeholder: Drawable?) {}
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                setBitmap(resource)
                editPanel?.pushBitmap(mBitmap)
            }
        })
    }

    /**
     * The tab list holds two icons: position 0 gives mode 1 (graffiti) and position 1 gives mode 2
     * (text).
     */
    private fun initTabs() {
        val data = listOf(
            R.mipmap.ic_edit_image_graffiti,
            R.mipmap.ic_edit_image_text,
        )
        ResourceImageAdapter(data).apply {
            t0 { _, _, position ->
                mode = position + 1
                switchMode(mode)
            }
            findViewById<RecyclerView>(R.id.recycler_edit_image_tab).run {
                layoutManager = GridLayoutManager(this@EditImageActivity, 2)
                adapter = this@apply
            }
        }
        // The tools are wired before the starting mode is applied, so an opened panel already has
        // working controls.
        initTools()
        // The "mode_index" extra defaults to 0, which matches no branch of switchMode, so no panel
        // opens. The switch is posted to the image view so it runs once that view has been laid
        // out.
        mode = intent.getIntExtra("mode_index", 0)
        findViewById<ImageViewTouch>(R.id.image_edit).post {
            switchMode(mode)
        }
    }

    private fun initTools() {
        // 涂鸦
        findViewById<SeekBar>(R.id.seekbar_graffiti).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            // Width is applied only when the drag ends, as progress plus 10. Progress 0 gives
            // width 10f and progress 20 gives 30f. The result of c() on the paint view decides
            // whether the eraser width or the paint width is set.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (findViewById<PaintView>(R.id.paint_panel).c()) {
                    findViewById<PaintView>(R.id.paint_panel).setEraserWidth(findViewById<SeekBar>(R.id.seekbar_graffiti).progress + 10f)
                } else {
                    findViewById<PaintView>(R.id.paint_panel).setPaintWidth(findViewById<SeekBar>(R.id.seekbar_graffiti).progress + 10f)
                }
            }
        })
        // The paint colour changes only when selectPosition accepts the position.
        GraffitiColorAdapter().apply {
            t0 { _, _, position ->
                if (selectPosition(position)) {
                    findViewById<PaintView>(R.id.paint_panel).setColor(getItem(position))
                }
            }
            findViewById<RecyclerView>(R.id.recycler_graffiti_color).run {
                layoutManager = LinearLayoutManager(this@EditImageActivity, LinearLayoutManager.HORIZONTAL, false)
                adapter = this@apply
                (itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)
            }
        }
        // The pen button starts selected. A click does something only when the eraser is active.
        // It swaps both icons, turns the eraser off and sets the seek bar to the paint width minus
        // 10, the inverse of the +10 offset; a width of 30f shows progress 20.
        findViewById<QMUIAlphaImageButton>(R.id.qib_graffiti_p).run {
            isSelected = true
            setOnClickListener {
                if (!findViewById<QMUIAlphaImageButton>(R.id.qib_graffiti_p).isSelected) {
                    findViewById<QMUIAlphaImageButton>(R.id.qib_graffiti_p).apply {
                        isSelected = true
                        setImageResource(R.mipmap.ic_graffiti_p_s)
                    }
                    findViewById<QMUIAlphaImageButton>(R.id.qib_graffiti_e).apply {
                        isSelected = false
                        setImageResource(R.mipmap.ic_graffiti_e)
                    }
                    findViewById<PaintView>(R.id.paint_panel).setEraser(false)
                    findViewById<SeekBar>(R.id.seekbar_graffiti).progress = findViewById<PaintView>(R.id.paint_panel).getPaintWidth().toInt() - 10
                }
            }
        }
        // Mirror of the pen handler. It selects the eraser and shows the eraser width minus 10 on
        // the seek bar.
        findViewById<QMUIAlphaImageButton>(R.id.qib_graffiti_e).setOnClickListener {
            if (!findViewById<QMUIAlphaImageButton>(R.id.qib_graffiti_e).isSelected) {
                findViewById<QMUIAlphaImageButton>(R.id.qib_graffiti_p).apply {
                    isSelected = false
                    setImageResource(R.mipmap.ic_graffiti_p)
                }
                findViewById<QMUIAlphaImageButton>(R.id.qib_graffiti_e).apply {
                    isSelected = true
                    setImageResource(R.mipmap.ic_graffiti_e_s)
                }
                findViewById<PaintView>(R.id.paint_panel).setEraser(true)
                findViewById<SeekBar>(R.id.seekbar_graffiti).progress = findViewById<PaintView>(R.id.paint_panel).getEraserWidth().toInt() - 10
            }
        }
        // Hides the paint overlay and closes the panel without calling applyGraffiti, so the
        // strokes are not drawn into mBitmap.
        findViewById<QMUIAlphaImageButton>(R.id.qib_graffiti_done).setOnClickListener {
            findViewById<PaintView>(R.id.paint_panel).visibility = View.GONE
            hidePanel(findViewById(R.id.cl_graffiti))
        }
        // Bakes the strokes into the image, but only once an image has loaded.
        findViewById<QMUIAlphaImageButton>(R.id.qib_graffiti_apply).setOnClickListener {
           if (::mBitmap.isInitialized) applyGraffiti()
        }
        ///////////////////////////////////////////文字///////////////////////////////////////////////////
        // 字体布局
        val typefaceList: MutableList<String> = ArrayList()
        // The first entry is a display label and the rest are asset paths of the form
        // "typeface/<name>". If assets.list returns null, only the label remains.
        typefaceList.add("默认字体")
        assets.list("typeface")?.forEach { s ->
            typefaceList.add("typeface/${s}")
        }
        // The typeface changes only when selectPosition accepts the position. The adapter's
        // getTypeface turns the position into the typeface.
        TypefaceAdapter(typefaceList).let {
            it.t0 { _, _, position ->
                if (it.selectPosition(position)) {
                    findViewById<TextStickerView>(R.id.text_sticker_panel).setTypeface(it.getTypeface(position))
                }
            }
            findViewById<RecyclerView>(R.id.recycler_text_typeface).run {
                layoutManager = LinearLayoutManager(this@EditImageActivity)
                adapter = it
                (itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)
            }
        }

        // 文字颜色
        ColorSelectAdapter().let { adapter ->
            adapter.t0 { _, _, position ->
                if (adapter.selectPosition(position)) {
                    findViewById<TextStickerView>(R.id.text_sticker_panel).setTextColor(adapter.getItem(position))
                }
            }
            findViewById<RecyclerView>(R.id.recycler_text_color).run {
                // Text colours are laid out eight to a row.
                layoutManager = GridLayoutManager(this@EditImageActivity, 8)
                this.adapter = adapter
                (itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)
            }
        }
        // The typeface tab starts selected, which matches the typeface list being the one visible
        // at first.
        findViewById<QMUIAlphaTextView>(R.id.qtv_text_typeface).run {
            isSelected = true
            // The gradient uses the view height, so it is applied at each layout and again when
            // the selection changes.
            addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> applyGradient(this) }
        }
        // The tabs act as a pair: selecting one deselects the other, and both gradients are
        // reapplied because applyGradient reads isSelected. INVISIBLE keeps the hidden list's
        // layout space, so the panel keeps its size.
        findViewById<QMUIAlphaTextView>(R.id.qtv_text_typeface).setOnClickListener {
            if (!findViewById<QMUIAlphaTextView>(R.id.qtv_text_typeface).isSelected) {
                findViewById<QMUIAlphaTextView>(R.id.qtv_text_typeface).run {
                    isSelected = true
                }
                findViewById<QMUIAlphaTextView>(R.id.qtv_text_color).run {
                    isSelected = false
                }
                applyGradient(findViewById(R.id.qtv_text_typeface))
                applyGradient(findViewById(R.id.qtv_text_color))
                findViewById<RecyclerView>(R.id.recycler_text_typeface).visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.recycler_text_color).visibility = View.INVISIBLE
            }
        }
        findViewById<QMUIAlphaTextView>(R.id.qtv_text_color).setOnClickListener {
            if (!findViewById<QMUIAlphaTextView>(R.id.qtv_text_color).isSelected) {
                findViewById<QMUIAlphaTextView>(R.id.qtv_text_typeface).run {
                    isSelected = false
                }
                findViewById<QMUIAlphaTextView>(R.id.qtv_text_color).run {
                    isSelected = true
                }
                applyGradient(findViewById(R.id.qtv_text_typeface))
                applyGradient(findViewById(R.id.qtv_text_color))
                findViewById<RecyclerView>(R.id.recycler_text_typeface).visibility = View.INVISIBLE
                findViewById<RecyclerView>(R.id.recycler_text_color).visibility = View.VISIBLE
            }
        }
        // Closes the text panel and puts mBitmap back in the image view, discarding the sticker.
        findViewById<QMUIAlphaImageButton>(R.id.qib_text_cancel).setOnClickListener {
            resetTextPanel()
            if (::mBitmap.isInitialized) findViewById<ImageViewTouch>(R.id.image_edit).setImageBitmap(mBitmap)
        }
        // Draws the sticker into the image, but only once an image has loaded.
        findViewById<QMUIAlphaImageButton>(R.id.qib_text_apply).setOnClickListener {
           if (::mBitmap.isInitialized) runTextSticker()
        }
        // Each edit copies the whole field content to the sticker.
        findViewById<EditText>(R.id.et_content).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                findViewById<TextStickerView>(R.id.text_sticker_panel).setText(findViewById<EditText>(R.id.et_content).text.toString())
            }
        })
        // Placeholder text; resetTextPanel restores the same string.
        findViewById<TextStickerView>(R.id.text_sticker_panel).setText("输入文字")
        findViewById<TextStickerView>(R.id.text_sticker_panel).setEditText(findViewById(R.id.et_content))
    }

    /**
     * hidePanel also sets mode to 0. Setting the field's text fires the TextWatcher, so the
     * sticker receives the placeholder again before it is hidden.
     */
    private fun resetTextPanel() {
        hidePanel(findViewById(R.id.cl_text))
        findViewById<TextStickerView>(R.id.text_sticker_panel).a()
        findViewById<TextStickerView>(R.id.text_sticker_panel).h()
        findViewById<EditText>(R.id.et_content).setText("输入文字")
        findViewById<TextStickerView>(R.id.text_sticker_panel).visibility = View.GONE
    }

    /**
     * The right button saves at once if MANAGE_EXTERNAL_STORAGE is granted. Otherwise a dialog
     * appears: "取消" only dismisses it, and "去授权" requests the permission and calls requestSave
     * once it is granted.
     */
    private fun initTopBar() {
        findViewById<QMUITopBarLayout>(R.id.topBar).setTitle("画板")
        findViewById<QMUITopBarLayout>(R.id.topBar).addLeftBackImageButton().setOnClickListener { onBackPressed() }
        findViewById<QMUITopBarLayout>(R.id.topBar)
            .addRightImageButton(R.mipmap.ic_complete, R.id.topbar_right_btn).run {
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                setOnClickListener {
                    if (PermissionUtils.isGranted(this@EditImageActivity.mContext, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                        requestSave()
                        return@setOnClickListener
                    }
                    QMUIDialog.MessageDialogBuilder(mActivity).also {
                        it.setTitle("提示：")
                    }
                        .setMessage("未授予储存权限，无法获取本地资源!存储权限用于保存绘图。")
                        .addAction("取消", CancelPermissionListener)
                        .addAction("去授权", object : QMUIDialogAction.ActionListener {
                            override fun onClick(dialog: QMUIDialog, index: Int) {
                                dialog.dismiss()
                                PermissionRequester.request(
                                    this@EditImageActivity,
                                    object :
                                        PermissionRequester.PermissionGrantedCallback {
                                        override fun onGranted() {
                                            requestSave()
                                        }
                                    },
                                    Manifest.permission.MANAGE_EXTERNAL_STORAGE
                                )
                            }
                        }).show()
                }
            }
    }

    // 文字贴图事件
    private fun runTextSticker() {
        // Only the scale and translation entries of the matrix are used, and the translation is
        // cut to whole pixels. If the matrix scales by 0.5 and translates by (-50, -25), a sticker
        // point at view (300, 150) lands at (100, 50) in the bitmap, since 300·0.5−50 = 100 and
        // 150·0.5−25 = 50. The sticker's e(...) draws with its l, m, q and p fields.
        showLoading("")
        thread {
            renderInverseMatrix { canvas, matrix, resultBit ->
                val values = FloatArray(9)
                matrix.getValues(values)
                val tx = values[Matrix.MTRANS_X].toInt()
                val ty = values[Matrix.MTRANS_Y].toInt()
                val sx = values[Matrix.MSCALE_X]
                val sy = values[Matrix.MSCALE_Y]
                canvas.save()
                canvas.translate(tx.toFloat(), ty.toFloat())
                canvas.scale(sx, sy)
                findViewById<TextStickerView>(R.id.text_sticker_panel).e(canvas,
                    findViewById<TextStickerView>(R.id.text_sticker_panel).l,
                    findViewById<TextStickerView>(R.id.text_sticker_panel).m, findViewById<TextStickerView>(R.id.text_sticker_panel).q,
                    findViewById<TextStickerView>(R.id.text_sticker_panel).p
                )
                canvas.restore()
                resultBitmap = resultBit
                runOnUiThread {
                    hideLoading()
                    resetTextPanel()
                    // With true, the new bitmap is also pushed to editPanel before it replaces
                    // mBitmap.
                    updateBitmap(resultBitmap, true)
                }
            }
        }
    }

    // 涂鸦事件
    private fun applyGraffiti() {
        // Same transform as runTextSticker, but it draws the paint view's bitmap at the origin. If
        // getPaintBit returns null, the untouched copy is still passed on as the result.
        showLoading("")
        thread {
            renderInverseMatrix { canvas, matrix, resultBit ->
                val values = FloatArray(9)
                matrix.getValues(values)
                val tx = values[Matrix.MTRANS_X].toInt()
                val ty = values[Matrix.MTRANS_Y].toInt()
                val sx = values[Matrix.MSCALE_X]
                val sy = values[Matrix.MSCALE_Y]
                canvas.save()
                canvas.translate(tx.toFloat(), ty.toFloat())
                canvas.scale(sx, sy)
                if (findViewById<PaintView>(R.id.paint_panel).getPaintBit() != null) {
                    canvas.drawBitmap(
                        findViewById<PaintView>(R.id.paint_panel).getPaintBit()!!,
                        0f,
                        0f,
                        null
                    )
                }
                canvas.restore()
                resultBitmap = resultBit
                runOnUiThread {
                    hideLoading()
                    updateBitmap(resultBitmap, true)
                    // Closing the overlay and panel here leaves mode at 0 after the strokes have
                    // been applied.
                    findViewById<PaintView>(R.id.paint_panel).visibility = View.GONE
                    hidePanel(findViewById(R.id.cl_graffiti))
                }
            }
        }
    }

    // 在当前图片的副本上绘制，矩阵为图片视图矩阵的逆矩阵
    private fun renderInverseMatrix(block: (canvas: Canvas, matrix: Matrix, resultBit: Bitmap) -> Unit) {
        // Runs on the caller's worker thread and needs mBitmap to be set. The image is copied into
        // a mutable ARGB_8888 bitmap, so drawing never touches mBitmap. The view matrix's nine
        // values go through f.j.a.b.a.a(...).c(), and the values from b() are loaded into a new
        // Matrix. The block is responsible for publishing the result.
        val imageViewMatrix = findViewById<ImageViewTouch>(R.id.image_edit).getImageViewMatrix()
        val resultBit = Bitmap.createBitmap(mBitmap).copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(resultBit)
        val currentMatrix = FloatArray(9).also { imageViewMatrix.getValues(it) }
        val inverseMatrix = f.j.a.b.a.a(currentMatrix).c()
        val matrix = Matrix().also { it.setValues(inverseMatrix.b()) }
        block(canvas, matrix, resultBit)
    }

    /**
     * Mode 1 shows the paint overlay and graffiti panel, and mode 2 shows the sticker and text
     * panel. Mode 3 launches the picker for one image, whose result initData handles. Any other
     * value does nothing.
     */
    private fun switchMode(mode: Int) {
        when(mode) {
            1 -> {
                findViewById<PaintView>(R.id.paint_panel).visibility = View.VISIBLE
                showPanel(findViewById(R.id.cl_graffiti))
            }
            2 -> {
                findViewById<TextStickerView>(R.id.text_sticker_panel).visibility = View.VISIBLE
                showPanel(findViewById(R.id.cl_text))
            }
            3 -> {
                imagePickerLauncher?.run {
                    launch(PickerMediaOptions().apply {
                        setImageType()
                        setMaxSelection(1)
                    })
                }
            }
        }
    }

    /**
     * Puts mBitmap back in the view, dropping any earlier preview. It also disables scaling in the
     * image view and in editPanel while the 200 ms slide-in runs.
     */
    private fun showPanel(view: View) {
        findViewById<ImageViewTouch>(R.id.image_edit).apply {
            if (::mBitmap.isInitialized) setImageBitmap(mBitmap)
        }
        findViewById<ImageViewTouch>(R.id.image_edit).setScaleEnabled(false)
        editPanel?.setEnabled(false)
        QMUIViewHelper.slideIn(view, 200, null, true, QMUIDirection.BOTTOM_TO_TOP)
    }

    /**
     * Reverses showPanel and sets mode to 0, so the next back press takes the unsaved-changes path
     * in handleBack.
     */
    private fun hidePanel(view: View) {
        mode = 0
        findViewById<ImageViewTouch>(R.id.image_edit).apply {
            visibility = View.VISIBLE
        }
        findViewById<ImageViewTouch>(R.id.image_edit).setScaleEnabled(true)
        editPanel?.setEnabled(true)
        QMUIViewHelper.slideOut(view, 200, null, true, QMUIDirection.TOP_TO_BOTTOM)
    }

    /**
     * The panel controller is released before the base class tears down.
     */
    override fun onDestroy() {
        editPanel?.release()
        super.onDestroy()
    }

    /**
     * In mode 0, a visible undo or redo button triggers a confirmation dialog; confirming calls
     * the base handleBack. Modes 1 and 2 close their panel through the same click handlers the
     * buttons use, so back discards any unapplied strokes or sticker.
     */
    override fun handleBack() {
        when(mode) {
            0 -> {
                if (findViewById<QMUIAlphaImageButton>(R.id.undo_btn).visibility == View.VISIBLE || findViewById<QMUIAlphaImageButton>(R.id.redo_btn).visibility == View.VISIBLE) {
                    QMUIDialog.MessageDialogBuilder(this).setMessage("编辑的图片还未保存,确认退出吗？")
                        .addAction("取消", CancelListener)
                        .addAction("确定", object : QMUIDialogAction.ActionListener {
                            override fun onClick(
                                dialog: QMUIDialog,
                                index: Int
                            ) {
                                dialog.dismiss()
                                super@EditImageActivity.handleBack()
                            }
                        })
                        .show()
                    return
                }
                super.handleBack()
            }
            1 -> {
                findViewById<QMUIAlphaImageButton>(R.id.qib_graffiti_done).performClick()
            }
            2 -> {
                findViewById<QMUIAlphaImageButton>(R.id.qib_text_cancel).performClick()
            }
        }
    }

    /**
     * Only dismisses the dialog; the leave confirmation in handleBack uses it.
     */
    private object CancelListener: QMUIDialogAction.ActionListener {
        override fun onClick(dialog: QMUIDialog, index: Int) {
            dialog.dismiss()
        }
    }

    /**
     * Only dismisses the permission dialog, leaving the save unrequested.
     */
    private object CancelPermissionListener: QMUIDialogAction.ActionListener {
        override fun onClick(dialog: QMUIDialog, index: Int) {
            dialog.dismiss()
        }
    }

    /**
     * Ignores null and a bitmap equal to the current one. With isChangeState set, the bitmap is
     * also pushed to editPanel. Callers in this class reach it only after mBitmap is set.
     */
    fun updateBitmap(newBit: Bitmap?, isChangeState: Boolean) {
        if (newBit == null) return
        if (mBitmap != newBit) {
            if (isChangeState) {
                editPanel?.pushBitmap(newBit)
            }
            setBitmap(newBit)
        }
    }

    /**
     * Also resets the image view to FIT_TO_SCREEN, so each new bitmap starts fitted rather than
     * keeping the previous zoom.
     */
    private fun setBitmap(newBit: Bitmap) {
        mBitmap = Bitmap.createBitmap(newBit)
        findViewById<ImageViewTouch>(R.id.image_edit).setImageBitmap(mBitmap)
        findViewById<ImageViewTouch>(R.id.image_edit).setDisplayType(ImageViewTouchBase.d_2.FIT_TO_SCREEN)
    }

    /**
     * The gradient runs vertically from y = 0 to the view height, so a 120 px tab fades from
     * #6330EA at the top to #DA44B9 at the bottom. An unselected view gets white-to-white, which
     * draws plain white text. Before layout the height is 0, which the layout listener in
     * initTools covers.
     */
    private fun applyGradient(view: TextView) {
        val shader = if (view.isSelected) {
            LinearGradient(
                0f,
                0f,
                0f,
                view.height.toFloat(),
                intArrayOf(
                    Color.parseColor("#6330EA"),
                    Color.parseColor("#DA44B9")
                ),
                floatArrayOf(0f, 1f),
                Shader.TileMode.CLAMP
            )
        }else {
            LinearGradient(
                0f,
                0f,
                0f,
                view.height.toFloat(),
                intArrayOf(
                    Color.WHITE,
                    Color.WHITE
                ),
                floatArrayOf(0f, 1f),
                Shader.TileMode.CLAMP
            )
        }
        view.paint.shader = shader
    }
}
