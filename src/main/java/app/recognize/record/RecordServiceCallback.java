/*
 * Holds only its SoundRecordService; SaveRecordCallback casts to this type to reach that service.
 */
package app.recognize.record;

import com.lb.recordIdentify.app.service.SoundRecordService;

public class RecordServiceCallback implements SoundRecordService.Callback {

    public final SoundRecordService service;

    public RecordServiceCallback(SoundRecordService service) {
        this.service = service;
    }

}
