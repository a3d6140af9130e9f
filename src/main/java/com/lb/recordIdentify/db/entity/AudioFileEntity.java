/*
 * Holds one audio file's record: path, owner, creation time, import flag, type, recognized text,
 * temporary PCM path, size, duration and parent folder, plus joinIndex, isSelected and
 * isSelecting. All fields are public, and each accessor reads or writes one field directly.
 * AudioFileDao acts on several of these values. It never saves, updates or deletes an entity of
 * audioFileType -1, leaves type 3 out of its paged list, shows null-userId rows to every user and
 * sorts by createTime, newest first.
 */
package com.lb.recordIdentify.db.entity;

public class AudioFileEntity {

    /**
     * Boxed Long, so the key can be null; findEntityById looks rows up by this value.
     */
    public Long id;//ID
    public String filePath;
    /**
     * Stored as text. AudioFileDao compares it with the user's numeric id converted to a string,
     * and a null value matches for every user.
     */
    public String userId;
    /**
     * AudioFileDao sorts every list query on this value in descending order.
     */
    public long createTime;
    public boolean isImport;
    /**
     * With -1, saveEntity, updateEntity and delEntity return without touching the database; with
     * 3, the row is left out of findAudioFile and findUserAudioFileEntity.
     */
    public int audioFileType;//音频文件类型
    public String recogTx;//识别后的文字
    public String tempPcmPath;//临时转码pcm文件路径
    public long fileSize;//音频文件大小
    public long duration;//音频时长
    public String parentPath;//上级路径目录

    public int joinIndex ;//音频合并时的顺序
    public boolean isSelected;//是否选中
    public boolean isSelecting;//是否选中状态


    public int getAudioFileType() {
        return audioFileType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getDuration() {
        return duration;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getFileSize() {
        return fileSize;
    }

    public boolean getIsImport() {
        return this.isImport;
    }

    public String getRecogTx() {
        return recogTx;
    }

    public String getTempPcmPath() {
        return tempPcmPath;
    }

    public void setAudioFileType(int audioFileType) {
        this.audioFileType = audioFileType;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setIsImport(boolean isImport) {
        this.isImport = isImport;
    }

    public void setRecogTx(String recogTx) {
        this.recogTx = recogTx;
    }

    public void setTempPcmPath(String tempPcmPath) {
        this.tempPcmPath = tempPcmPath;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }


    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }


    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isSelecting() {
        return isSelecting;
    }

    public void setSelecting(boolean selecting) {
        isSelecting = selecting;
    }

    public int getJoinIndex() {
        return joinIndex;
    }

    public void setJoinIndex(int joinIndex) {
        this.joinIndex = joinIndex;
    }

    public String getParentPath() {
        return parentPath;
    }

    public void setParentPath(String parentPath) {
        this.parentPath = parentPath;
    }



    /**
     * Prints every field except joinIndex.
     */
    @Override
    public String toString() {
        return "AudioFileEntity{" +
                "id=" + id +
                ", filePath='" + filePath + '\'' +
                ", userId='" + userId + '\'' +
                ", createTime=" + createTime +
                ", isImport=" + isImport +
                ", audioFileType=" + audioFileType +
                ", isSelected=" + isSelected +
                ", isSelecting=" + isSelecting +
                ", recogTx='" + recogTx + '\'' +
                ", tempPcmPath='" + tempPcmPath + '\'' +
                ", fileSize=" + fileSize +
                ", duration=" + duration +
                ", parentPath='" + parentPath + '\'' +
                '}';
    }

    /**
     * Sets every field except joinIndex, isSelected and isSelecting, which keep their defaults of
     * 0 and false.
     */
    public AudioFileEntity(Long id, String filePath, String userId, long createTime, boolean isImport, int audioFileType, String recogTx, String tempPcmPath,
                           long fileSize, long duration, String parentPath) {
        this.id = id;
        this.filePath = filePath;
        this.userId = userId;
        this.createTime = createTime;
        this.isImport = isImport;
        this.audioFileType = audioFileType;
        this.recogTx = recogTx;
        this.tempPcmPath = tempPcmPath;
        this.fileSize = fileSize;
        this.duration = duration;
        this.parentPath = parentPath;
    }

    /**
     * Leaves all fields at Java defaults: null references, zero numbers and false flags.
     */
    public AudioFileEntity() {
    }
}
