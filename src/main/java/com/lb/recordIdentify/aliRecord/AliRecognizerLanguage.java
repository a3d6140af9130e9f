/*
 * Lists the recognition modes a user can pick. Each mode pairs a scene category, a spoken
 * language, a short UI label and the appkey the transcriber is given; AliRecognizerV2Manager
 * starts with PUTONGHUA's key.
 */
package com.lb.recordIdentify.aliRecord;

public enum AliRecognizerLanguage {
    PUTONGHUA("通用场景","普通话","通用/普通","YOUR_APPKEY_PUTONGHUA"),
    ENGLISH("通用场景","英语","通用/英语","YOUR_APPKEY_ENGLISH"),
    YUEYU("通用场景","粤语","通用/粤语","YOUR_APPKEY_YUEYU"),
    SICHAUNHUA("通用场景","四川话","通用/四川","YOUR_APPKEY_SICHUANHUA"),
    EDUCATION_PUTONGHUA("教育在线","普通话","教育/普通","YOUR_APPKEY_EDUCATION"),
    MEDICAL("医疗/质检","普通话","医疗/普通","YOUR_APPKEY_MEDICAL"),
    MEETING("会议演讲","普通话","会议/普通","YOUR_APPKEY_MEETING"),
    NEWSMEDIAL("新闻媒体","普通话","媒体/普通","YOUR_APPKEY_NEWSMEDIA"),
    ASUMEMENT("娱乐视频","普通话","娱乐/普通","YOUR_APPKEY_AMUSEMENT");

    public String language;  //用户看到的语言文本：如普通话
    public String key;   //阿里提供的key；用于阿里语言识别
    public String kind; //用户看到的语言分类文本，如通用场景两个字
    public String UIShowName; //在UI界面用户看到的语言名称

    /**
     * Arguments come in the order kind, language, UI name, key, which differs from the field
     * order, so any new constant must follow this order.
     */
    private AliRecognizerLanguage(String kind, String language, String showName, String key) {
        this.language = language;
        this.key = key;
        this.kind = kind;
        this.UIShowName = showName;
    }

    public String getKey() {
        return key;
    }

    public String getKind() {
        return kind;
    }

    public String getLanguage() {
        return language;
    }

    public String getUIShowName() {
        return UIShowName;
    }

    /**
     * Enum constants are single shared instances, so a setter changes the value everywhere that
     * constant is used for the rest of the process.
     */
    public void setKey(String key) {
        this.key = key;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setUIShowName(String uIShowName) {
        UIShowName = uIShowName;
    }
}
