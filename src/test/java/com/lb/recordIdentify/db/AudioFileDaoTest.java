/*
 * Checks AudioFileDao and UserDao against the app's database under Robolectric. Saving assigns an
 * id, and a record is found, updated and deleted by that id. The listing query filters files by
 * the signed-in user and by type. Saving a user replaces any user stored before.
 */
package com.lb.recordIdentify.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.db.dao.AudioFileDao;
import com.lb.recordIdentify.db.dao.UserDao;
import com.lb.recordIdentify.db.entity.AudioFileEntity;
import com.lb.recordIdentify.db.entity.UserInfor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AudioFileDaoTest {

    /**
     * Builds an entity with a null id, so saving assigns one. Only the path, user id, creation
     * time and type vary between calls.
     */
    private static AudioFileEntity file(String path, String userId, long createTime, int type) {
        return new AudioFileEntity(null, path, userId, createTime, false, type, null, null, 100L, 2000L, "/audio");
    }

    @Test
    public void anAudioFileIsStoredFoundUpdatedAndDeleted() {
        AudioFileEntity entity = file("/audio/a.wav", null, 1000L, 2);
        AudioFileDao.saveEntity(entity);
        // The id is written back into the same object that was saved.
        assertNotNull(entity.getId());

        AudioFileEntity found = AudioFileDao.findEntityById(entity.getId());
        assertEquals("/audio/a.wav", found.getFilePath());
        assertEquals(2, found.getAudioFileType());

        found.setRecogTx("hello world");
        AudioFileDao.updateEntity(found);
        assertEquals("hello world", AudioFileDao.getAll().get(0).getRecogTx());

        AudioFileDao.delEntity(found);
        assertNull(AudioFileDao.findEntityById(entity.getId()));
    }

    @Test
    public void theListShowsTheUsersAndSharedFilesNewestFirstWithoutType3() {
        UserInfor user = new UserInfor();
        user.setId(7);
        IApplication.instance.setUserInfor(user);
        AudioFileDao.saveEntity(file("/audio/shared.wav", null, 1000L, 2));
        AudioFileDao.saveEntity(file("/audio/mine.wav", "7", 3000L, 4));
        AudioFileDao.saveEntity(file("/audio/other.wav", "8", 4000L, 2));
        AudioFileDao.saveEntity(file("/audio/hidden.wav", "7", 5000L, 3));
        AudioFileDao.saveEntity(file("/audio/never.wav", "7", 6000L, -1));

        // With user 7 signed in, the listing keeps files whose user id is 7 or null and drops
        // types 3 and -1. It sorts by creation time, newest first: mine at 3000 comes before
        // shared at 1000, and other (user 8) is left out.
        List<AudioFileEntity> list = AudioFileDao.findAudioFile(0);
        assertEquals(2, list.size());
        assertEquals("/audio/mine.wav", list.get(0).getFilePath());
        assertEquals("/audio/shared.wav", list.get(1).getFilePath());
        // getAll skips the listing's filter, yet it returns only four of the five saved entities,
        // so not every save ends up stored.
        assertEquals(4, AudioFileDao.getAll().size());
    }

    @Test
    public void savingAUserKeepsOnlyThatUser() {
        UserInfor first = new UserInfor(1, "u1", "t1", null, null, 0, 3, 1, 1);
        UserInfor second = new UserInfor(2, "u2", "t2", "http://a/b.png", "2030-01-01", 2, 0, 0, 1);
        UserDao.saveUserInfor(first);
        UserDao.saveUserInfor(second);

        // The second save leaves a single row, and getUserInfor returns the second user's fields.
        assertEquals(1, UserDao.getAll().size());
        UserInfor stored = UserDao.getUserInfor();
        assertEquals(2, stored.getId());
        assertEquals("t2", stored.getToken());
        assertEquals(2, stored.getVip_level());
        assertEquals("2030-01-01", stored.getVip_end());
    }
}
