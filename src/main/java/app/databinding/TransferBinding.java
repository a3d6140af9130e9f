/*
 * Keeps the views of one screen layout in step with two inputs: a layout helper made of observable
 * fields, and an AsrFileViewListener that receives clicks. Setters and per-field change callbacks
 * only set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits, rereads only the observables whose bits are set, registers them in slots 0 to 21, and
 * pushes text, images, visibility and click handlers into the views. Bit 24 means a full refresh,
 * bit 22 a new helper, bit 23 a new listener, and each lower bit one observed field. Click
 * handlers are small cached objects that each forward a click to one listener method.
 */
package app.databinding;

import app.binding.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.asr.file.AsrFileViewListener;
import app.asr.file.AsrFileLayoutHelper;

import com.lb.recordIdentify.ui.SlideEditText;
import com.lb.recordIdentify.ui.v2.WaveFormView;
import com.lb.recordIdentify.web.R;

public class TransferBinding extends WaveEditBinding {
  /**
   * No layouts are included, so null is what mapBindings receives for includes.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps view ids to slots 43 to 51 of the mapped-view array; these views are found by id, while
   * slots 0 to 42 are reached through their binding tags.
   */
  public static final SparseIntArray sViewsWithIds;
  
  static {
    // Built once when the class loads. Each index must match a cast in the private constructor:
    // for example, R.id.waveFormView goes to slot 47, which the constructor passes to the
    // superclass as the WaveFormView.
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.view_state_bar, 43);
    sViewsWithIds.put(R.id.rl_title_bar, 44);
    sViewsWithIds.put(R.id.ivsf, 45);
    sViewsWithIds.put(R.id.ll_menu, 46);
    sViewsWithIds.put(R.id.waveFormView, 47);
    sViewsWithIds.put(R.id.audio_seek_bar, 48);
    sViewsWithIds.put(R.id.tv_fake_thumb, 49);
    sViewsWithIds.put(R.id.rl_sp, 50);
    sViewsWithIds.put(R.id.tvMove, 51);
  }
  
  /**
   * Views in slots 0 to 42 that this class holds itself rather than the superclass; each field
   * name carries its slot number, so mboundView22 is slot 22.
   */
  public final LinearLayout mboundView0;
  
  /**
   * Shares maskVisibility with mboundView12, so both are visible while isLoading is true and gone
   * while it is false or absent.
   */
  public final View mboundView11;
  
  public final RelativeLayout mboundView12;
  
  /**
   * Visible only while the helper's hasAudio is true; gone otherwise, including when no helper is
   * set.
   */
  public final LinearLayout mboundView14;
  
  public final ImageView mboundView16;
  
  /**
   * Visible only while transcribeEnabled is true.
   */
  public final LinearLayout mboundView18;
  
  /**
   * Its visibility is inverted relative to the other panels: it is gone when isRecognized is true
   * and visible when it is false.
   */
  public final TextView mboundView19;
  
  public final TextView mboundView20;
  
  /**
   * Receives the formatted count string built from recogCount and isRecognized.
   */
  public final TextView mboundView22;
  
  public final RelativeLayout mboundView23;
  
  public final RelativeLayout mboundView24;
  
  public final ImageView mboundView25;
  
  public final TextView mboundView26;
  
  public final TextView mboundView27;
  
  public final TextView mboundView28;
  
  public final ImageView mboundView29;
  
  /**
   * Gets the backup forwarder as its click handler.
   */
  public final ImageView mboundView30;
  
  /**
   * Set to INVISIBLE rather than GONE when speedEnabled is false, so it keeps its layout space; it
   * shares the speed forwarder with mboundView28.
   */
  public final LinearLayout mboundView32;
  
  public final LinearLayout mboundView34;
  
  public final ImageView mboundView35;
  
  public final LinearLayout mboundView36;
  
  public final ImageView mboundView37;
  
  public final LinearLayout mboundView38;
  
  public final LinearLayout mboundView39;
  
  public final TextView mboundView4;
  
  public final ImageView mboundView40;
  
  public final LinearLayout mboundView41;
  
  public final LinearLayout mboundView42;
  
  public final Button mboundView5;
  
  public final ImageView mboundView6;
  
  /**
   * Visible only while showVipHint is true; mboundView5 and mboundView6 carry the open and hide
   * forwarders for it.
   */
  public final RelativeLayout mboundView7;
  
  /**
   * Pending-work bit set guarded by synchronized(this). Bits 0 to 21 stand for the observed
   * fields, 22 for the helper, 23 for the listener and 24 for a full refresh. The starting value
   * of -1 sets every bit, so hasPendingBindings reports true even before invalidateAll in the
   * constructor narrows the value to bit 24.
   */
  public long mDirtyFlags = -1L;
  
  /**
   * Each of these fields caches one click forwarder, so later passes only change its value instead
   * of allocating a new object. They start null and are filled the first time a pass runs with a
   * non-null listener.
   */
  public BackupListener mVmBackUpActionAppResourcesBindingAdaptersElRecogeditcomLbRecordIdentifyAppResourcesBindingAdaptersAsrFileViewListener;
  
  /**
   * This forwarder, together with the copy and language ones, is refreshed whenever bit 6 changes
   * as well, because the clickable state of their views follows isRecognized.
   */
  public ChangeTextListener mVmChangeTranferTxAppResourcesBindingAdaptersElRecogeditcomLbRecordIdentifyAppResourcesBindingAdaptersAsrFileViewListener;
  
  public CopyListener mVmCopyRecogTxAppResourcesBindingAdaptersElRecogeditcomLbRecordIdentifyAppResourcesBindingAdaptersAsrFileViewListener;
  
  public CloseListener mVmCloseTranferAppResourcesBindingAdaptersElRecogeditcomLbRecordIdentifyAppResourcesBindingAdaptersAsrFileViewListener;
  
  public CutAudioListener mVmCutAudioAppResourcesBindingAdaptersElRecogeditcomLbRecordIdentifyAppResourcesBindingAdaptersAsrFileViewListener;
  
  public EditTitleListener mVmEditFileTitleNameAppResourcesBindingAdaptersElRecogeditcomLbRecordIdentifyAppResourcesBindingAdaptersAsrFileViewListener;
  
  public ExitListener mVmOutActAppResourcesBindingAdaptersElRecogeditcomLbRecordIdentifyAppResourcesBindingAdaptersAsrFileViewListener;
  
  public ExportListener mVmShowExportDialogAppResourcesBindingAdaptersElRecogeditcomLbRecordIdentifyAppResourcesBindingAdaptersAsrFileViewListener;
  
  public FastForwardListener mVmFfActionAppResourcesBindingAdaptersElRecogeditcomLbRecordIdentifyAppResourcesBindingAdaptersAsrFileViewListener;
  
  public FullScreenListener mVmRecogFullScreenAppResourcesBindingAdaptersElRecogeditcomLbRecordIdentifyAppResourcesBindingAdaptersAsrFileViewListener;
  
  public HideVipHintListener mVmHideVipHintAppResourcesBindingAdaptersElRecogeditcomLbRecordIdentifyAppResourcesBindingAdaptersAsrFileViewListener;
  
  public LanguageDialogListener mVmShowTranferLanguageDialogAppResourcesBindingAdaptersElRecogeditcomLbRecordIdentifyAppResourcesBindingAdaptersAsrFileViewListener;
  
  public MediaListener mVmMediaActionAppResourcesBindingAdaptersElRecogeditcomLbRecordIdentifyAppResourcesBindingAdaptersAsrFileViewListener;
  
  public OpenVipListener mVmToOpenVipAppResourcesBindingAdaptersElRecogeditcomLbRecordIdentifyAppResourcesBindingAdaptersAsrFileViewListener;
  
  public PlayerTypeListener mVmPlayerTypeAppResourcesBindingAdaptersElRecogeditcomLbRecordIdentifyAppResourcesBindingAdaptersAsrFileViewListener;
  
  public ShareListener mVmShareDialogAppResourcesBindingAdaptersElRecogeditcomLbRecordIdentifyAppResourcesBindingAdaptersAsrFileViewListener;
  
  public SpeedListener mVmBeisuActionAppResourcesBindingAdaptersElRecogeditcomLbRecordIdentifyAppResourcesBindingAdaptersAsrFileViewListener;
  
  public TransferFullScreenListener mVmTranferFullScreenAppResourcesBindingAdaptersElRecogeditcomLbRecordIdentifyAppResourcesBindingAdaptersAsrFileViewListener;
  
  public TranscribeListener mVmTranscriberFileAppResourcesBindingAdaptersElRecogeditcomLbRecordIdentifyAppResourcesBindingAdaptersAsrFileViewListener;
  
  /**
   * Maps 52 views (slots 0 to 51) from the root once, then hands the array to the private
   * constructor.
   */
  public TransferBinding(DataBindingComponent paramBindingComponent, View paramView) {
    this(paramBindingComponent, paramView, mapBindings(paramBindingComponent, paramView, 52, sIncludes, sViewsWithIds));
  }
  
  // The bindings are mapped once and handed through so they can be used before and after the super call.
  private TransferBinding(DataBindingComponent paramBindingComponent, View paramView, Object[] arrayOfObject) {
    // Passes 22 as the number of observable slots, matching cases 0 to 21 in onFieldChange,
    // followed by the views the superclass owns, each taken from its slot. A cast that does not
    // fit the inflated layout fails here with ClassCastException.
    super(paramBindingComponent, paramView, 22, (AppCompatSeekBar)arrayOfObject[48], (EditText)arrayOfObject[2], (ImageView)arrayOfObject[1], (ImageView)arrayOfObject[3], (ImageView)arrayOfObject[9], (ImageView)arrayOfObject[13], (ImageView)arrayOfObject[45], (LinearLayout)arrayOfObject[46], (ImageView)arrayOfObject[31], (RelativeLayout)arrayOfObject[50], (LinearLayout)arrayOfObject[44], (TextView)arrayOfObject[33], (TextView)arrayOfObject[21], (TextView)arrayOfObject[49], (TextView)arrayOfObject[10], (TextView)arrayOfObject[17], (TextView)arrayOfObject[51], (SlideEditText)arrayOfObject[8], (TextView)arrayOfObject[15], (View)arrayOfObject[43], (WaveFormView)arrayOfObject[47]);
    // Clearing each binding tag after mapping leaves the view's tag null for other code; the same
    // is done for every bound view below.
    this.titleEdit.setTag(null);
    this.backButton.setTag(null);
    this.moreButton.setTag(null);
    this.waveContainer.setTag(null);
    this.playButton.setTag(null);
    this.pauseButton.setTag(null);
    // Views the superclass does not hold are stored in this class's own fields, each from the slot
    // its name carries.
    this.mboundView0 = (LinearLayout)arrayOfObject[0];
    this.mboundView0.setTag(null);
    this.mboundView11 = (View)arrayOfObject[11];
    this.mboundView11.setTag(null);
    this.mboundView12 = (RelativeLayout)arrayOfObject[12];
    this.mboundView12.setTag(null);
    this.mboundView14 = (LinearLayout)arrayOfObject[14];
    this.mboundView14.setTag(null);
    this.mboundView16 = (ImageView)arrayOfObject[16];
    this.mboundView16.setTag(null);
    this.mboundView18 = (LinearLayout)arrayOfObject[18];
    this.mboundView18.setTag(null);
    this.mboundView19 = (TextView)arrayOfObject[19];
    this.mboundView19.setTag(null);
    this.mboundView20 = (TextView)arrayOfObject[20];
    this.mboundView20.setTag(null);
    this.mboundView22 = (TextView)arrayOfObject[22];
    this.mboundView22.setTag(null);
    this.mboundView23 = (RelativeLayout)arrayOfObject[23];
    this.mboundView23.setTag(null);
    this.mboundView24 = (RelativeLayout)arrayOfObject[24];
    this.mboundView24.setTag(null);
    this.mboundView25 = (ImageView)arrayOfObject[25];
    this.mboundView25.setTag(null);
    this.mboundView26 = (TextView)arrayOfObject[26];
    this.mboundView26.setTag(null);
    this.mboundView27 = (TextView)arrayOfObject[27];
    this.mboundView27.setTag(null);
    this.mboundView28 = (TextView)arrayOfObject[28];
    this.mboundView28.setTag(null);
    this.mboundView29 = (ImageView)arrayOfObject[29];
    this.mboundView29.setTag(null);
    this.mboundView30 = (ImageView)arrayOfObject[30];
    this.mboundView30.setTag(null);
    this.mboundView32 = (LinearLayout)arrayOfObject[32];
    this.mboundView32.setTag(null);
    this.mboundView34 = (LinearLayout)arrayOfObject[34];
    this.mboundView34.setTag(null);
    this.mboundView35 = (ImageView)arrayOfObject[35];
    this.mboundView35.setTag(null);
    this.mboundView36 = (LinearLayout)arrayOfObject[36];
    this.mboundView36.setTag(null);
    this.mboundView37 = (ImageView)arrayOfObject[37];
    this.mboundView37.setTag(null);
    this.mboundView38 = (LinearLayout)arrayOfObject[38];
    this.mboundView38.setTag(null);
    this.mboundView39 = (LinearLayout)arrayOfObject[39];
    this.mboundView39.setTag(null);
    this.mboundView4 = (TextView)arrayOfObject[4];
    this.mboundView4.setTag(null);
    this.mboundView40 = (ImageView)arrayOfObject[40];
    this.mboundView40.setTag(null);
    this.mboundView41 = (LinearLayout)arrayOfObject[41];
    this.mboundView41.setTag(null);
    this.mboundView42 = (LinearLayout)arrayOfObject[42];
    this.mboundView42.setTag(null);
    this.mboundView5 = (Button)arrayOfObject[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (ImageView)arrayOfObject[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (RelativeLayout)arrayOfObject[7];
    this.mboundView7.setTag(null);
    this.durationText.setTag(null);
    this.statusText.setTag(null);
    this.timeText.setTag(null);
    this.sizeText.setTag(null);
    this.slideEdit.setTag(null);
    this.positionText.setTag(null);
    // Stores this binding on the root view under the library's dataBinding key, so it can be
    // looked up from that view later.
    paramView.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Sets bit 24 and requests the first rebind, so every value is pushed once even if neither
    // setter is ever called.
    invalidateAll();
  }
  
  /**
   * Runs one binding pass: take the pending bits, compute each value whose inputs changed, then
   * apply only those values. Each block tests a mask made of the field's own bit plus bits 22 and
   * 24. For example, 0x1400004 rereads fileTitle when that field fires, when a new helper is set,
   * or on a full refresh. A change of the listener alone (bit 23) touches only click handlers and
   * clickability.
   */
  @Override
  public void executeBindings() {
    long dirtyFlags;
    // The flags are copied and zeroed under the same lock the change callbacks use. A change that
    // arrives during the pass therefore sets a fresh bit and leads to another pass instead of
    // being lost.
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    // Both inputs are read once into locals. Either may be null, and every branch below then falls
    // back to 0, false or null text rather than failing.
    AsrFileLayoutHelper viewModel = this.recordModel;
    AsrFileViewListener asrFileViewListener = this.audioModel;
    boolean hasTransferResult;
    Drawable translateDrawable;
    Drawable copyDrawable;
    int recogFullScreenVisibility;
    int playerTypeIconRes;
    int speedButtonVisibility;
    Drawable changeTextDrawable;
    String recogText;
    String headerText;
    int vipHintVisibility;
    boolean cursorVisible;
    String transferText;
    int hintVisibility;
    String vipButtonText;
    String hintText;
    String fileTitle;
    String audioInfoText;
    String playTimeText;
    int transcribePanelVisibility;
    int transferPanelVisibility;
    int mediaIconRes;
    int transferResultVisibility;
    int maskVisibility;
    String speedText;
    boolean actionsEnabled;
    // Mask 0x1ffffff covers bits 0 to 24, so this block runs whenever any input bit is pending.
    if ((0x1ffffffL & dirtyFlags) != 0L) {
      if ((dirtyFlags & 0x1400001L) != 0L) {
        ObservableInt mediaIconField;
        if (viewModel != null) {
          mediaIconField = viewModel.playerIcon;
        } else {
          mediaIconField = null;
        }
        // Each updateRegistration call ties a slot number to the field just read, so that field's
        // later changes return through onFieldChange with the same number; slot 0 pairs with
        // onChangeMediaIconRes.
        updateRegistration(0, mediaIconField);
        if (mediaIconField != null) {
          mediaIconRes = mediaIconField.get();
        } else {
          mediaIconRes = 0;
        }
      } else {
        mediaIconRes = 0;
      }
      // Mask 0x1400022 includes bit 5 as well as bit 1, because the count text depends on both
      // isRecognized and recogCount; a change to the count alone still causes the flag to be
      // reread.
      long resultFlags = dirtyFlags & 0x1400022L;
      if (resultFlags != 0L) {
        ObservableBoolean resultField;
        if (viewModel != null) {
          resultField = viewModel.isRecognized;
        } else {
          resultField = null;
        }
        updateRegistration(1, resultField);
        if (resultField != null) {
          hasTransferResult = resultField.get();
        } else {
          hasTransferResult = false;
        }
        // Bit 28 records that isRecognized was true in this pass and bit 27 that it was false. Bit
        // 28 later decides whether recogCount is read and observed.
        if (resultFlags != 0L) {
          if (hasTransferResult) {
            dirtyFlags |= 0x10000000L;
          } else {
            dirtyFlags |= 0x8000000L;
          }
        }
        if ((dirtyFlags & 0x1400002L) != 0L) {
          dirtyFlags |= hasTransferResult ? 70368744177664L : 35184372088832L;
        }
        // The visibility values are the View constants, 8 for GONE and 0 for VISIBLE. For example,
        // isRecognized true gives 8, which hides mboundView19, and false gives 0.
        if ((dirtyFlags & 0x1400002L) != 0L && hasTransferResult) {
          transferResultVisibility = 8;
        } else {
          transferResultVisibility = 0;
        }
      } else {
        hasTransferResult = false;
        transferResultVisibility = 0;
      }
      if ((dirtyFlags & 0x1400004L) != 0L) {
        ObservableField<String> titleField;
        if (viewModel != null) {
          titleField = viewModel.fileTitle;
        } else {
          titleField = null;
        }
        updateRegistration(2, titleField);
        if (titleField != null) {
          fileTitle = titleField.get();
        } else {
          fileTitle = null;
        }
      } else {
        fileTitle = null;
      }
      if ((dirtyFlags & 0x1400008L) != 0L) {
        ObservableField<String> speedField;
        if (viewModel != null) {
          speedField = viewModel.speedText;
        } else {
          speedField = null;
        }
        updateRegistration(3, speedField);
        if (speedField != null) {
          speedText = speedField.get();
        } else {
          speedText = null;
        }
      } else {
        speedText = null;
      }
      if ((dirtyFlags & 0x1400010L) != 0L) {
        ObservableInt playerTypeField;
        if (viewModel != null) {
          playerTypeField = viewModel.recogIcon;
        } else {
          playerTypeField = null;
        }
        updateRegistration(4, playerTypeField);
        if (playerTypeField != null) {
          playerTypeIconRes = playerTypeField.get();
        } else {
          playerTypeIconRes = 0;
        }
      } else {
        playerTypeIconRes = 0;
      }
      // Mask 0x1c00040 adds bit 23 to the usual set, because actionsEnabled also feeds
      // setClickable on the three views whose handlers are rebuilt when the listener changes.
      // isRecognized is read again here and registered in slot 6 as well as slot 1, so one change
      // to it sets both bit 1 and bit 6.
      if ((dirtyFlags & 0x1c00040L) != 0L) {
        ObservableBoolean enabledField;
        if (viewModel != null) {
          enabledField = viewModel.isRecognized;
        } else {
          enabledField = null;
        }
        updateRegistration(6, enabledField);
        if (enabledField != null) {
          actionsEnabled = enabledField.get();
        } else {
          actionsEnabled = false;
        }
        if ((dirtyFlags & 0x1400040L) != 0L) {
          long stateFlags;
          long drawableFlag;
          if (actionsEnabled) {
            stateFlags = dirtyFlags | 0x40000000L | 0x10000000000L;
            drawableFlag = 17592186044416L;
          } else {
            stateFlags = dirtyFlags | 0x20000000L | 0x8000000000L;
            drawableFlag = 8796093022208L;
          }
          dirtyFlags = stateFlags | drawableFlag;
        }
        // The drawables are looked up only under 0x1400040, not for a listener change. A new
        // listener alone leaves the three icons untouched, because the null locals are not applied
        // either.
        if ((dirtyFlags & 0x1400040L) != 0L) {
          ImageView copyView;
          int copyRes;
          if (actionsEnabled) {
            copyView = this.mboundView40;
            copyRes = R.drawable.copy_record_cp;
          } else {
            copyView = this.mboundView40;
            copyRes = R.drawable.copy_record_dis_cp;
          }
          // Each view gets an enabled or a disabled drawable; for example, actionsEnabled false
          // loads copy_record_dis_cp for mboundView40. getDrawableFromResource resolves the
          // drawable through the given view.
          copyDrawable = getDrawableFromResource(copyView, copyRes);
          translateDrawable = actionsEnabled ? getDrawableFromResource(this.mboundView37, R.drawable.transale_tx_cp)
              : getDrawableFromResource(this.mboundView37, R.drawable.transale_tx_dis_cp);
          if (actionsEnabled) {
            changeTextDrawable = getDrawableFromResource(this.mboundView35, R.drawable.change_tranfer_tx_cp);
          } else {
            changeTextDrawable = getDrawableFromResource(this.mboundView35, R.drawable.change_tranfer_tx_dis_cp);
          }
        } else {
          changeTextDrawable = null;
          translateDrawable = null;
          copyDrawable = null;
        }
      } else {
        actionsEnabled = false;
        changeTextDrawable = null;
        translateDrawable = null;
        copyDrawable = null;
      }
      if ((dirtyFlags & 0x1400080L) != 0L) {
        ObservableField<String> playTimeField;
        if (viewModel != null) {
          playTimeField = viewModel.currentTimeText;
        } else {
          playTimeField = null;
        }
        updateRegistration(7, playTimeField);
        if (playTimeField != null) {
          playTimeText = playTimeField.get();
        } else {
          playTimeText = null;
        }
      } else {
        playTimeText = null;
      }
      // The fullScreen flag becomes timeText's visibility: false gives GONE (8) and true gives
      // VISIBLE (0).
      long recogFullScreenFlags = dirtyFlags & 0x1400100L;
      if (recogFullScreenFlags != 0L) {
        ObservableBoolean visibleField;
        if (viewModel != null) {
          visibleField = viewModel.fullScreen;
        } else {
          visibleField = null;
        }
        updateRegistration(8, visibleField);
        boolean visible;
        if (visibleField != null) {
          visible = visibleField.get();
        } else {
          visible = false;
        }
        if (recogFullScreenFlags != 0L) {
          dirtyFlags |= visible ? 274877906944L : 137438953472L;
        }
        if (!visible) {
          recogFullScreenVisibility = 8;
        } else {
          recogFullScreenVisibility = 0;
        }
      } else {
        recogFullScreenVisibility = 0;
      }
      // recogText feeds slideEdit; a null helper or null field leaves the text null.
      if ((dirtyFlags & 0x1400200L) != 0L) {
        ObservableField<String> recogField;
        if (viewModel != null) {
          recogField = viewModel.recogText;
        } else {
          recogField = null;
        }
        updateRegistration(9, recogField);
        if (recogField != null) {
          recogText = recogField.get();
        } else {
          recogText = null;
        }
      } else {
        recogText = null;
      }
      // fileName feeds mboundView4.
      if ((dirtyFlags & 0x1400400L) != 0L) {
        ObservableField<String> headerField;
        if (viewModel != null) {
          headerField = viewModel.fileName;
        } else {
          headerField = null;
        }
        updateRegistration(10, headerField);
        if (headerField != null) {
          headerText = headerField.get();
        } else {
          headerText = null;
        }
      } else {
        headerText = null;
      }
      // transText feeds statusText.
      if ((dirtyFlags & 0x1400800L) != 0L) {
        ObservableField<String> transferField;
        if (viewModel != null) {
          transferField = viewModel.transText;
        } else {
          transferField = null;
        }
        updateRegistration(11, transferField);
        if (transferField != null) {
          transferText = transferField.get();
        } else {
          transferText = null;
        }
      } else {
        transferText = null;
      }
      // progressVisible controls only the visibility of positionText; that view's text comes
      // separately from statusText at bit 18, so the two can change in different passes.
      long hintFlags = dirtyFlags & 0x1401000L;
      if (hintFlags != 0L) {
        ObservableBoolean visibleField;
        if (viewModel != null) {
          visibleField = viewModel.progressVisible;
        } else {
          visibleField = null;
        }
        updateRegistration(12, visibleField);
        boolean visible;
        if (visibleField != null) {
          visible = visibleField.get();
        } else {
          visible = false;
        }
        if (hintFlags != 0L) {
          dirtyFlags |= visible ? 17179869184L : 8589934592L;
        }
        if (!visible) {
          hintVisibility = 8;
        } else {
          hintVisibility = 0;
        }
      } else {
        hintVisibility = 0;
      }
      // transcribeEnabled becomes the visibility of mboundView18: false gives GONE (8) and true
      // gives VISIBLE (0).
      long transcribePanelFlags = dirtyFlags & 0x1402000L;
      if (transcribePanelFlags != 0L) {
        ObservableBoolean visibleField;
        if (viewModel != null) {
          visibleField = viewModel.transcribeEnabled;
        } else {
          visibleField = null;
        }
        updateRegistration(13, visibleField);
        boolean visible;
        if (visibleField != null) {
          visible = visibleField.get();
        } else {
          visible = false;
        }
        if (transcribePanelFlags != 0L) {
          dirtyFlags |= visible ? 281474976710656L : 140737488355328L;
        }
        if (!visible) {
          transcribePanelVisibility = 8;
        } else {
          transcribePanelVisibility = 0;
        }
      } else {
        transcribePanelVisibility = 0;
      }
      // showVipHint drives mboundView7 the same way: false or a missing helper hides it entirely.
      long vipHintFlags = dirtyFlags & 0x1404000L;
      if (vipHintFlags != 0L) {
        ObservableBoolean visibleField;
        if (viewModel != null) {
          visibleField = viewModel.showVipHint;
        } else {
          visibleField = null;
        }
        updateRegistration(14, visibleField);
        boolean visible;
        if (visibleField != null) {
          visible = visibleField.get();
        } else {
          visible = false;
        }
        if (vipHintFlags != 0L) {
          dirtyFlags |= visible ? 4398046511104L : 2199023255552L;
        }
        if (!visible) {
          vipHintVisibility = 8;
        } else {
          vipHintVisibility = 0;
        }
      } else {
        vipHintVisibility = 0;
      }
      // editMode is not turned into a visibility value; it goes straight to setCursorVisible on
      // slideEdit.
      if ((dirtyFlags & 0x1408000L) != 0L) {
        ObservableBoolean cursorField;
        if (viewModel != null) {
          cursorField = viewModel.editMode;
        } else {
          cursorField = null;
        }
        updateRegistration(15, cursorField);
        if (cursorField != null) {
          cursorVisible = cursorField.get();
        } else {
          cursorVisible = false;
        }
      } else {
        cursorVisible = false;
      }
      // hasAudio becomes the visibility of mboundView14.
      long transferPanelFlags = dirtyFlags & 0x1410000L;
      if (transferPanelFlags != 0L) {
        ObservableBoolean visibleField;
        if (viewModel != null) {
          visibleField = viewModel.hasAudio;
        } else {
          visibleField = null;
        }
        updateRegistration(16, visibleField);
        boolean visible;
        if (visibleField != null) {
          visible = visibleField.get();
        } else {
          visible = false;
        }
        if (transferPanelFlags != 0L) {
          dirtyFlags |= visible ? 4294967296L : 2147483648L;
        }
        if (!visible) {
          transferPanelVisibility = 8;
        } else {
          transferPanelVisibility = 0;
        }
      } else {
        transferPanelVisibility = 0;
      }
      if ((dirtyFlags & 0x1420000L) != 0L) {
        ObservableField<String> vipButtonField;
        if (viewModel != null) {
          vipButtonField = viewModel.vipButtonText;
        } else {
          vipButtonField = null;
        }
        updateRegistration(17, vipButtonField);
        if (vipButtonField != null) {
          vipButtonText = vipButtonField.get();
        } else {
          vipButtonText = null;
        }
      } else {
        vipButtonText = null;
      }
      // The helper's statusText field becomes hintText, the text of positionText, not of the
      // statusText view.
      if ((dirtyFlags & 0x1440000L) != 0L) {
        ObservableField<String> hintField;
        if (viewModel != null) {
          hintField = viewModel.statusText;
        } else {
          hintField = null;
        }
        updateRegistration(18, hintField);
        if (hintField != null) {
          hintText = hintField.get();
        } else {
          hintText = null;
        }
      } else {
        hintText = null;
      }
      // Unlike the other boolean fields, false here maps to 4 (INVISIBLE), so mboundView32 keeps
      // its space in the layout while it is hidden.
      long speedButtonFlags = dirtyFlags & 0x1480000L;
      if (speedButtonFlags != 0L) {
        ObservableBoolean visibleField;
        if (viewModel != null) {
          visibleField = viewModel.speedEnabled;
        } else {
          visibleField = null;
        }
        updateRegistration(19, visibleField);
        boolean visible;
        if (visibleField != null) {
          visible = visibleField.get();
        } else {
          visible = false;
        }
        if (speedButtonFlags != 0L) {
          dirtyFlags |= visible ? 67108864L : 33554432L;
        }
        if (!visible) {
          speedButtonVisibility = 4;
        } else {
          speedButtonVisibility = 0;
        }
      } else {
        speedButtonVisibility = 0;
      }
      // countText becomes the text of mboundView26.
      if ((dirtyFlags & 0x1500000L) != 0L) {
        ObservableField<String> audioInfoField;
        if (viewModel != null) {
          audioInfoField = viewModel.countText;
        } else {
          audioInfoField = null;
        }
        updateRegistration(20, audioInfoField);
        if (audioInfoField != null) {
          audioInfoText = audioInfoField.get();
        } else {
          audioInfoText = null;
        }
      } else {
        audioInfoText = null;
      }
      // isLoading drives both mboundView11 and mboundView12 through the single maskVisibility
      // value.
      long maskFlags = dirtyFlags & 0x1600000L;
      if (maskFlags != 0L) {
        ObservableBoolean visibleField;
        if (viewModel != null) {
          visibleField = viewModel.isLoading;
        } else {
          visibleField = null;
        }
        updateRegistration(21, visibleField);
        boolean visible;
        if (visibleField != null) {
          visible = visibleField.get();
        } else {
          visible = false;
        }
        if (maskFlags != 0L) {
          dirtyFlags |= visible ? 68719476736L : 34359738368L;
        }
        if (!visible) {
          maskVisibility = 8;
        } else {
          maskVisibility = 0;
        }
      } else {
        maskVisibility = 0;
      }
    } else {
      // Reached only when the snapshot is zero; no apply step below runs then, and these defaults
      // exist only to satisfy Java's definite-assignment rule.
      transcribePanelVisibility = 0;
      transferPanelVisibility = 0;
      maskVisibility = 0;
      mediaIconRes = 0;
      audioInfoText = null;
      transferResultVisibility = 0;
      playTimeText = null;
      speedText = null;
      fileTitle = null;
      playerTypeIconRes = 0;
      hasTransferResult = false;
      speedButtonVisibility = 0;
      actionsEnabled = false;
      changeTextDrawable = null;
      translateDrawable = null;
      copyDrawable = null;
      headerText = null;
      vipButtonText = null;
      vipHintVisibility = 0;
      recogText = null;
      recogFullScreenVisibility = 0;
      cursorVisible = false;
      transferText = null;
      hintText = null;
      hintVisibility = 0;
    }
    // Listener-related values are rebuilt for bit 6, 22, 23 or 24, since mask 0x1c00040 contains
    // all four. A new helper therefore also refreshes the three clickable-state views.
    long listenerFlags = 0x1c00040L & dirtyFlags;
    LanguageDialogListener languageDialogListener;
    BackupListener backupListener;
    PlayerTypeListener playerTypeListener;
    OpenVipListener openVipListener;
    HideVipHintListener hideVipHintListener;
    CutAudioListener cutAudioListener;
    ExportListener exportListener;
    ShareListener shareListener;
    FullScreenListener fullScreenListener;
    EditTitleListener editTitleListener;
    ChangeTextListener changeTextListener;
    TransferFullScreenListener transferFullScreenListener;
    MediaListener mediaListener;
    TranscribeListener transcribeListener;
    CopyListener copyListener;
    ExitListener exitListener;
    CloseListener closeListener;
    FastForwardListener fastForwardListener;
    SpeedListener speedListener;
    if (listenerFlags != 0L) {
      // The sixteen forwarders used only by the 0x1800000 apply block are refreshed just for bit
      // 23 or 24, and only when the listener is non-null. Each is taken from its cache field, or
      // created and stored there once, and then pointed at the current listener.
      if ((dirtyFlags & 0x1800000L) != 0L && asrFileViewListener != null) {
        transferFullScreenListener = this.mVmTranferFullScreenAppResourcesBindingAdaptersElRecogeditcomLbRecordIdentifyAppResourcesBindingAdaptersAsrFileViewListener;
        if (transferFullScreenListener == null) {
          transferFullScreenListener = new TransferFullScreenListener();
          this.mVmTranferFullScreenAppResourcesBindingAdaptersElRecogeditcomLbRecordIdentifyAppResourcesBindingAdaptersAsrFileViewListener = transferFullScreenListener;
        }
        transferFullScreenListener.value = asrFileViewListener;
        backupListener = this.mVmBackUpActionAppResourcesBindingAdaptersElRecogeditcomLbRecordIdentifyAppResourcesBindingAdaptersAsrFileViewListener;
        if (backupListener == null) {
          backupListener = new BackupListener();
          this.mVmBackUpActionAppResourcesBindingAdaptersElRecogeditcomLbRecordIdentifyAppResourcesBindingAdaptersAsrFileViewListener = backupListener;
        }
        backupListener.value = asrFileViewListener;
        mediaListener = this.mVmMediaActionAppResourcesBindingAdaptersElRecogeditcomLbRecordIdentifyAppResourcesBindingAdaptersAsrFileViewListener;
        if (mediaListener == null) {
          mediaListener = new MediaListener();
          this.mVmMediaActionAppResourcesBindingAdaptersElRecogeditcomLbRecordIdentifyAppResourcesBindingAdaptersAsrFileViewListener = mediaListener;
        }
        mediaListener.value = asrFileViewListener;
        exitListener = this.mVmOutActAppResourcesBindingAdaptersElRecogeditcomLbRecordIdentifyAppResourcesBindingAdaptersAsrFileViewListener;
        if (exitListener == null) {
          exitListener = new ExitListener();
          this.mVmOutActAppResourcesBindingAdaptersElRecogeditcomLbRecordIdentifyAppResourcesBindingAdaptersAsrFileViewListener = exitListener;
        }
        exitListener.value = asrFileViewListener;
        playerTypeListener = this.mVmPlayerTypeAppResourcesBindingAdaptersElRecogeditcomLbRecordIdentifyAppResourcesBindingAdaptersAsrFileViewListener;
        if (playerTypeListener == null) {
          playerTypeListener = new PlayerTypeListener();
          this.mVmPlayerTypeAppResourcesBindingAdaptersElRecogeditcomLbRecordIdentifyAppResourcesBindingAdaptersAsrFileViewListener = playerTypeListener;
        }
        playerTypeListener.value = asrFileViewListener;
        speedListener = this.mVmBeisuActionAppResourcesBindingAdaptersElRecogeditcomLbRecordIdentifyAppResourcesBindingAdaptersAsrFileViewListener;
        if (speedListener == null) {
          speedListener = new SpeedListener();
          this.mVmBeisuActionAppResourcesBindingAdaptersElRecogeditcomLbRecordIdentifyAppResourcesBindingAdaptersAsrFileViewListener = speedListener;
        }
        speedListener.value = asrFileViewListener;
        openVipListener = this.mVmToOpenVipAppResourcesBindingAdaptersElRecogeditcomLbRecordIdentifyAppResourcesBindingAdaptersAsrFileViewListener;
        if (openVipListener == null) {
          openVipListener = new OpenVipListener();
          this.mVmToOpenVipAppResourcesBindingAdaptersElRecogeditcomLbRecordIdentifyAppResourcesBindingAdaptersAsrFileViewListener = openVipListener;
        }
        openVipListener.value = asrFileViewListener;
        hideVipHintListener = this.mVmHideVipHintAppResourcesBindingAdaptersElRecogeditcomLbRecordIdentifyAppResourcesBindingAdaptersAsrFileViewListener;
        if (hideVipHintListener == null) {
          hideVipHintListener = new HideVipHintListener();
          this.mVmHideVipHintAppResourcesBindingAdaptersElRecogeditcomLbRecordIdentifyAppResourcesBindingAdaptersAsrFileViewListener = hideVipHintListener;
        }
        hideVipHintListener.value = asrFileViewListener;
        cutAudioListener = this.mVmCutAudioAppResourcesBindingAdaptersElRecogeditcomLbRecordIdentifyAppResourcesBindingAdaptersAsrFileViewListener;
        if (cutAudioListener == null) {
          cutAudioListener = new CutAudioListener();
          this.mVmCutAudioAppResourcesBindingAdaptersElRecogeditcomLbRecordIdentifyAppResourcesBindingAdaptersAsrFileViewListener = cutAudioListener;
        }
        cutAudioListener.value = asrFileViewListener;
        fastForwardListener = this.mVmFfActionAppResourcesBindingAdaptersElRecogeditcomLbRecordIdentifyAppResourcesBindingAdaptersAsrFileViewListener;
        if (fastForwardListener == null) {
          fastForwardListener = new FastForwardListener();
          this.mVmFfActionAppResourcesBindingAdaptersElRecogeditcomLbRecordIdentifyAppResourcesBindingAdaptersAsrFileViewListener = fastForwardListener;
        }
        fastForwardListener.value = asrFileViewListener;
        closeListener = this.mVmCloseTranferAppResourcesBindingAdaptersElRecogeditcomLbRecordIdentifyAppResourcesBindingAdaptersAsrFileViewListener;
        if (closeListener == null) {
          closeListener = new CloseListener();
          this.mVmCloseTranferAppResourcesBindingAdaptersElRecogeditcomLbRecordIdentifyAppResourcesBindingAdaptersAsrFileViewListener = closeListener;
        }
        closeListener.value = asrFileViewListener;
        exportListener = this.mVmShowExportDialogAppResourcesBindingAdaptersElRecogeditcomLbRecordIdentifyAppResourcesBindingAdaptersAsrFileViewListener;
        if (exportListener == null) {
          exportListener = new ExportListener();
          this.mVmShowExportDialogAppResourcesBindingAdaptersElRecogeditcomLbRecordIdentifyAppResourcesBindingAdaptersAsrFileViewListener = exportListener;
        }
        exportListener.value = asrFileViewListener;
        shareListener = this.mVmShareDialogAppResourcesBindingAdaptersElRecogeditcomLbRecordIdentifyAppResourcesBindingAdaptersAsrFileViewListener;
        if (shareListener == null) {
          shareListener = new ShareListener();
          this.mVmShareDialogAppResourcesBindingAdaptersElRecogeditcomLbRecordIdentifyAppResourcesBindingAdaptersAsrFileViewListener = shareListener;
        }
        shareListener.value = asrFileViewListener;
        transcribeListener = this.mVmTranscriberFileAppResourcesBindingAdaptersElRecogeditcomLbRecordIdentifyAppResourcesBindingAdaptersAsrFileViewListener;
        if (transcribeListener == null) {
          transcribeListener = new TranscribeListener();
          this.mVmTranscriberFileAppResourcesBindingAdaptersElRecogeditcomLbRecordIdentifyAppResourcesBindingAdaptersAsrFileViewListener = transcribeListener;
        }
        transcribeListener.value = asrFileViewListener;
        fullScreenListener = this.mVmRecogFullScreenAppResourcesBindingAdaptersElRecogeditcomLbRecordIdentifyAppResourcesBindingAdaptersAsrFileViewListener;
        if (fullScreenListener == null) {
          fullScreenListener = new FullScreenListener();
          this.mVmRecogFullScreenAppResourcesBindingAdaptersElRecogeditcomLbRecordIdentifyAppResourcesBindingAdaptersAsrFileViewListener = fullScreenListener;
        }
        fullScreenListener.value = asrFileViewListener;
        editTitleListener = this.mVmEditFileTitleNameAppResourcesBindingAdaptersElRecogeditcomLbRecordIdentifyAppResourcesBindingAdaptersAsrFileViewListener;
        if (editTitleListener == null) {
          editTitleListener = new EditTitleListener();
          this.mVmEditFileTitleNameAppResourcesBindingAdaptersElRecogeditcomLbRecordIdentifyAppResourcesBindingAdaptersAsrFileViewListener = editTitleListener;
        }
        editTitleListener.value = asrFileViewListener;
      } else {
        // With a null listener, or with only bit 6 or 22 pending, these stay null. The apply block
        // that uses them runs only for bit 23 or 24, so in the first case these nulls are what
        // BindingAdapters.setOnClick receives.
        editTitleListener = null;
        backupListener = null;
        transferFullScreenListener = null;
        mediaListener = null;
        exitListener = null;
        playerTypeListener = null;
        speedListener = null;
        openVipListener = null;
        hideVipHintListener = null;
        cutAudioListener = null;
        fastForwardListener = null;
        closeListener = null;
        exportListener = null;
        shareListener = null;
        transcribeListener = null;
        fullScreenListener = null;
      }
      // These three forwarders are refreshed on every listener-related pass, including a change of
      // bit 6 alone, because their views' clickable state is applied together with the handler.
      if (asrFileViewListener != null) {
        changeTextListener = this.mVmChangeTranferTxAppResourcesBindingAdaptersElRecogeditcomLbRecordIdentifyAppResourcesBindingAdaptersAsrFileViewListener;
        if (changeTextListener == null) {
          changeTextListener = new ChangeTextListener();
          this.mVmChangeTranferTxAppResourcesBindingAdaptersElRecogeditcomLbRecordIdentifyAppResourcesBindingAdaptersAsrFileViewListener = changeTextListener;
        }
        changeTextListener.value = asrFileViewListener;
        copyListener = this.mVmCopyRecogTxAppResourcesBindingAdaptersElRecogeditcomLbRecordIdentifyAppResourcesBindingAdaptersAsrFileViewListener;
        if (copyListener == null) {
          copyListener = new CopyListener();
          this.mVmCopyRecogTxAppResourcesBindingAdaptersElRecogeditcomLbRecordIdentifyAppResourcesBindingAdaptersAsrFileViewListener = copyListener;
        }
        copyListener.value = asrFileViewListener;
        languageDialogListener = this.mVmShowTranferLanguageDialogAppResourcesBindingAdaptersElRecogeditcomLbRecordIdentifyAppResourcesBindingAdaptersAsrFileViewListener;
        if (languageDialogListener == null) {
          languageDialogListener = new LanguageDialogListener();
          this.mVmShowTranferLanguageDialogAppResourcesBindingAdaptersElRecogeditcomLbRecordIdentifyAppResourcesBindingAdaptersAsrFileViewListener = languageDialogListener;
        }
        languageDialogListener.value = asrFileViewListener;
      } else {
        languageDialogListener = null;
        changeTextListener = null;
        copyListener = null;
      }
    } else {
      exportListener = null;
      transferFullScreenListener = null;
      transcribeListener = null;
      copyListener = null;
      closeListener = null;
      fullScreenListener = null;
      fastForwardListener = null;
      editTitleListener = null;
      exitListener = null;
      mediaListener = null;
      speedListener = null;
      playerTypeListener = null;
      backupListener = null;
      cutAudioListener = null;
      shareListener = null;
      openVipListener = null;
      hideVipHintListener = null;
      changeTextListener = null;
      languageDialogListener = null;
    }
    // The count is only observed once the result flag has been seen as true.
    int transferCount;
    // Bit 28 is set only in a pass that reread the result flag and found it true. Otherwise slot 5
    // is not registered in this pass and transferCount keeps its default of 0.
    if ((0x10000000L & dirtyFlags) != 0L) {
      ObservableInt countField;
      if (viewModel != null) {
        countField = viewModel.recogCount;
      } else {
        countField = null;
      }
      updateRegistration(5, countField);
      if (countField != null) {
        transferCount = countField.get();
      } else {
        transferCount = 0;
      }
    } else {
      transferCount = 0;
    }
    // This string is computed outside the big block because it needs both hasTransferResult and
    // the count read just above.
    long transferNumFlags = 0x1400022L & dirtyFlags;
    String transferNumText;
    if (transferNumFlags != 0L) {
      // Forces the displayed count to zero whenever there is no result. For example, recogCount 7
      // with isRecognized false formats 0, while isRecognized true formats 7.
      if (!hasTransferResult) {
        transferCount = 0;
      }
      // The count is the format argument of asr_file_act_tranf_tx_num, resolved through
      // mboundView22's resources.
      transferNumText = this.mboundView22.getResources().getString(R.string.asr_file_act_tranf_tx_num, Integer.valueOf(transferCount));
    } else {
      transferNumText = null;
    }
    // Values are applied from here on. Each step uses the same mask that computed its value, so a
    // view is touched only when one of its inputs changed.
    if ((dirtyFlags & 0x1400004L) != 0L) {
      TextViewBindingAdapter.setText(this.titleEdit, fileTitle);
    }
    // These handlers change only with the listener or on a full refresh. copyListener is ready
    // here because it is built in the three-forwarder block, which always runs under this mask
    // since 0x1800000 lies inside 0x1c00040. speedListener and exportListener each serve two
    // views, and timeText and sizeText share forwarders with waveContainer and mboundView16.
    if ((dirtyFlags & 0x1800000L) != 0L) {
      BindingAdapters.setOnClick(this.backButton, exitListener);
      BindingAdapters.setOnClick(this.moreButton, editTitleListener);
      BindingAdapters.setOnClick(this.waveContainer, fullScreenListener);
      BindingAdapters.setOnClick(this.playButton, closeListener);
      BindingAdapters.setOnClick(this.pauseButton, fastForwardListener);
      BindingAdapters.setOnClick(this.mboundView16, transferFullScreenListener);
      BindingAdapters.setOnClick(this.mboundView20, transcribeListener);
      BindingAdapters.setOnClick(this.mboundView23, copyListener);
      BindingAdapters.setOnClick(this.mboundView24, exportListener);
      BindingAdapters.setOnClick(this.mboundView25, mediaListener);
      BindingAdapters.setOnClick(this.mboundView28, speedListener);
      BindingAdapters.setOnClick(this.mboundView29, playerTypeListener);
      BindingAdapters.setOnClick(this.mboundView30, backupListener);
      BindingAdapters.setOnClick(this.mboundView32, speedListener);
      BindingAdapters.setOnClick(this.mboundView38, cutAudioListener);
      BindingAdapters.setOnClick(this.mboundView41, shareListener);
      BindingAdapters.setOnClick(this.mboundView42, exportListener);
      BindingAdapters.setOnClick(this.mboundView5, openVipListener);
      BindingAdapters.setOnClick(this.mboundView6, hideVipHintListener);
      BindingAdapters.setOnClick(this.timeText, fullScreenListener);
      BindingAdapters.setOnClick(this.sizeText, transferFullScreenListener);
    }
    // One computed value drives both overlay views.
    if ((dirtyFlags & 0x1600000L) != 0L) {
      this.mboundView11.setVisibility(maskVisibility);
      this.mboundView12.setVisibility(maskVisibility);
    }
    if ((dirtyFlags & 0x1410000L) != 0L) {
      this.mboundView14.setVisibility(transferPanelVisibility);
    }
    if ((dirtyFlags & 0x1402000L) != 0L) {
      this.mboundView18.setVisibility(transcribePanelVisibility);
    }
    // Applies the inverted result visibility computed under the same mask.
    if ((dirtyFlags & 0x1400002L) != 0L) {
      this.mboundView19.setVisibility(transferResultVisibility);
    }
    // Reuses the mask saved when the string was built, so the text is set exactly when it was
    // computed.
    if (transferNumFlags != 0L) {
      TextViewBindingAdapter.setText(this.mboundView22, transferNumText);
    }
    if ((0x1400001L & dirtyFlags) != 0L) {
      this.mboundView25.setImageResource(mediaIconRes);
    }
    if ((dirtyFlags & 0x1500000L) != 0L) {
      TextViewBindingAdapter.setText(this.mboundView26, audioInfoText);
    }
    if ((dirtyFlags & 0x1400080L) != 0L) {
      TextViewBindingAdapter.setText(this.mboundView27, playTimeText);
    }
    // The same speed text goes to both mboundView28 and durationText.
    if ((dirtyFlags & 0x1400008L) != 0L) {
      TextViewBindingAdapter.setText(this.mboundView28, speedText);
      TextViewBindingAdapter.setText(this.durationText, speedText);
    }
    if ((dirtyFlags & 0x1400010L) != 0L) {
      this.mboundView29.setImageResource(playerTypeIconRes);
    }
    if ((0x1480000L & dirtyFlags) != 0L) {
      this.mboundView32.setVisibility(speedButtonVisibility);
    }
    // For each of the three views, the clickable state is applied right after its handler, so the
    // state from isRecognized is the last thing set on that view in this pass.
    if (listenerFlags != 0L) {
      BindingAdapters.setOnClick(this.mboundView34, changeTextListener);
      this.mboundView34.setClickable(actionsEnabled);
      BindingAdapters.setOnClick(this.mboundView36, languageDialogListener);
      this.mboundView36.setClickable(actionsEnabled);
      BindingAdapters.setOnClick(this.mboundView39, copyListener);
      this.mboundView39.setClickable(actionsEnabled);
    }
    // The three icons switch between their enabled and disabled drawables together, in step with
    // actionsEnabled.
    if ((dirtyFlags & 0x1400040L) != 0L) {
      this.mboundView35.setImageDrawable(changeTextDrawable);
      this.mboundView37.setImageDrawable(translateDrawable);
      this.mboundView40.setImageDrawable(copyDrawable);
    }
    if ((0x1400400L & dirtyFlags) != 0L) {
      TextViewBindingAdapter.setText(this.mboundView4, headerText);
    }
    if ((0x1420000L & dirtyFlags) != 0L) {
      TextViewBindingAdapter.setText(this.mboundView5, vipButtonText);
    }
    if ((0x1404000L & dirtyFlags) != 0L) {
      this.mboundView7.setVisibility(vipHintVisibility);
    }
    if ((0x1400200L & dirtyFlags) != 0L) {
      TextViewBindingAdapter.setText(this.slideEdit, recogText);
    }
    // timeText is hidden with GONE when fullScreen is false.
    if ((dirtyFlags & 0x1400100L) != 0L) {
      this.timeText.setVisibility(recogFullScreenVisibility);
    }
    if ((0x1408000L & dirtyFlags) != 0L) {
      this.slideEdit.setCursorVisible(cursorVisible);
    }
    if ((0x1400800L & dirtyFlags) != 0L) {
      TextViewBindingAdapter.setText(this.statusText, transferText);
    }
    // positionText takes its text and its visibility from two different fields, under two separate
    // masks.
    if ((0x1440000L & dirtyFlags) != 0L) {
      TextViewBindingAdapter.setText(this.positionText, hintText);
    }
    if ((0x1401000L & dirtyFlags) != 0L) {
      this.positionText.setVisibility(hintVisibility);
    }
  }
  
  /**
   * Stores the helper and marks bit 22, so the next pass rereads and registers every field of the
   * new object. notifyPropertyChanged(3) informs this binding's own observers, and requestRebind
   * schedules the pass. A null helper is accepted: the pass then shows the empty defaults.
   */
  @Override
  public void setRecordItem(AsrFileLayoutHelper paramTransferViewModel) {
    this.recordModel = paramTransferViewModel;
    synchronized (this) {
      this.mDirtyFlags |= 0x400000L;
    } 
    notifyPropertyChanged(3);
    super.requestRebind();
  }
  
  /**
   * Stores the listener and marks bit 23, which makes the next pass point every cached forwarder
   * at it. Property id 4 is announced. A null listener leaves the forwarder locals null, and those
   * nulls are handed to the views.
   */
  @Override
  public void setAudioItem(AsrFileViewListener paramAsrFileViewListener) {
    this.audioModel = paramAsrFileViewListener;
    synchronized (this) {
      this.mDirtyFlags |= 0x800000L;
    } 
    notifyPropertyChanged(4);
    super.requestRebind();
  }
  
  /**
   * Reports true while any bit is set, including the derived bits set during a pass. It reads
   * under the same lock as the writers so it never sees a half-updated value.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  /**
   * Assigns bit 24 rather than OR-ing it in. Every mask contains bit 24, so that single bit makes
   * the next pass recompute and apply everything, and no other pending bit is needed.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 16777216L;
    } 
    requestRebind();
  }
  
  /**
   * Routes a change from observable slot paramInt1, numbered as in updateRegistration, to that
   * slot's handler; paramInt2 is the field id within the observable. Unknown slots return false,
   * and slot 0 breaks out of the switch to the call that follows it.
   */
  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    switch (paramInt1) {
      default:
        return false;
      case 21:
        return onChangeMaskVisible((ObservableBoolean)paramObject, paramInt2);
      case 20:
        return onChangeAudioInfoText((ObservableField<String>)paramObject, paramInt2);
      case 19:
        return onChangeSpeedButtonVisible((ObservableBoolean)paramObject, paramInt2);
      case 18:
        return onChangeHintText((ObservableField<String>)paramObject, paramInt2);
      case 17:
        return onChangeVipButtonText((ObservableField<String>)paramObject, paramInt2);
      case 16:
        return onChangeTransferPanelVisible((ObservableBoolean)paramObject, paramInt2);
      case 15:
        return onChangeCursorVisible((ObservableBoolean)paramObject, paramInt2);
      case 14:
        return onChangeVipHintVisible((ObservableBoolean)paramObject, paramInt2);
      case 13:
        return onChangeTranscribePanelVisible((ObservableBoolean)paramObject, paramInt2);
      case 12:
        return onChangeHintVisible((ObservableBoolean)paramObject, paramInt2);
      case 11:
        return onChangeTransferText((ObservableField<String>)paramObject, paramInt2);
      case 10:
        return onChangeHeaderText((ObservableField<String>)paramObject, paramInt2);
      case 9:
        return onChangeRecogText((ObservableField<String>)paramObject, paramInt2);
      case 8:
        return onChangeRecogFullScreenVisible((ObservableBoolean)paramObject, paramInt2);
      case 7:
        return onChangePlayTimeText((ObservableField<String>)paramObject, paramInt2);
      case 6:
        return onChangeActionsEnabled((ObservableBoolean)paramObject, paramInt2);
      case 5:
        return onChangeTransferCount((ObservableInt)paramObject, paramInt2);
      case 4:
        return onChangePlayerTypeIconRes((ObservableInt)paramObject, paramInt2);
      case 3:
        return onChangeSpeedText((ObservableField<String>)paramObject, paramInt2);
      case 2:
        return onChangeFileTitle((ObservableField<String>)paramObject, paramInt2);
      case 1:
        return onChangeHasTransferResult((ObservableBoolean)paramObject, paramInt2);
      case 0:
        break;
    } 
    return onChangeMediaIconRes((ObservableInt)paramObject, paramInt2);
  }
  
  /**
   * Marks bit 0 so the next pass reloads the media icon into mboundView25. Only field id 0 counts;
   * any other id returns false and sets nothing.
   */
  public final boolean onChangeMediaIconRes(ObservableInt paramObservableInt, int paramInt) {
    if (paramInt == 0)
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
        return true;
      }  
    return false;
  }
  
  /**
   * Marks bit 1, which makes the next pass reread isRecognized for the result visibility and the
   * count text.
   */
  public final boolean onChangeHasTransferResult(ObservableBoolean paramObservableBoolean, int paramInt) {
    if (paramInt == 0)
      synchronized (this) {
        this.mDirtyFlags |= 0x2L;
        return true;
      }  
    return false;
  }
  
  /**
   * Marks bit 2 so that titleEdit gets the new fileTitle in the next pass.
   */
  public final boolean onChangeFileTitle(ObservableField<String> paramObservableField, int paramInt) {
    if (paramInt == 0)
      synchronized (this) {
        this.mDirtyFlags |= 0x4L;
        return true;
      }  
    return false;
  }
  
  /**
   * Marks bit 3, which updates both mboundView28 and durationText with the speed text.
   */
  public final boolean onChangeSpeedText(ObservableField<String> paramObservableField, int paramInt) {
    if (paramInt == 0)
      synchronized (this) {
        this.mDirtyFlags |= 0x8L;
        return true;
      }  
    return false;
  }
  
  /**
   * Marks bit 4 so the next pass loads the recogIcon resource into mboundView29.
   */
  public final boolean onChangePlayerTypeIconRes(ObservableInt paramObservableInt, int paramInt) {
    if (paramInt == 0)
      synchronized (this) {
        this.mDirtyFlags |= 0x10L;
        return true;
      }  
    return false;
  }
  
  /**
   * Marks bit 5. Because mask 0x1400022 contains this bit, the next pass rereads the result flag
   * and rebuilds the count text from it.
   */
  public final boolean onChangeTransferCount(ObservableInt paramObservableInt, int paramInt) {
    if (paramInt == 0)
      synchronized (this) {
        this.mDirtyFlags |= 0x20L;
        return true;
      }  
    return false;
  }
  
  /**
   * Marks bit 6, which both swaps the three action drawables and reapplies the handlers and
   * clickable state of mboundView34, mboundView36 and mboundView39.
   */
  public final boolean onChangeActionsEnabled(ObservableBoolean paramObservableBoolean, int paramInt) {
    if (paramInt == 0)
      synchronized (this) {
        this.mDirtyFlags |= 0x40L;
        return true;
      }  
    return false;
  }
  
  /**
   * Marks bit 7 so mboundView27 shows the new currentTimeText.
   */
  public final boolean onChangePlayTimeText(ObservableField<String> paramObservableField, int paramInt) {
    if (paramInt == 0)
      synchronized (this) {
        this.mDirtyFlags |= 0x80L;
        return true;
      }  
    return false;
  }
  
  /**
   * Marks bit 8, which recomputes the visibility of timeText.
   */
  public final boolean onChangeRecogFullScreenVisible(ObservableBoolean paramObservableBoolean, int paramInt) {
    if (paramInt == 0)
      synchronized (this) {
        this.mDirtyFlags |= 0x100L;
        return true;
      }  
    return false;
  }
  
  /**
   * Marks bit 9 so slideEdit receives the new recogText.
   */
  public final boolean onChangeRecogText(ObservableField<String> paramObservableField, int paramInt) {
    if (paramInt == 0)
      synchronized (this) {
        this.mDirtyFlags |= 0x200L;
        return true;
      }  
    return false;
  }
  
  /**
   * Marks bit 10 so mboundView4 shows the new fileName.
   */
  public final boolean onChangeHeaderText(ObservableField<String> paramObservableField, int paramInt) {
    if (paramInt == 0)
      synchronized (this) {
        this.mDirtyFlags |= 0x400L;
        return true;
      }  
    return false;
  }
  
  /**
   * Marks bit 11 so the statusText view shows the new transText.
   */
  public final boolean onChangeTransferText(ObservableField<String> paramObservableField, int paramInt) {
    if (paramInt == 0)
      synchronized (this) {
        this.mDirtyFlags |= 0x800L;
        return true;
      }  
    return false;
  }
  
  /**
   * Marks bit 12, which recomputes the visibility of positionText without touching its text.
   */
  public final boolean onChangeHintVisible(ObservableBoolean paramObservableBoolean, int paramInt) {
    if (paramInt == 0)
      synchronized (this) {
        this.mDirtyFlags |= 0x1000L;
        return true;
      }  
    return false;
  }
  
  /**
   * Marks bit 13, which recomputes the visibility of mboundView18.
   */
  public final boolean onChangeTranscribePanelVisible(ObservableBoolean paramObservableBoolean, int paramInt) {
    if (paramInt == 0)
      synchronized (this) {
        this.mDirtyFlags |= 0x2000L;
        return true;
      }  
    return false;
  }
  
  /**
   * Marks bit 14, which recomputes the visibility of mboundView7.
   */
  public final boolean onChangeVipHintVisible(ObservableBoolean paramObservableBoolean, int paramInt) {
    if (paramInt == 0)
      synchronized (this) {
        this.mDirtyFlags |= 0x4000L;
        return true;
      }  
    return false;
  }
  
  /**
   * Marks bit 15, so the next pass sets slideEdit's cursor visibility again.
   */
  public final boolean onChangeCursorVisible(ObservableBoolean paramObservableBoolean, int paramInt) {
    if (paramInt == 0)
      synchronized (this) {
        this.mDirtyFlags |= 0x8000L;
        return true;
      }  
    return false;
  }
  
  /**
   * Marks bit 16, which recomputes the visibility of mboundView14.
   */
  public final boolean onChangeTransferPanelVisible(ObservableBoolean paramObservableBoolean, int paramInt) {
    if (paramInt == 0)
      synchronized (this) {
        this.mDirtyFlags |= 0x10000L;
        return true;
      }  
    return false;
  }
  
  /**
   * Marks bit 17 so mboundView5 shows the new vipButtonText.
   */
  public final boolean onChangeVipButtonText(ObservableField<String> paramObservableField, int paramInt) {
    if (paramInt == 0)
      synchronized (this) {
        this.mDirtyFlags |= 0x20000L;
        return true;
      }  
    return false;
  }
  
  /**
   * Marks bit 18 so positionText gets the new statusText value.
   */
  public final boolean onChangeHintText(ObservableField<String> paramObservableField, int paramInt) {
    if (paramInt == 0)
      synchronized (this) {
        this.mDirtyFlags |= 0x40000L;
        return true;
      }  
    return false;
  }
  
  /**
   * Marks bit 19, which switches mboundView32 between VISIBLE and INVISIBLE.
   */
  public final boolean onChangeSpeedButtonVisible(ObservableBoolean paramObservableBoolean, int paramInt) {
    if (paramInt == 0)
      synchronized (this) {
        this.mDirtyFlags |= 0x80000L;
        return true;
      }  
    return false;
  }
  
  /**
   * Marks bit 20 so mboundView26 shows the new countText.
   */
  public final boolean onChangeAudioInfoText(ObservableField<String> paramObservableField, int paramInt) {
    if (paramInt == 0)
      synchronized (this) {
        this.mDirtyFlags |= 0x100000L;
        return true;
      }  
    return false;
  }
  
  /**
   * Marks bit 21, which updates the shared visibility of mboundView11 and mboundView12.
   */
  public final boolean onChangeMaskVisible(ObservableBoolean paramObservableBoolean, int paramInt) {
    if (paramInt == 0)
      synchronized (this) {
        this.mDirtyFlags |= 0x200000L;
        return true;
      }  
    return false;
  }
  
  /**
   * Attached to moreButton and forwards each click to editFileTitleName. value is set in
   * executeBindings before the instance is handed out, and a click that reached it with a null
   * value would throw NullPointerException.
   */
  public static class EditTitleListener implements View.OnClickListener {
    public AsrFileViewListener value;
    
    @Override
    public void onClick(View param1View) {
      this.value.editFileTitleName(param1View);
    }
  }
  
  /**
   * Attached to both waveContainer and timeText, and forwards to recogFullScreen.
   */
  public static class FullScreenListener implements View.OnClickListener {
    public AsrFileViewListener value;
    
    @Override
    public void onClick(View param1View) {
      this.value.recogFullScreen(param1View);
    }
  }
  
  /**
   * Attached to mboundView20, and forwards to transcriberFile.
   */
  public static class TranscribeListener implements View.OnClickListener {
    public AsrFileViewListener value;
    
    @Override
    public void onClick(View param1View) {
      this.value.transcriberFile(param1View);
    }
  }
  
  /**
   * Attached to mboundView36, whose clickable state follows isRecognized; forwards to
   * showTranferLanguageDialog.
   */
  public static class LanguageDialogListener implements View.OnClickListener {
    public AsrFileViewListener value;
    
    @Override
    public void onClick(View param1View) {
      this.value.showTranferLanguageDialog(param1View);
    }
  }
  
  /**
   * Attached to mboundView41, and forwards to shareDialog.
   */
  public static class ShareListener implements View.OnClickListener {
    public AsrFileViewListener value;
    
    @Override
    public void onClick(View param1View) {
      this.value.shareDialog(param1View);
    }
  }
  
  /**
   * One instance serves both mboundView24 and mboundView42, and forwards to showExportDialog.
   */
  public static class ExportListener implements View.OnClickListener {
    public AsrFileViewListener value;
    
    @Override
    public void onClick(View param1View) {
      this.value.showExportDialog(param1View);
    }
  }
  
  /**
   * Attached to playButton, and forwards to closeTranfer.
   */
  public static class CloseListener implements View.OnClickListener {
    public AsrFileViewListener value;
    
    @Override
    public void onClick(View param1View) {
      this.value.closeTranfer(param1View);
    }
  }
  
  /**
   * Attached to pauseButton, and forwards to ffAction.
   */
  public static class FastForwardListener implements View.OnClickListener {
    public AsrFileViewListener value;
    
    @Override
    public void onClick(View param1View) {
      this.value.ffAction(param1View);
    }
  }
  
  /**
   * Attached to mboundView38, and forwards to toCutAudio.
   */
  public static class CutAudioListener implements View.OnClickListener {
    public AsrFileViewListener value;
    
    @Override
    public void onClick(View param1View) {
      this.value.toCutAudio(param1View);
    }
  }
  
  /**
   * Attached to mboundView6 inside the hint area, and forwards to hideVipHint.
   */
  public static class HideVipHintListener implements View.OnClickListener {
    public AsrFileViewListener value;
    
    @Override
    public void onClick(View param1View) {
      this.value.hideVipHint(param1View);
    }
  }
  
  /**
   * Attached to mboundView5, whose text is vipButtonText; forwards to toOpenVip.
   */
  public static class OpenVipListener implements View.OnClickListener {
    public AsrFileViewListener value;
    
    @Override
    public void onClick(View param1View) {
      this.value.toOpenVip(param1View);
    }
  }
  
  /**
   * One instance serves both mboundView28 and mboundView32, and forwards to beisuAction.
   */
  public static class SpeedListener implements View.OnClickListener {
    public AsrFileViewListener value;
    
    @Override
    public void onClick(View param1View) {
      this.value.beisuAction(param1View);
    }
  }
  
  /**
   * Attached to mboundView29, whose icon comes from recogIcon; forwards to playerType.
   */
  public static class PlayerTypeListener implements View.OnClickListener {
    public AsrFileViewListener value;
    
    @Override
    public void onClick(View param1View) {
      this.value.playerType(param1View);
    }
  }
  
  /**
   * Attached to backButton, and forwards to outAct.
   */
  public static class ExitListener implements View.OnClickListener {
    public AsrFileViewListener value;
    
    @Override
    public void onClick(View param1View) {
      this.value.outAct(param1View);
    }
  }
  
  /**
   * Attached to mboundView23 and, with its clickable state following isRecognized, to
   * mboundView39; forwards to copyRecogTx.
   */
  public static class CopyListener implements View.OnClickListener {
    public AsrFileViewListener value;
    
    @Override
    public void onClick(View param1View) {
      this.value.copyRecogTx(param1View);
    }
  }
  
  /**
   * Attached to mboundView25, whose icon comes from playerIcon; forwards to mediaAction.
   */
  public static class MediaListener implements View.OnClickListener {
    public AsrFileViewListener value;
    
    @Override
    public void onClick(View param1View) {
      this.value.mediaAction(param1View);
    }
  }
  
  /**
   * Attached to mboundView30, and forwards to backUpAction.
   */
  public static class BackupListener implements View.OnClickListener {
    public AsrFileViewListener value;
    
    @Override
    public void onClick(View param1View) {
      this.value.backUpAction(param1View);
    }
  }
  
  /**
   * Attached to mboundView34, whose clickable state follows isRecognized; forwards to
   * changeTranferTx.
   */
  public static class ChangeTextListener implements View.OnClickListener {
    public AsrFileViewListener value;
    
    @Override
    public void onClick(View param1View) {
      this.value.changeTranferTx(param1View);
    }
  }
  
  /**
   * Attached to both mboundView16 and sizeText, and forwards to tranferFullScreen.
   */
  public static class TransferFullScreenListener implements View.OnClickListener {
    public AsrFileViewListener value;
    
    @Override
    public void onClick(View param1View) {
      this.value.tranferFullScreen(param1View);
    }
  }
}
