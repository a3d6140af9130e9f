/*
 * Maps Android layout resource ids to the data binding classes that wrap views inflated from them.
 * A static table turns each R.layout id into a local number from 1 to 59, and getDataBinder uses
 * that number to pick a binding class, after checking that the root view's tag names the same
 * layout. The view-array overload only checks the tag and then returns null, and
 * collectDependencies returns one further mapper from the data binding base adapters library. Any
 * resource id not in the table yields null rather than an error, so callers must pass views
 * inflated from one of the listed layouts to get a binding.
 */
package app.click;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AboutBinding;
import app.databinding.ActivityAudioCutBinding;
import app.databinding.ActivityAudioSplitListBinding;
import app.databinding.ActivityBandingPhoneBindingImpl;
import app.databinding.ActivityBuyV2Binding;
import app.databinding.ActivityCashierBinding;
import app.databinding.ActivityChangeWorldBinding;
import app.databinding.ActivityCutPlayerBinding;
import app.databinding.ActivityFormatConversionBinding;
import app.databinding.ActivityGuidanceBindingImpl;
import app.databinding.ActivityHelperCentreBinding;
import app.databinding.ActivityImportExternalAudioBinding;
import app.databinding.ActivityLaunchBindingImpl;
import app.databinding.ActivityLoginBinding;
import app.databinding.ActivityMainBinding;
import app.databinding.ActivityMoreFunctionsBinding;
import app.databinding.ActivityOpenVipBinding;
import app.databinding.ActivityPaySuccessBinding;
import app.databinding.ActivitySelectAudioKindFileBinding;
import app.databinding.ActivitySplashBindingImpl;
import app.databinding.ActivityTxToSpeechBinding;
import app.databinding.ActivityVoiceTranslatorBinding;
import app.databinding.AudioPlayBinding;
import app.databinding.AudioSplitBinding;
import app.databinding.ConfirmBinding;
import app.databinding.DialogBuyVipHintBinding;
import app.databinding.DialogFileMoreBinding;
import app.databinding.DialogPayConfrimBinding;
import app.databinding.DialogShareAppBinding;
import app.databinding.DialogShareForMeBinding;
import app.databinding.DialogSimpleHintBinding;
import app.databinding.DialogSimpleSigleHintBinding;
import app.databinding.DialogSpeechBgAudioBinding;
import app.databinding.DialogSpeechSettingBinding;
import app.databinding.DialogVoiceTransOpenVipBinding;
import app.databinding.EmptyListBinding;
import app.databinding.FileListBinding;
import app.databinding.FileListBinding2;
import app.databinding.FragmentAudioFileBindingImpl;
import app.databinding.FragmentFileBinding;
import app.databinding.FragmentRecordBinding;
import app.databinding.HomeFragmentBinding;
import app.databinding.ItemBinding;
import app.databinding.ItemBuyPriceItemBinding;
import app.databinding.LayoutActivityToolBarBinding;
import app.databinding.PayDialogBinding;
import app.databinding.RecogActivityBinding;
import app.databinding.RecordBinding;
import app.databinding.RecordBinding2;
import app.databinding.RecordCutBinding;
import app.databinding.RecordEditFragmentBinding;
import app.databinding.RecordListBinding;
import app.databinding.SettingsFragmentBinding;
import app.databinding.SingleViewBinding;
import app.databinding.SpeakBinding;
import app.databinding.TabsBinding2;
import app.databinding.TempGridBinding;
import app.databinding.TransferBinding;
import app.databinding.UserInfoBinding;

import com.lb.recordIdentify.web.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the data binding library's DataBinderMapper so the framework can ask this class for a
 * binding by layout id. It has no instance fields, so every instance behaves the same and reads
 * the shared static layoutIds table.
 */
public class ViewBinderMapper extends DataBinderMapper {

  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats any value that is not above zero as an unknown layout. A constant set to
   * 0 would make its layout unreachable.
   */
  private static final int LAYOUT_ACTIVITYASR = 1;

  /**
   * Each constant must stay unique. Two layouts sharing a number would land in the same switch
   * case and be compared against only one tag string, so the other layout would always throw
   * IllegalArgumentException.
   */
  private static final int LAYOUT_ACTIVITYASRFILE = 2;

  private static final int LAYOUT_ACTIVITYABOUT = 3;

  private static final int LAYOUT_ACTIVITYAUDIOCUT = 4;

  private static final int LAYOUT_ACTIVITYAUDIOJOIN = 5;

  private static final int LAYOUT_ACTIVITYAUDIOSPLIT = 6;

  private static final int LAYOUT_ACTIVITYAUDIOSPLITLIST = 7;

  private static final int LAYOUT_ACTIVITYBANDINGPHONE = 8;

  private static final int LAYOUT_ACTIVITYBUY = 9;

  private static final int LAYOUT_ACTIVITYBUYMATERIALTIPS = 10;

  private static final int LAYOUT_ACTIVITYBUYPRIVILEGE = 11;

  private static final int LAYOUT_ACTIVITYBUYV2 = 12;

  private static final int LAYOUT_ACTIVITYCASHIER = 13;

  private static final int LAYOUT_ACTIVITYCHANGEWORLD = 14;

  private static final int LAYOUT_ACTIVITYCUTAUDIO = 15;

  private static final int LAYOUT_ACTIVITYCUTPLAYER = 16;

  private static final int LAYOUT_ACTIVITYFORMATCONVERSION = 17;

  private static final int LAYOUT_ACTIVITYGUIDANCE = 18;

  private static final int LAYOUT_ACTIVITYHELPERCENTRE = 19;

  private static final int LAYOUT_ACTIVITYIMPORTEXTERNALAUDIO = 20;

  private static final int LAYOUT_ACTIVITYLAUNCH = 21;

  private static final int LAYOUT_ACTIVITYLOGIN = 22;

  private static final int LAYOUT_ACTIVITYMAIN = 23;

  private static final int LAYOUT_ACTIVITYMOREFUNCTIONS = 24;

  private static final int LAYOUT_ACTIVITYOPENVIP = 25;

  private static final int LAYOUT_ACTIVITYPAYSUCCESS = 26;

  private static final int LAYOUT_ACTIVITYPLAYERTXSPEECHAUDIO = 27;

  private static final int LAYOUT_ACTIVITYSELECTAUDIOFILE = 28;

  private static final int LAYOUT_ACTIVITYSELECTAUDIOKINDFILE = 29;

  private static final int LAYOUT_ACTIVITYSETTING = 30;

  private static final int LAYOUT_ACTIVITYSOUNDRECORDER = 31;

  private static final int LAYOUT_ACTIVITYSOUNDRECORDERV2 = 32;

  /**
   * The constants follow the alphabetical order of their layout names, and the put calls and
   * switch cases use the same order. Keeping that order shows where a new layout's number, put and
   * case belong.
   */
  private static final int LAYOUT_ACTIVITYSPLASH = 33;

  private static final int LAYOUT_ACTIVITYTEST = 34;

  private static final int LAYOUT_ACTIVITYTXMATERIAL = 35;

  private static final int LAYOUT_ACTIVITYTXMATERIALDETAIL = 36;

  private static final int LAYOUT_ACTIVITYTXTOSPEECH = 37;

  private static final int LAYOUT_ACTIVITYVIDEOAUDIO = 38;

  private static final int LAYOUT_ACTIVITYVOICETRANSLATOR = 39;

  private static final int LAYOUT_ACTIVITYVOICETRANSLATORV2 = 40;

  /**
   * Dialog layouts take 41 to 50, so they all fall in the first block of the outer switch,
   * together with the activity layouts numbered 1 to 40.
   */
  private static final int LAYOUT_DIALOGBUYVIPHINT = 41;

  private static final int LAYOUT_DIALOGFILEMORE = 42;

  private static final int LAYOUT_DIALOGPAYCONFRIM = 43;

  private static final int LAYOUT_DIALOGSHAREAPP = 44;

  private static final int LAYOUT_DIALOGSHAREFORME = 45;

  private static final int LAYOUT_DIALOGSIMPLEHINT = 46;

  private static final int LAYOUT_DIALOGSIMPLESIGLEHINT = 47;

  private static final int LAYOUT_DIALOGSPEECHBGAUDIO = 48;

  private static final int LAYOUT_DIALOGSPEECHSETTING = 49;

  /**
   * 50 is the last number in the first block: getDataBinder computes (50 - 1) / 50 = 0, so this
   * layout is handled under outer case 0.
   */
  private static final int LAYOUT_DIALOGVOICETRANSOPENVIP = 50;

  /**
   * 51 opens the second block, since (51 - 1) / 50 = 1 sends it to outer case 1. A layout numbered
   * 51 or higher must have its case in that branch, or the lookup falls through to null.
   */
  private static final int LAYOUT_FRAGMENTAUDIOFILE = 51;

  private static final int LAYOUT_FRAGMENTFILE = 52;

  private static final int LAYOUT_FRAGMENTMATERIAL = 53;

  private static final int LAYOUT_FRAGMENTME = 54;

  private static final int LAYOUT_FRAGMENTRECORD = 55;

  private static final int LAYOUT_FRAGMENTRECORDV2 = 56;

  private static final int LAYOUT_FRAGMENTSCRENTRANSFASR = 57;

  private static final int LAYOUT_ITEMBUYPRICEITEM = 58;

  /**
   * 59 is the highest number and matches both the 59 put calls and the table's initial capacity.
   * Adding a layout means adding a constant, a put call and a case in the block that (n - 1) / 50
   * selects.
   */
  private static final int LAYOUT_LAYOUTACTIVITYTOOLBAR = 59;

  /**
   * Keyed by R.layout resource id and valued by the local numbers above. The capacity of 59 equals
   * the entry count, so the static block fills it without the array growing. Because the field is
   * static, every mapper instance reads the same table once the class is initialised.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(59);

  static {
    // Runs once when the class initialises, which completes before getDataBinder can read the
    // table. Every key here is a distinct layout resource, so no put overwrites another. A
    // repeated key would replace the earlier value and drop that layout from the table.
    layoutIds.put(R.layout.activity_a_s_r, LAYOUT_ACTIVITYASR);
    layoutIds.put(R.layout.activity_a_s_r_file, LAYOUT_ACTIVITYASRFILE);
    layoutIds.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    layoutIds.put(R.layout.activity_audio_cut, LAYOUT_ACTIVITYAUDIOCUT);
    layoutIds.put(R.layout.activity_audio_join, LAYOUT_ACTIVITYAUDIOJOIN);
    layoutIds.put(R.layout.activity_audio_split, LAYOUT_ACTIVITYAUDIOSPLIT);
    layoutIds.put(R.layout.activity_audio_split_list, LAYOUT_ACTIVITYAUDIOSPLITLIST);
    layoutIds.put(R.layout.activity_banding_phone, LAYOUT_ACTIVITYBANDINGPHONE);
    layoutIds.put(R.layout.activity_buy, LAYOUT_ACTIVITYBUY);
    layoutIds.put(R.layout.activity_buy_material_tips, LAYOUT_ACTIVITYBUYMATERIALTIPS);
    layoutIds.put(R.layout.activity_buy_privilege, LAYOUT_ACTIVITYBUYPRIVILEGE);
    layoutIds.put(R.layout.activity_buy_v2, LAYOUT_ACTIVITYBUYV2);
    layoutIds.put(R.layout.activity_cashier, LAYOUT_ACTIVITYCASHIER);
    layoutIds.put(R.layout.activity_change_world, LAYOUT_ACTIVITYCHANGEWORLD);
    layoutIds.put(R.layout.activity_cut_audio, LAYOUT_ACTIVITYCUTAUDIO);
    layoutIds.put(R.layout.activity_cut_player, LAYOUT_ACTIVITYCUTPLAYER);
    layoutIds.put(R.layout.activity_format_conversion, LAYOUT_ACTIVITYFORMATCONVERSION);
    layoutIds.put(R.layout.activity_guidance, LAYOUT_ACTIVITYGUIDANCE);
    layoutIds.put(R.layout.activity_helper_centre, LAYOUT_ACTIVITYHELPERCENTRE);
    layoutIds.put(R.layout.activity_import_external_audio, LAYOUT_ACTIVITYIMPORTEXTERNALAUDIO);
    layoutIds.put(R.layout.activity_launch, LAYOUT_ACTIVITYLAUNCH);
    layoutIds.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    layoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIds.put(R.layout.activity_more_functions, LAYOUT_ACTIVITYMOREFUNCTIONS);
    layoutIds.put(R.layout.activity_open_vip, LAYOUT_ACTIVITYOPENVIP);
    layoutIds.put(R.layout.activity_pay_success, LAYOUT_ACTIVITYPAYSUCCESS);
    // The constant names are the layout names with underscores removed and upper-cased, so
    // activity_player_tx_speech_audio maps to LAYOUT_ACTIVITYPLAYERTXSPEECHAUDIO, number 27.
    layoutIds.put(R.layout.activity_player_tx_speech_audio, LAYOUT_ACTIVITYPLAYERTXSPEECHAUDIO);
    layoutIds.put(R.layout.activity_select_audio_file, LAYOUT_ACTIVITYSELECTAUDIOFILE);
    layoutIds.put(R.layout.activity_select_audio_kind_file, LAYOUT_ACTIVITYSELECTAUDIOKINDFILE);
    layoutIds.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    layoutIds.put(R.layout.activity_sound_recorder, LAYOUT_ACTIVITYSOUNDRECORDER);
    layoutIds.put(R.layout.activity_sound_recorder_v2, LAYOUT_ACTIVITYSOUNDRECORDERV2);
    layoutIds.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    layoutIds.put(R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    layoutIds.put(R.layout.activity_tx_material, LAYOUT_ACTIVITYTXMATERIAL);
    layoutIds.put(R.layout.activity_tx_material_detail, LAYOUT_ACTIVITYTXMATERIALDETAIL);
    layoutIds.put(R.layout.activity_tx_to_speech, LAYOUT_ACTIVITYTXTOSPEECH);
    layoutIds.put(R.layout.activity_video_audio, LAYOUT_ACTIVITYVIDEOAUDIO);
    layoutIds.put(R.layout.activity_voice_translator, LAYOUT_ACTIVITYVOICETRANSLATOR);
    layoutIds.put(R.layout.activity_voice_translator_v2, LAYOUT_ACTIVITYVOICETRANSLATORV2);
    layoutIds.put(R.layout.dialog_buy_vip_hint, LAYOUT_DIALOGBUYVIPHINT);
    layoutIds.put(R.layout.dialog_file_more, LAYOUT_DIALOGFILEMORE);
    layoutIds.put(R.layout.dialog_pay_confrim, LAYOUT_DIALOGPAYCONFRIM);
    layoutIds.put(R.layout.dialog_share_app, LAYOUT_DIALOGSHAREAPP);
    layoutIds.put(R.layout.dialog_share_for_me, LAYOUT_DIALOGSHAREFORME);
    layoutIds.put(R.layout.dialog_simple_hint, LAYOUT_DIALOGSIMPLEHINT);
    layoutIds.put(R.layout.dialog_simple_sigle_hint, LAYOUT_DIALOGSIMPLESIGLEHINT);
    layoutIds.put(R.layout.dialog_speech_bg_audio, LAYOUT_DIALOGSPEECHBGAUDIO);
    layoutIds.put(R.layout.dialog_speech_setting, LAYOUT_DIALOGSPEECHSETTING);
    layoutIds.put(R.layout.dialog_voice_trans_open_vip, LAYOUT_DIALOGVOICETRANSOPENVIP);
    layoutIds.put(R.layout.fragment_audio_file, LAYOUT_FRAGMENTAUDIOFILE);
    layoutIds.put(R.layout.fragment_file, LAYOUT_FRAGMENTFILE);
    layoutIds.put(R.layout.fragment_material, LAYOUT_FRAGMENTMATERIAL);
    layoutIds.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
    layoutIds.put(R.layout.fragment_record, LAYOUT_FRAGMENTRECORD);
    layoutIds.put(R.layout.fragment_record_v2, LAYOUT_FRAGMENTRECORDV2);
    layoutIds.put(R.layout.fragment_scren_transf_asr, LAYOUT_FRAGMENTSCRENTRANSFASR);
    layoutIds.put(R.layout.item_buy_price_item, LAYOUT_ITEMBUYPRICEITEM);
    // Last put. After this line the table holds exactly 59 entries, one per constant.
    layoutIds.put(R.layout.layout_activity_tool_bar, LAYOUT_LAYOUTACTIVITYTOOLBAR);
  }

  /**
   * Builds the binding for a single root view inflated from layoutId. It first turns the resource
   * id into a local number; a result of 0 means the id is unknown, and the method returns null.
   * For a known layout, the view's tag must be present and must equal "layout/<name>_0" for that
   * layout, or an exception is thrown. Example: R.layout.activity_about gives 3, (3 - 1) / 50 = 0
   * selects the first block, and the tag "layout/activity_about_0" yields a new AboutBinding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when layoutId was never put, which is how R.layout ids missing
    // from the table are recognised.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is found in the table, so views from unlisted layouts
      // never need to carry a tag.
      final Object tag = view.getTag();
      // A missing tag cannot be matched to any layout string. It fails with a plain
      // RuntimeException, unlike the IllegalArgumentException thrown when a tag is present but
      // wrong.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Splits the numbers into blocks of 50 so each inner switch stays bounded: 1 to 50 give 0,
      // and 51 to 59 give 1. Every number that reaches here lies between 1 and 59, so no other
      // outer case is needed.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          switch(localizedLayoutId) {
            case  LAYOUT_ACTIVITYASR: {
              // The comparison calls equals on the string literal. A tag that is not a String, or
              // a String naming another layout, never matches and leads to the throw below.
              if("layout/activity_a_s_r_0".equals(tag)) {
                // The class built for each layout is fixed by its return line and is not derived
                // from the layout name. Here activity_a_s_r yields RecogActivityBinding.
                return new RecogActivityBinding(component, view);
              }
              // Reaching this line means the id mapped to 1 but the view carries some other tag.
              // The message includes the received tag so the mismatch can be traced.
              throw new IllegalArgumentException("The tag for activity_a_s_r is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYASRFILE: {
              if("layout/activity_a_s_r_file_0".equals(tag)) {
                return new TransferBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_a_s_r_file is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYABOUT: {
              if("layout/activity_about_0".equals(tag)) {
                return new AboutBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYAUDIOCUT: {
              if("layout/activity_audio_cut_0".equals(tag)) {
                return new ActivityAudioCutBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_audio_cut is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYAUDIOJOIN: {
              if("layout/activity_audio_join_0".equals(tag)) {
                // activity_audio_join is bound by FileListBinding2, while fragment_material in the
                // second block uses FileListBinding. These are two distinct types.
                return new FileListBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_audio_join is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYAUDIOSPLIT: {
              if("layout/activity_audio_split_0".equals(tag)) {
                return new AudioSplitBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_audio_split is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYAUDIOSPLITLIST: {
              if("layout/activity_audio_split_list_0".equals(tag)) {
                return new ActivityAudioSplitListBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_audio_split_list is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYBANDINGPHONE: {
              if("layout/activity_banding_phone_0".equals(tag)) {
                // Some layouts, such as activity_banding_phone, are bound by a class whose name
                // ends in Impl. The case still builds it from the same component and view as every
                // other case.
                return new ActivityBandingPhoneBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_banding_phone is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYBUY: {
              if("layout/activity_buy_0".equals(tag)) {
                // activity_buy returns a PayDialogBinding, so code that casts the result must cast
                // to that class, not to one named after the layout.
                return new PayDialogBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_buy is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYBUYMATERIALTIPS: {
              if("layout/activity_buy_material_tips_0".equals(tag)) {
                return new TempGridBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_buy_material_tips is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYBUYPRIVILEGE: {
              if("layout/activity_buy_privilege_0".equals(tag)) {
                return new ItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_buy_privilege is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYBUYV2: {
              if("layout/activity_buy_v2_0".equals(tag)) {
                return new ActivityBuyV2Binding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_buy_v2 is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCASHIER: {
              if("layout/activity_cashier_0".equals(tag)) {
                return new ActivityCashierBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_cashier is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCHANGEWORLD: {
              if("layout/activity_change_world_0".equals(tag)) {
                return new ActivityChangeWorldBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_change_world is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCUTAUDIO: {
              if("layout/activity_cut_audio_0".equals(tag)) {
                return new RecordBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_cut_audio is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCUTPLAYER: {
              if("layout/activity_cut_player_0".equals(tag)) {
                return new ActivityCutPlayerBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_cut_player is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYFORMATCONVERSION: {
              if("layout/activity_format_conversion_0".equals(tag)) {
                return new ActivityFormatConversionBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_format_conversion is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYGUIDANCE: {
              if("layout/activity_guidance_0".equals(tag)) {
                return new ActivityGuidanceBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_guidance is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYHELPERCENTRE: {
              if("layout/activity_helper_centre_0".equals(tag)) {
                return new ActivityHelperCentreBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_helper_centre is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYIMPORTEXTERNALAUDIO: {
              if("layout/activity_import_external_audio_0".equals(tag)) {
                return new ActivityImportExternalAudioBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_import_external_audio is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYLAUNCH: {
              if("layout/activity_launch_0".equals(tag)) {
                return new ActivityLaunchBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_launch is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYLOGIN: {
              if("layout/activity_login_0".equals(tag)) {
                return new ActivityLoginBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYMAIN: {
              if("layout/activity_main_0".equals(tag)) {
                return new ActivityMainBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYMOREFUNCTIONS: {
              if("layout/activity_more_functions_0".equals(tag)) {
                return new ActivityMoreFunctionsBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_more_functions is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYOPENVIP: {
              if("layout/activity_open_vip_0".equals(tag)) {
                return new ActivityOpenVipBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_open_vip is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYPAYSUCCESS: {
              if("layout/activity_pay_success_0".equals(tag)) {
                return new ActivityPaySuccessBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_pay_success is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYPLAYERTXSPEECHAUDIO: {
              if("layout/activity_player_tx_speech_audio_0".equals(tag)) {
                return new AudioPlayBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_player_tx_speech_audio is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSELECTAUDIOFILE: {
              if("layout/activity_select_audio_file_0".equals(tag)) {
                return new RecordListBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_select_audio_file is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSELECTAUDIOKINDFILE: {
              if("layout/activity_select_audio_kind_file_0".equals(tag)) {
                return new ActivitySelectAudioKindFileBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_select_audio_kind_file is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSETTING: {
              if("layout/activity_setting_0".equals(tag)) {
                // activity_setting returns SettingsFragmentBinding, so callers inflating that
                // layout receive that type.
                return new SettingsFragmentBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSOUNDRECORDER: {
              if("layout/activity_sound_recorder_0".equals(tag)) {
                return new RecordBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_sound_recorder is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSOUNDRECORDERV2: {
              if("layout/activity_sound_recorder_v2_0".equals(tag)) {
                return new RecordEditFragmentBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_sound_recorder_v2 is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSPLASH: {
              if("layout/activity_splash_0".equals(tag)) {
                return new ActivitySplashBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYTEST: {
              if("layout/activity_test_0".equals(tag)) {
                return new SingleViewBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYTXMATERIAL: {
              if("layout/activity_tx_material_0".equals(tag)) {
                return new TabsBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_tx_material is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYTXMATERIALDETAIL: {
              if("layout/activity_tx_material_detail_0".equals(tag)) {
                return new ConfirmBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_tx_material_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYTXTOSPEECH: {
              if("layout/activity_tx_to_speech_0".equals(tag)) {
                return new ActivityTxToSpeechBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_tx_to_speech is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYVIDEOAUDIO: {
              if("layout/activity_video_audio_0".equals(tag)) {
                return new RecordCutBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_video_audio is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYVOICETRANSLATOR: {
              if("layout/activity_voice_translator_0".equals(tag)) {
                return new ActivityVoiceTranslatorBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_voice_translator is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYVOICETRANSLATORV2: {
              if("layout/activity_voice_translator_v2_0".equals(tag)) {
                return new SpeakBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_voice_translator_v2 is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGBUYVIPHINT: {
              if("layout/dialog_buy_vip_hint_0".equals(tag)) {
                return new DialogBuyVipHintBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_buy_vip_hint is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGFILEMORE: {
              if("layout/dialog_file_more_0".equals(tag)) {
                return new DialogFileMoreBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_file_more is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGPAYCONFRIM: {
              if("layout/dialog_pay_confrim_0".equals(tag)) {
                return new DialogPayConfrimBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_pay_confrim is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGSHAREAPP: {
              if("layout/dialog_share_app_0".equals(tag)) {
                return new DialogShareAppBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_share_app is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGSHAREFORME: {
              if("layout/dialog_share_for_me_0".equals(tag)) {
                return new DialogShareForMeBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_share_for_me is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGSIMPLEHINT: {
              if("layout/dialog_simple_hint_0".equals(tag)) {
                return new DialogSimpleHintBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_simple_hint is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGSIMPLESIGLEHINT: {
              if("layout/dialog_simple_sigle_hint_0".equals(tag)) {
                return new DialogSimpleSigleHintBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_simple_sigle_hint is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGSPEECHBGAUDIO: {
              if("layout/dialog_speech_bg_audio_0".equals(tag)) {
                return new DialogSpeechBgAudioBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_speech_bg_audio is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGSPEECHSETTING: {
              if("layout/dialog_speech_setting_0".equals(tag)) {
                return new DialogSpeechSettingBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_speech_setting is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGVOICETRANSOPENVIP: {
              if("layout/dialog_voice_trans_open_vip_0".equals(tag)) {
                return new DialogVoiceTransOpenVipBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_voice_trans_open_vip is invalid. Received: " + tag);
            }
          }
          // Every number from 1 to 50 has a case above that returns or throws. This break is
          // reached only if a number in that range is put into the table without a matching case,
          // and the method then returns null.
          break;
        }
        // Second block, for numbers 51 to 59: the fragment, list item and toolbar layouts.
        case 1: {
          switch(localizedLayoutId) {
            // Example: fragment_audio_file is 51, and (51 - 1) / 50 = 1 brings it here. With the
            // tag "layout/fragment_audio_file_0" it returns a FragmentAudioFileBindingImpl.
            case  LAYOUT_FRAGMENTAUDIOFILE: {
              if("layout/fragment_audio_file_0".equals(tag)) {
                return new FragmentAudioFileBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_audio_file is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTFILE: {
              if("layout/fragment_file_0".equals(tag)) {
                return new FragmentFileBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_file is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMATERIAL: {
              if("layout/fragment_material_0".equals(tag)) {
                return new FileListBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_material is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTME: {
              if("layout/fragment_me_0".equals(tag)) {
                return new UserInfoBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTRECORD: {
              if("layout/fragment_record_0".equals(tag)) {
                return new FragmentRecordBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_record is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTRECORDV2: {
              if("layout/fragment_record_v2_0".equals(tag)) {
                return new HomeFragmentBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_record_v2 is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSCRENTRANSFASR: {
              if("layout/fragment_scren_transf_asr_0".equals(tag)) {
                // fragment_scren_transf_asr is bound by EmptyListBinding, so the returned type
                // differs from the layout name.
                return new EmptyListBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_scren_transf_asr is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMBUYPRICEITEM: {
              if("layout/item_buy_price_item_0".equals(tag)) {
                return new ItemBuyPriceItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_buy_price_item is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTACTIVITYTOOLBAR: {
              if("layout/layout_activity_tool_bar_0".equals(tag)) {
                // Last case, for number 59. Its tag must be "layout/layout_activity_tool_bar_0",
                // which keeps the layout_ prefix of the resource name.
                return new LayoutActivityToolBarBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for layout_activity_tool_bar is invalid. Received: " + tag);
            }
          }
          // As in the first block, every number from 51 to 59 has a case above. This break is
          // reached only for a number in that range that is put into the table without a matching
          // case.
          break;
        }
      }
    }
    // Returned for layout ids not in layoutIds. A null result tells the caller that this mapper
    // has no binding for the id.
    return null;
  }

  /**
   * Lists the other mappers whose layouts can also be searched; here that is only the base
   * adapters mapper from the data binding library. A new list and a new mapper instance are
   * created on each call, so a caller that needs the result more than once should keep it.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 matches the single mapper added on the next line.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Overload for layouts whose root is passed as several views. It returns null for a null or
   * empty array and for any layout id not in layoutIds. For a known id it only checks that the
   * first view has a tag, throws when it does not, and otherwise still returns null. No binding
   * object is created in this method for any layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Checked first so that views[0] below never indexes an empty array or dereferences a null
    // one.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other elements of the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so this overload returns null for all inputs.
    return null;
  }
}
