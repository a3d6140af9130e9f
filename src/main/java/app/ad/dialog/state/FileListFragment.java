/*
 * Shows the user's audio files in a swipe-enabled list and drives browsing, a multi-select mode, a
 * manage popup menu and per-file dialogs. Files are loaded on a pool thread by LoadAudioFilesTask,
 * and FileHandler redraws the list and empty view when it gets a message. Reloads also follow
 * EventBus messages and onResume. The isSelecting flag, the per-entity selecting and selected
 * flags and the adapter's showMoreRight together make up selection mode. Dialogs are built lazily
 * once and reused, and same-package listener classes reach back through the static accessors.
 */
package app.ad.dialog.state;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.analytics.EventTracker;
import app.audio.AudioFileUtils;
import app.base.fragment.BaseFragment;
import app.config.DataSource;
import app.databinding.FragmentFileBinding;
import app.event.TypedMessage;
import main.filelibrary.DrawableDividerDecoration;
import main.filelibrary.FileLibraryAdapter;
import app.pay.callback2.AppUtils;
import app.thread.ThreadPools;
import app.ui.progress.ProgressListener;
import app.util.UiHandler;

import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.api.UserNetHelper;
import com.lb.recordIdentify.app.asrFile.ASRFileActivity;
import com.lb.recordIdentify.app.importExternalAudio.SelectAudioKindFileActivity;
import com.lb.recordIdentify.app.main.MainActivity;
import com.lb.recordIdentify.app.soundRecorder.v2.SoundRecorderV2Activity;
import com.lb.recordIdentify.app.txToSpeech.PlayerDalnoNexAudioActivity;
import com.lb.recordIdentify.db.entity.AudioFileEntity;
import com.lb.recordIdentify.dialog.NormalListViewWithCheckDialog;
import com.lb.recordIdentify.dialog.RenameDialog;
import com.lb.recordIdentify.dialog.fileMore.FileMoreDialog;
import com.lb.recordIdentify.dialog.shareApp.ShareAPPDialog;
import com.lb.recordIdentify.dialog.simple.SimpleConfirmDialog;
import com.lb.recordIdentify.web.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FileListFragment extends BaseFragment implements com.yanzhenjie.recyclerview.OnItemClickListener, com.yanzhenjie.recyclerview.OnItemLongClickListener, View.OnClickListener, ProgressListener {
    public FileLibraryAdapter adapter;
    public FragmentFileBinding binding;
    public FileHandler handler;
    /**
     * Backing list handed to the adapter in initView; sorting, select-all and selection mode all
     * act on it directly.
     */
    public List<AudioFileEntity> fileList;
    /**
     * Measured width of the popup content, used to right-align the popup under its anchor.
     */
    public int popupWidth;
    public PopupWindow popupMenu;
    public FileMoreDialog fileMoreDialog;
    public ShareAPPDialog shareDialog;
    public SimpleConfirmDialog deleteDialog;
    public SimpleConfirmDialog deleteSelectedDialog;
    public SimpleConfirmDialog vipDialog;
    public SimpleConfirmDialog coverDialog;
    public NormalListViewWithCheckDialog sortDialog;
    /**
     * True while the list is in multi-select mode; item taps then toggle selection instead of
     * opening files.
     */
    public boolean isSelecting;
    public RenameDialog renameDialog;

    /**
     * Holds the fragment weakly so queued messages do not keep a destroyed fragment alive; every
     * message triggers the same refresh whatever its contents.
     */
    static class FileHandler extends Handler {
        public WeakReference<FileListFragment> fragmentRef;

        public FileHandler(FileListFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            FileListFragment fragment = (FileListFragment) this.fragmentRef.get();
            if (fragment != null) {
                FileListFragment.getAdapter(fragment).notifyDataSetChanged();
                // Swipe item menus are enabled only outside selection mode.
                FileListFragment.getBinding(fragment).recyclerView.setSwipeItemMenuEnabled(!FileListFragment.isSelectingMode(fragment));
                // An empty list shows the empty view and hides the manage button; a non-empty list
                // does the reverse.
                if (FileListFragment.getFileList(fragment).size() == 0) {
                    FileListFragment.getBinding(fragment).emptyView.setVisibility(View.VISIBLE);
                    FileListFragment.getBinding(fragment).managerButton.setVisibility(View.GONE);
                } else {
                    FileListFragment.getBinding(fragment).emptyView.setVisibility(View.GONE);
                    FileListFragment.getBinding(fragment).managerButton.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    // 供同包回调类访问的静态入口
    public static List<AudioFileEntity> getFileList(FileListFragment fragment) {
        return fragment.fileList;
    }

    public static boolean checkVipFor(FileListFragment fragment) {
        return fragment.checkVip();
    }

    public static boolean isSelectingMode(FileListFragment fragment) {
        return fragment.isSelecting;
    }

    public static FileLibraryAdapter getAdapter(FileListFragment fragment) {
        return fragment.adapter;
    }

    public static FragmentFileBinding getBinding(FileListFragment fragment) {
        return fragment.binding;
    }

    public static FileHandler getHandler(FileListFragment fragment) {
        return fragment.handler;
    }

    public static void refreshEmptyStateFor(FileListFragment fragment, AudioFileEntity entity) {
        fragment.refreshEmptyState(entity);
    }

    public static void setToolbarModeFor(FileListFragment fragment, boolean isSelecting) {
        fragment.setToolbarMode(isSelecting);
    }

    public static void sortFilesFor(FileListFragment fragment, int position) {
        fragment.sortFiles(position);
    }

    /**
     * Sets only the flag, without the view changes made by setSelectingMode or setToolbarMode, and
     * returns the value passed in.
     */
    public static boolean setSelecting(FileListFragment fragment, boolean isSelecting) {
        fragment.isSelecting = isSelecting;
        return isSelecting;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_file;
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so onEventbus receives messages between
        // those two points.
        EventBus.getDefault().register(this);
        this.handler = new FileHandler(this);
        this.binding = (FragmentFileBinding) super.binding;
        this.binding.selectionBar.setVisibility(View.GONE);
        this.binding.deleteSelectedButton.setOnClickListener(this);
        this.binding.selectAllButton.setOnClickListener(this);
        this.binding.completeButton.setOnClickListener(this);
        this.binding.managerButton.setOnClickListener(this);
        this.binding.recordButton.setOnClickListener(this);
        this.binding.recyclerView.setOnItemClickListener(this);
        this.binding.recyclerView.setOnItemLongClickListener(this);
        // The list must exist before the adapter is built with it; setting the adapter's listener
        // to this routes its onProgress calls to this fragment.
        this.fileList = new ArrayList();
        this.adapter = new FileLibraryAdapter(this.fileList, 1);
        this.adapter.listener = this;
        this.binding.recyclerView.addItemDecoration(new DrawableDividerDecoration());
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.binding.recyclerView.setLayoutManager(layoutManager);
        this.binding.recyclerView.setAdapter(this.adapter);
        // Starts in browse mode; this needs binding already assigned and a MainActivity host,
        // since setToolbarMode uses both.
        setToolbarMode(false);
    }

    public void loadFiles() {
        // Runs on the shared fixed thread pool, which keeps loading off the main thread.
        ThreadPools.getInstance().fixedExecutor.execute(new LoadAudioFilesTask(this));
    }

    /**
     * Switches only toolbar and tabs. Selection mode shows the complete button and selection bar
     * and hides the manage button and the host's tabs; browse mode does the reverse. The host must
     * be a MainActivity, or the cast throws ClassCastException.
     */
    public final void setToolbarMode(boolean isSelecting) {
        if (isSelecting) {
            this.binding.completeButton.setVisibility(View.VISIBLE);
            this.binding.managerButton.setVisibility(View.GONE);
            this.binding.selectionBar.setVisibility(View.VISIBLE);
            ((MainActivity) this.activity).hideTabs();
            EventTracker.getInstance().reportFileFragmentClick("cancel");
        } else {
            this.binding.completeButton.setVisibility(View.GONE);
            this.binding.selectionBar.setVisibility(View.GONE);
            this.binding.managerButton.setVisibility(View.VISIBLE);
            ((MainActivity) this.activity).showTabs();
            EventTracker.getInstance().reportFileFragmentClick("fileManager");
        }
        // Select-all always resets to off, so the first tap after a mode change selects every
        // file.
        this.binding.selectAllButton.setSelected(false);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.bt_to_record) {
            // With permissions granted, the recorder opens at once; otherwise
            // SoundRecorderLauncher is handed to the permission request.
            if (AppUtils.checkPermissions()) {
                startActivity(new Intent(getActivity(), SoundRecorderV2Activity.class));
                return;
            } else {
                AppUtils.requestPermissions(getActivity(), new SoundRecorderLauncher(this));
                return;
            }
        } else if (viewId == R.id.iv_del_select) {
            // The delete button acts only in selection mode: with at least one file selected it
            // asks for confirmation, and with none it just leaves selection mode.
            if (this.isSelecting) {
                boolean hasSelected = false;
                for (AudioFileEntity entity : this.fileList) {
                    if (entity.isSelected()) {
                        hasSelected = true;
                        break;
                    }
                }
                if (hasSelected) {
                    // The confirm dialog is built once, set non-dismissible, and reports to
                    // SelectionCallback; later taps reuse it.
                    if (this.deleteSelectedDialog == null) {
                        this.deleteSelectedDialog = new SimpleConfirmDialog(getActivity());
                        this.deleteSelectedDialog.setMessage("确认删除所选内容");
                        this.deleteSelectedDialog.setDismissible(false);
                        this.deleteSelectedDialog.setListener(new SelectionCallback(this));
                    }
                    this.deleteSelectedDialog.show();
                    return;
                }
                this.isSelecting = false;
                setSelectingMode(false);
                setToolbarMode(false);
                if (this.adapter != null) {
                    // showMoreRight goes back to true when leaving selection mode, and to false
                    // when entering it through batch manage.
                    this.adapter.showMoreRight = true;
                    this.adapter.notifyDataSetChanged();
                    return;
                }
                return;
            }
            return;
        } else if (viewId == R.id.iv_select_all) {
            // Flips the button's state and copies it to every file: with 5 files and the button
            // off, one tap marks all 5 selected and a second tap clears them. It works even
            // outside selection mode.
            boolean selected = !this.binding.selectAllButton.isSelected();
            this.binding.selectAllButton.setSelected(selected);
            for (AudioFileEntity entity2 : this.fileList) {
                entity2.setSelected(selected);
            }
            this.adapter.notifyDataSetChanged();
            return;
        } else if (viewId == R.id.iv_showPopupMenu) {
            showPopupMenu(v);
            return;
        } else if (viewId == R.id.ll_batch_manger) {
            EventTracker.getInstance().reportFileFragmentClick("batchmanage");
            if (this.popupMenu != null) {
                this.popupMenu.dismiss();
            }
            if (this.popupMenu != null) {
                this.popupMenu.dismiss();
            }
            // Enters selection mode with the same three steps used on long press, then hides the
            // per-row more control.
            this.isSelecting = true;
            setSelectingMode(true);
            setToolbarMode(true);
            if (this.adapter != null) {
                this.adapter.showMoreRight = false;
                this.adapter.notifyDataSetChanged();
                return;
            }
            return;
        } else if (viewId == R.id.ll_exported_file) {
            // Tells where exports are stored using AudioFileUtils.lywzDir; the dialog's button is
            // handled by DismissClickListener.
            new AlertDialog.Builder(getActivity()).setMessage("导出文件保存在内部存储《" + AudioFileUtils.lywzDir + "》目录下，可前往系统文件管理查看").setPositiveButton("确定", new DismissClickListener(this)).create().show();
            if (this.popupMenu != null) {
                this.popupMenu.dismiss();
                return;
            }
            return;
        } else if (viewId == R.id.ll_import_file) {
            EventTracker.getInstance().reportFileFragmentClick("importfile");
            if (this.popupMenu != null) {
                this.popupMenu.dismiss();
            }
            startActivity(new Intent(getActivity(), SelectAudioKindFileActivity.class));
            return;
        } else if (viewId == R.id.ll_repair_data) {
            ((MainActivity) getActivity()).repairAudioFiles();
            return;
        } else if (viewId == R.id.ll_sort_file) {
            if (this.popupMenu != null) {
                this.popupMenu.dismiss();
            }
            // Sort choices come from DataSource.sortOrders(); the dialog is built once, and
            // CheckDialogListener receives the chosen position.
            if (this.sortDialog == null) {
                this.sortDialog = new NormalListViewWithCheckDialog(getContext());
                this.sortDialog.setItems(DataSource.sortOrders(), new CheckDialogListener(this));
            }
            this.sortDialog.showDialog();
            return;
        } else if (viewId == R.id.tv_manager) {
            showPopupMenu(v);
            return;
        } else if (viewId == R.id.tv_selelct_complete) {
            // Leaving selection mode here mirrors the no-selection path of the delete button.
            if (this.isSelecting) {
                this.isSelecting = false;
                setSelectingMode(false);
                setToolbarMode(false);
                if (this.adapter != null) {
                    this.adapter.showMoreRight = true;
                    this.adapter.notifyDataSetChanged();
                    return;
                }
                return;
            }
            return;
        } else {
            return;
        }
    }

    /**
     * Sets every entity's selecting flag and, when entering, clears all selections so a new
     * session starts empty; leaving keeps the selected flags. It then redraws and turns swipe
     * menus off while selecting.
     */
    public final void setSelectingMode(boolean isSelecting) {
        for (AudioFileEntity entity : this.fileList) {
            entity.setSelecting(isSelecting);
            if (isSelecting) {
                entity.setSelected(false);
            }
        }
        this.adapter.notifyDataSetChanged();
        this.binding.recyclerView.setSwipeItemMenuEnabled(!isSelecting);
    }

    public final void showPopupMenu(View anchorView) {
        // The popup is inflated and wired once; measure(0, 0) uses unspecified specs to get the
        // content's natural width before the first show.
        if (this.popupMenu == null) {
            View popupView = LayoutInflater.from(getContext()).inflate(R.layout.layout_file_fragment_menu_popup, null);
            popupView.measure(0, 0);
            // Width is fixed at 141 dp, height -2 is WRAP_CONTENT, and the last argument makes the
            // window focusable.
            this.popupMenu = new PopupWindow(popupView, UiHandler.dpToPx(141), -2, true);
            this.popupWidth = popupView.getMeasuredWidth();
            popupView.findViewById(R.id.ll_exported_file).setOnClickListener(this);
            popupView.findViewById(R.id.ll_batch_manger).setOnClickListener(this);
            popupView.findViewById(R.id.ll_repair_data).setOnClickListener(this);
            popupView.findViewById(R.id.ll_import_file).setOnClickListener(this);
            popupView.findViewById(R.id.ll_sort_file).setOnClickListener(this);
        }
        // The x offset moves the popup left by its measured width minus the anchor width so their
        // right edges line up: a 400 px popup and a 100 px anchor give -300. The popup sits 2 dp
        // below the anchor.
        this.popupMenu.showAsDropDown(anchorView, (-this.popupWidth) + anchorView.getWidth(), UiHandler.dpToPx(2));
    }

    /**
     * Delivered on the main thread; only message types 1 and 3 reload the list, and other types or
     * null are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventbus(TypedMessage message) {
        if (message != null) {
            int type = message.type;
            if (type == 3 || type == 1) {
                loadFiles();
            }
        }
    }

    @Override
    public void onDestroy() {
        // The reused more dialog drops its listener, which holds this fragment and its activity,
        // before EventBus is unregistered.
        if (this.fileMoreDialog != null) {
            this.fileMoreDialog.setListener(null);
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 0 is View.VISIBLE, so the list reloads on resume only when the selection bar is hidden;
        // an open selection keeps its current state.
        if (this.binding.selectionBar.getVisibility() != 0) {
            loadFiles();
        }
    }

    public final void sortFiles(int position) {
        // Reports the position as a string event, then sorts fileList in place with a comparator
        // built for that position; the adapter is not notified here.
        EventTracker.getInstance().reportFileFragmentClick(position + "");
        Collections.sort(this.fileList, new AudioFileComparator(this, position));
    }

    public final void refreshEmptyState(AudioFileEntity entity) {
        // Deletes the file first, then shows the empty view and hides the manage button if the
        // list is null or empty, otherwise the reverse.
        AudioFileUtils.deleteAudioFile(entity);
        if (this.fileList == null || this.fileList.size() == 0) {
            this.binding.emptyView.setVisibility(View.VISIBLE);
            this.binding.managerButton.setVisibility(View.GONE);
            return;
        }
        this.binding.emptyView.setVisibility(View.GONE);
        this.binding.managerButton.setVisibility(View.VISIBLE);
    }

    public final boolean checkVip() {
        IApplication.instance.getUserInfor();
        // Either the application reporting a VIP user or the net helper reporting remaining VIP
        // time is enough to return true.
        if (IApplication.isUserVip() || UserNetHelper.getInstance().isHasVipTime()) {
            return true;
        }
        return false;
    }

    /**
     * The delete dialog is built once and reused; setObject runs before each show so
     * FileDeleteListener gets the entity for this call. Nothing happens while no activity is
     * attached.
     */
    public static void showDeleteDialog(FileListFragment fragment, AudioFileEntity entity) {
        if (fragment.getActivity() != null) {
            if (fragment.deleteDialog == null) {
                fragment.deleteDialog = new SimpleConfirmDialog(fragment.getActivity());
                fragment.deleteDialog.setMessage("确认删除？");
                fragment.deleteDialog.setDismissible(false);
                fragment.deleteDialog.setListener(new FileDeleteListener(fragment));
            }
            fragment.deleteDialog.setObject(entity);
            fragment.deleteDialog.show();
        }
    }

    /**
     * Same reuse pattern as the delete dialog; the show is also reported as an analytics event,
     * and the listener keeps the activity seen at first build.
     */
    public static void showCoverDialog(FileListFragment fragment, AudioFileEntity entity) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            if (fragment.coverDialog == null) {
                fragment.coverDialog = new SimpleConfirmDialog(fragment.getActivity());
                fragment.coverDialog.setMessage("重新转写会覆盖原识别结果，\n请确认您的操作！");
                fragment.coverDialog.setDismissible(false);
                fragment.coverDialog.setListener(new CoverConfirmListener(fragment, activity));
            }
            fragment.coverDialog.setObject(entity);
            fragment.coverDialog.show();
            EventTracker.getInstance().reportFileFragmentClick("fileTransferCover");
        }
    }

    /**
     * Pre-fills the dialog with the entity's file path and stores the row position; the dialog and
     * its RenameListener are built once and reused.
     */
    public static void showRenameDialog(FileListFragment fragment, int position, AudioFileEntity entity) {
        if (fragment.renameDialog == null) {
            fragment.renameDialog = new RenameDialog(fragment.getActivity());
            fragment.renameDialog.setListener(new RenameListener(fragment));
        }
        fragment.renameDialog.setName(entity.getFilePath());
        fragment.renameDialog.setPosition(position);
        fragment.renameDialog.show();
    }

    /**
     * VIP prompt with a custom confirm text; VipOpenListener is bound to the activity current when
     * the dialog is first built.
     */
    public static void showVipDialog(FileListFragment fragment) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            if (fragment.vipDialog == null) {
                fragment.vipDialog = new SimpleConfirmDialog(fragment.getActivity());
                fragment.vipDialog.setMessage("该功能为VIP专享服务，\n开通VIP即可使用！");
                fragment.vipDialog.setDismissible(false);
                fragment.vipDialog.setConfirmText("马上开通");
                fragment.vipDialog.setListener(new VipOpenListener(fragment, activity));
            }
            fragment.vipDialog.show();
            EventTracker.getInstance().reportFileFragmentClick("fileTransferOpenVIP");
        }
    }

    /**
     * The share dialog carries the entity as its object for FilePathClickListener on each show.
     */
    public static void showShareDialog(FileListFragment fragment, AudioFileEntity fileEntity) {
        if (fragment.shareDialog == null) {
            fragment.shareDialog = new ShareAPPDialog(fragment.getActivity());
            fragment.shareDialog.setListener(new FilePathClickListener(fragment));
        }
        fragment.shareDialog.setObject(fileEntity);
        fragment.shareDialog.show();
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // Reads from the adapter's list, so position is an adapter position.
        AudioFileEntity entity = (AudioFileEntity) this.adapter.list.get(position);
        // In selection mode, a tap toggles the file's selection and redraws just that row.
        if (this.isSelecting) {
            entity.setSelected(!entity.isSelected());
            this.adapter.notifyItemRangeChanged(position, 1);
        } else if (!this.needsRefresh) {
            this.needsRefresh = true;
            if (entity.getAudioFileType() == 4) {
                Intent intent = new Intent(this.activity, PlayerDalnoNexAudioActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("json", AppUtils.toPrettyJson(entity));
                bundle.putInt("type", 1);
                intent.putExtras(bundle);
                startActivity(intent);
                return;
            }
            ASRFileActivity.startWithEntity(this.activity, entity);
        }
    }

    @Override
    public void onItemLongClick(View itemView, int position) {
        // Long press enters selection mode through the flag, the entity flags and the toolbar,
        // without changing showMoreRight.
        this.isSelecting = true;
        setSelectingMode(true);
        setToolbarMode(true);
    }


    @Override
    public void onProgress(int position) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            if (this.fileMoreDialog == null) {
                this.fileMoreDialog = new FileMoreDialog(activity);
                this.fileMoreDialog.setListener(new ItemMenuListener(this, activity));
            }
            this.fileMoreDialog.setPosition(position);
            this.fileMoreDialog.show();
        }
        EventTracker.getInstance().reportFileFragmentClick("fileMore");
    }
}
