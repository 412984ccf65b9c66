/*
 * Lets the user pick local images, videos or audio from a four-column grid and hands the chosen
 * items back to the caller. onCreate sets the layout, then initViews reads the options and any
 * preselected items from the intent and builds the adapter. It then either loads media right away
 * or first shows an empty view whose button asks for storage permission. Each loader puts its
 * results into the adapter and refreshes the empty state. Confirming checks the selection count
 * before the items are returned with result code 1000.
 */
package media.picker

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.qmuiteam.qmui.widget.QMUIEmptyView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import lib.permission.core.PermissionUtils

class PickerMediaActivity : Activity() {
    private lateinit var title: String
    /**
     * Read once in initViews. Its mediaType (1 image, 2 video, anything else audio) chooses the
     * title, the loader and the unit word in the toasts.
     */
    private lateinit var pickerMediaParameter: PickerMediaOptions
    private lateinit var adapter: PickerMediaAdapter

    /**
     * 初始化视图
     */
    private fun initViews() {
        // 设置标题栏
        findViewById<QMUITopBarLayout>(ViewIds.TOP_BAR).also { topBar ->
            // 返回按钮
            topBar.addLeftBackImageButton().setOnClickListener { finish() }

            // 确定按钮
            topBar.addRightTextButton("确定", ViewIds.RIGHT_BUTTON)
                .setOnClickListener { confirmSelection() }
        }

        // A missing extra falls back to a default PickerMediaOptions, so the rest of initViews
        // always has options to read.
        @Suppress("DEPRECATION")
        pickerMediaParameter =
            intent.getParcelableExtra("PickerMediaOptions") ?: PickerMediaOptions()
        // 1 = 图片，2 = 视频，其他 = 音频
        title = when (pickerMediaParameter.mediaType()) {
            1 -> "图片"
            2 -> "视频"
            else -> "音频"
        }
        findViewById<QMUITopBarLayout>(ViewIds.TOP_BAR).setTitle("选择$title")

        // 设置适配器
        @Suppress("DEPRECATION")
        val selectedItems =
            intent.getParcelableArrayListExtra<PickerMediaItem>("PickerMedia") ?: arrayListOf()
        // The adapter always starts with an empty data list, which setData fills after loading.
        // Incoming items only seed the selection, and the shorter constructor is used when there
        // are none.
        adapter = if (selectedItems.isEmpty())
            PickerMediaAdapter(arrayListOf(), pickerMediaParameter.maxSelection())
        else
            PickerMediaAdapter(arrayListOf(), pickerMediaParameter.maxSelection(), selectedItems)

        // 设置达到最大选择数量的回调
        adapter.setMaxSelectionCallback(object : PickerMediaAdapter.MaxSelectionCallback {
            // The unit word is "张" for images and "个" otherwise. For example, a max of 9 with
            // mediaType 1 shows "最多9张图片".
            override fun onMaxSelected() {
                val text = if (pickerMediaParameter.mediaType() == 1) "张" else "个"

                Toast.makeText(
                    this@PickerMediaActivity,
                    "最多${pickerMediaParameter.maxSelection()}$text$title", Toast.LENGTH_SHORT
                ).show()
            }
        })

        // 设置 RV
        findViewById<RecyclerView>(ViewIds.RECYCLER_PICKER_MEDIA).also {
            // The grid has 4 columns. Change animations are turned off below, so items are not
            // cross-faded when they are rebound.
            it.layoutManager = GridLayoutManager(this, 4)
            it.adapter = adapter
            // 直接通过强制类型转换处理类型问题
            (it.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

        // Media is loaded straight away only if one of the two storage permissions is already
        // granted. Otherwise the empty view offers a button that requests MANAGE_EXTERNAL_STORAGE.
        // Only onGranted shows the loading state and calls loadMedia, so a denial leaves the
        // prompt in place.
        if (
            !PermissionUtils.isGranted(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE) &&
            !PermissionUtils.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        )
            findViewById<QMUIEmptyView>(ViewIds.EMPTY_VIEW).show(
                false,
                "未授予访问存储权限，无法访问本地$title！",
                "",
                "去授权"
            ) {
                PermissionRequester.request(
                    this,
                    object : PermissionRequester.PermissionGrantedCallback {
                        override fun onGranted() {
                            findViewById<QMUIEmptyView>(ViewIds.EMPTY_VIEW).show(
                                true,
                                "正在加载...",
                                null,
                                null,
                                null
                            )
                            loadMedia()
                        }
                    },
                    Manifest.permission.MANAGE_EXTERNAL_STORAGE
                )
            }
        else loadMedia()
    }

    /**
     * 更新空状态图
     */
    private fun updateEmptyState() {
        // With items present, the empty view is hidden and the list is made visible. With none, a
        // "暂无" message with no button is shown, and the list's visibility is not changed here.
        if (adapter.itemCount > 0) {
            findViewById<QMUIEmptyView>(ViewIds.EMPTY_VIEW).hide()
            findViewById<RecyclerView>(ViewIds.RECYCLER_PICKER_MEDIA).visibility = View.VISIBLE
        } else {
            findViewById<QMUIEmptyView>(ViewIds.EMPTY_VIEW).show(
                false,
                "暂无$title",
                null,
                null,
                null
            )
        }
    }

    /**
     * 加载音频媒体文件
     */
    private fun loadAudioMedia() {
        MediaLoader.loadAudio(this@PickerMediaActivity, object : MediaLoader.MediaLoadCallback {
            // Each loader callback does the same thing: replace the adapter's data, then recompute
            // the empty state from the new item count.
            override fun onLoaded(mediaItems: ArrayList<PickerMediaItem>) {
                adapter.setData(mediaItems)
                updateEmptyState()
            }
        })
    }

    /**
     * 加载媒体文件
     */
    private fun loadMedia() {
        // Uses the same mediaType mapping as the title, so the loaded media always matches the
        // title shown.
        when (pickerMediaParameter.mediaType()) {
            1 -> loadImageMedia()
            2 -> loadVideoMedia()
            else -> loadAudioMedia()
        }
    }


    /**
     * 加载图像媒体文件
     */
    private fun loadImageMedia() {
        MediaLoader.loadImages(this@PickerMediaActivity, object : MediaLoader.MediaLoadCallback {
            override fun onLoaded(mediaItems: ArrayList<PickerMediaItem>) {
                adapter.setData(mediaItems)
                updateEmptyState()
            }
        })
    }

    /**
     * 加载视频媒体文件
     */
    private fun loadVideoMedia() {
        MediaLoader.loadVideos(this@PickerMediaActivity, object : MediaLoader.MediaLoadCallback {
            override fun onLoaded(mediaItems: ArrayList<PickerMediaItem>) {
                adapter.setData(mediaItems)
                updateEmptyState()
            }
        })
    }

    /**
     * 确认选择
     */
    private fun confirmSelection() {
        // An empty selection is rejected before the minimum check, even if minSelection is 0.
        if (adapter.selectedItems().isEmpty()) {
            Toast.makeText(this, "请选择$title", Toast.LENGTH_SHORT).show()
            return
        }

        val selectedCount = adapter.selectedItems().size
        // For example, minSelection 3 with 2 selected images shows "最少3张图片" and keeps the activity
        // open.
        if (selectedCount < pickerMediaParameter.minSelection()) {
            val text = if (pickerMediaParameter.mediaType() == 1) "张" else "个"
            Toast.makeText(
                this,
                "最少${pickerMediaParameter.minSelection()}$text$title",
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        val resultIntent = Intent()
        // The selected items are returned under the same key that carried the incoming options,
        // with result code 1000 instead of RESULT_OK.
        resultIntent.putExtra("PickerMediaOptions", adapter.selectedItems())
        setResult(1000, resultIntent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initViews, which looks up every view by id.
        setContentView(LayoutIds.PICKER_MEDIA)
        initViews()
    }
}
