/*
 * Builds the fixed option lists that the app's screens show: playback speeds, recognition
 * languages, home shortcuts, export choices, sort orders, primary languages, a letter index and
 * speech-synthesis voice names. Each list method builds a new ArrayList on every call, so one
 * caller can change its copy without affecting later callers. Most entries pair a display label
 * with an integer or float code that callers act on, so the codes, not the labels, are what must
 * stay stable.
 */
package app.config;

import com.lb.recordIdentify.api.ApiUrl;
import com.lb.recordIdentify.bean.ShortcutData;
import com.lb.recordIdentify.bean.common.AudioSpeed;
import com.lb.recordIdentify.bean.common.CommonDataBean;
import com.lb.recordIdentify.bean.common.ExportTypeBean;
import com.lb.recordIdentify.bean.dialog.LanguageBeanV2;
import com.lb.recordIdentify.web.R;

import app.click.language.LanguageAdapter;

import java.util.ArrayList;
import java.util.List;

public class DataSource {
    /**
     * Labels and multipliers match one to one, so the second entry, 1X with 1.0f, is normal speed.
     */
    public static List<CommonDataBean> audioSpeeds() {
        List<CommonDataBean> speedList = new ArrayList<>();
        speedList.add(new AudioSpeed("0.5X", 0.5f));
        speedList.add(new AudioSpeed("1X", 1.0f));
        speedList.add(new AudioSpeed("1.5X", 1.5f));
        speedList.add(new AudioSpeed("2X", 2.0f));
        return speedList;
    }


    /**
     * Rows form a sectioned list. Each TITLE row carries a letter and is followed by the COMMON
     * rows under it, and each COMMON row has a flag drawable, a display name, a language code and
     * an app key. A new language must go after its letter's title row, or the section headings
     * stop matching their contents.
     */
    public static List<LanguageBeanV2> languages() {
        List<LanguageBeanV2> langList = new ArrayList<>();
        //a
        langList.add(new LanguageBeanV2(LanguageAdapter.TITLE, "A"));
        langList.add(new LanguageBeanV2(R.drawable.country_alb, "阿拉伯语", LanguageAdapter.COMMON, "ar", "YOUR_AR_APP_KEY"));
        //e
        langList.add(new LanguageBeanV2(LanguageAdapter.TITLE, "E"));
        langList.add(new LanguageBeanV2(R.drawable.country_ey, "俄语", LanguageAdapter.COMMON, "ru", "YOUR_RU_APP_KEY"));
        //f
        langList.add(new LanguageBeanV2(LanguageAdapter.TITLE, "F"));
        langList.add(new LanguageBeanV2(R.drawable.country_fy, "法语", LanguageAdapter.COMMON, "fr", "YOUR_FR_APP_KEY"));
        //h
        langList.add(new LanguageBeanV2(LanguageAdapter.TITLE, "H"));
        langList.add(new LanguageBeanV2(R.drawable.country_hy, "韩语", LanguageAdapter.COMMON, "ko", "YOUR_KO_APP_KEY"));
        //r
        langList.add(new LanguageBeanV2(LanguageAdapter.TITLE, "R"));
        langList.add(new LanguageBeanV2(R.drawable.country_ry, "日语", LanguageAdapter.COMMON, "ja", "YOUR_JA_APP_KEY"));
        //x
        langList.add(new LanguageBeanV2(LanguageAdapter.TITLE, "X"));
        langList.add(new LanguageBeanV2(R.drawable.country_xibanya, "西班牙语", LanguageAdapter.COMMON, "es", "YOUR_ES_APP_KEY"));
        //y
        langList.add(new LanguageBeanV2(LanguageAdapter.TITLE, "Y"));
        langList.add(new LanguageBeanV2(R.drawable.country_yingyu, "英语", LanguageAdapter.COMMON, "en", "JhfHmFF862fSpUyI"));
        // Cantonese reuses the Chinese banner drawable, not a separate flag.
        langList.add(new LanguageBeanV2(R.drawable.banner_chinese, "粤语", LanguageAdapter.COMMON, "yue", "YOUR_YUE_APP_KEY"));
        langList.add(new LanguageBeanV2(R.drawable.country_yuelanyu, "越南语", LanguageAdapter.COMMON, "vi", "YOUR_VI_APP_KEY"));
        //z
        langList.add(new LanguageBeanV2(LanguageAdapter.TITLE, "Z"));
        langList.add(new LanguageBeanV2(R.drawable.banner_chinese, "中文", LanguageAdapter.COMMON, "zh", "jr4TLX2oxxVHjAC3"));
        return langList;
    }

    /**
     * Each shortcut has a short key, a label, an icon, an integer from 1 to 4 and a type tag such
     * as ASR, record, tts or import.
     */
    public static List<ShortcutData> shortcuts() {
        List<ShortcutData> itemList = new ArrayList<>();
        itemList.add(new ShortcutData("lyzwz", "录音转写", R.drawable.shortcut_lyzwz_cp, 1, "ASR"));
        itemList.add(new ShortcutData("lyj", "录音机", R.drawable.shortcut_lyj_cp, 2, "record"));
        itemList.add(new ShortcutData("wzzyy", "文字转语音", R.drawable.shortcut_wzzyy_cp, 3, "tts"));
        itemList.add(new ShortcutData("wbdr", "导入音频", R.drawable.shortcut_wbdr_cp, 4, "import"));
        return itemList;
    }


    /**
     * Exporting recognized text (code 2) is always offered, audio (1) only when hasAudio is true,
     * and the translation pair (3 and 4) only when hasTranslation is true. For example, hasAudio
     * false with hasTranslation true gives codes 2, 3, 4, and both false gives only 2.
     */
    public static List<CommonDataBean> exportTypes(boolean hasAudio, boolean hasTranslation) {
        List<CommonDataBean> optList = new ArrayList<>();
        if (hasAudio) optList.add(new ExportTypeBean("导出音频", 1));
        optList.add(new ExportTypeBean("导出识别文字", 2));
        if (hasTranslation) {
            optList.add(new ExportTypeBean("导出翻译文字", 3));
            optList.add(new ExportTypeBean("导出识别和翻译文字", 4));
        }
        return optList;
    }

    public static String vipUrl() {
        return ApiUrl.OPEN_VIP_URL;
    }

    /**
     * Codes come in pairs, with odd codes ascending and even codes descending: creation time (1,
     * 2), recording duration (3, 4) and file size (5, 6).
     */
    public static List<CommonDataBean> sortOrders() {
        List<CommonDataBean> sortList = new ArrayList<>();
        sortList.add(new CommonDataBean("创建时间升序", 1));
        sortList.add(new CommonDataBean("创建时间降序", 2));
        sortList.add(new CommonDataBean("录音时长升序", 3));
        sortList.add(new CommonDataBean("录音时长降序", 4));
        sortList.add(new CommonDataBean("文件大小升序", 5));
        sortList.add(new CommonDataBean("文件大小降序", 6));
        return sortList;
    }


    public static List<CommonDataBean> primaryLanguages() {
        List<CommonDataBean> sortList = new ArrayList<>();
        sortList.add(new CommonDataBean("中文", 1537));
        sortList.add(new CommonDataBean("英文", 17372));
        return sortList;
    }

    /**
     * Has the same two entries as primaryLanguages but is typed as a raw List, so callers get no
     * element-type checking.
     */
    public static List primaryLanguagesRaw() {
        List<CommonDataBean> sortList = new ArrayList<>();
        sortList.add(new CommonDataBean("中文", 1537));
        sortList.add(new CommonDataBean("英文", 17372));
        return sortList;
    }


    /**
     * Fifteen capital letters in alphabetical order.
     */
    public static List<String> letterIndex() {
        List<String> mList = new ArrayList<>();
        mList.add("A");
        mList.add("B");
        mList.add("D");
        mList.add("E");
        mList.add("F");
        mList.add("H");
        mList.add("J");
        mList.add("L");
        mList.add("P");
        mList.add("R");
        mList.add("S");
        mList.add("T");
        mList.add("X");
        mList.add("Y");
        mList.add("Z");
        return mList;
    }

    //---------------------语音合成相应数据源----------------

    public static String voiceTypeName(int typeId) {
        // Any id other than 0, 1, 106 or 111 matches no case and returns the empty string; for
        // example, typeId 2 yields an empty name.
        String vtName = "";
        switch (typeId) {
            case 0:
                vtName = "普通女声";
                break;
            case 1:
                vtName = "普通男声";
                break;
            case 111:
                vtName = "情感女声";
                break;
            case 106:
                vtName = "情感男声";
                break;
        }
        return vtName;
    }

    /**
     * An intro paragraph, then a scenarios heading and three scenario headings (business office,
     * study, travel abroad), each followed by its description and separated by blank lines.
     */
    public static String appIntroduction = "录音文字提取是一款支持实时录音转换文字和在线翻译功能的实用性软件，支持一边录音一边转写成文字，或上传录音文件进行文字转换，准确迅速，操作简单！软件不但具备专业录音机功能，音质流畅清晰，还是一款语音翻译软件，实现中英自动翻译！软件强大全面的技术，满足日常生活工作中语音转换文字、文字提取、语记听写、语音备忘录、通话录音、在线翻译等各种需求！\n" +
            "\n适用场景：\n" +
            "\n商务办公\n"+
            "\n会议记录、采访记录、外籍访谈、商务谈判，即刻录音，实时翻译，轻松记录会议纪要。\n"+
            "\n学习深造\n"+
            "\n高管培训记录、课堂笔记录音，提高效率，记录每个重点知识，通过录音和识别文档填补课上遗漏知识。\n"+
            "\n出境旅游\n"+
            "\n跨境旅游语言不通，实时对话场景，边说边译，自带语音播放，还有长录音识别，出门放心！";

}
