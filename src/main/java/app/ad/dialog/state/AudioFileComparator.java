/*
 * Orders audio file entities by creation time, duration or file size, each ascending or
 * descending, as picked by the sort type given at construction. An unknown type makes every pair
 * compare equal.
 */
package app.ad.dialog.state;

import com.lb.recordIdentify.db.entity.AudioFileEntity;

import java.util.Comparator;

public class AudioFileComparator implements Comparator {
    public final int sortType; // 1=创建时间升序, 2=创建时间降序, 3=时长升序, 4=时长降序, 5=大小升序, 6=大小降序, 其他=不排序

    public AudioFileComparator(FileListFragment fragment, int sortType) {
        this.sortType = sortType;
    }

    @Override
    public int compare(Object o1, Object o2) {
        AudioFileEntity e1 = (AudioFileEntity) o1;
        AudioFileEntity e2 = (AudioFileEntity) o2;
        // The difference is kept as a long, and Long.signum turns it into -1, 0 or 1, so a large
        // gap is not cut down to a wrong int sign. For example, in case 1 with create times 5000
        // and 2000 the difference is 3000, which gives 1, so e1 sorts after e2.
        long result;
        switch (sortType) {
            case 1: // 创建时间升序（旧→新）
                result = e1.getCreateTime() - e2.getCreateTime();
                break;
            case 2: // 创建时间降序（新→旧）
                result = e2.getCreateTime() - e1.getCreateTime();
                break;
            case 3: // 时长升序（短→长）
                result = e1.getDuration() - e2.getDuration();
                break;
            case 4: // 时长降序（长→短）
                result = e2.getDuration() - e1.getDuration();
                break;
            case 5: // 大小升序（小→大）
                result = e1.getFileSize() - e2.getFileSize();
                break;
            case 6: // 大小降序（大→小）
                result = e2.getFileSize() - e1.getFileSize();
                break;
            // Returning 0 for every pair means a stable sort keeps the list in its current order.
            default:
                return 0;
        }
        return Long.signum(result);
    }
}
