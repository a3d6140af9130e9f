/*
 * Serializes the fields of a canonical PCM WAV header into a 44-byte array, writing the RIFF, fmt
 * and data chunk headers in that order. Integers are written little-endian, and IDs are written
 * one byte per char. Fields are written exactly as set, and none such as byteRate or riffChunkSize
 * is derived, so the caller must fill them in before calling buildWavBytes.
 */
package app.audio;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class WavHeaderWriter {

    public final char[] riffId = {'R', 'I', 'F', 'F'};

    public int riffChunkSize;

    public char[] waveId = {'W', 'A', 'V', 'E'};

    public char[] fmtId = {'f', 'm', 't', ' '};

    public int fmtChunkSize;

    public short audioFormat;

    public short channelCount;

    public int sampleRate;

    public int byteRate;

    public short blockAlign;

    public short bitsPerSample;

    public char[] dataId = {'d', 'a', 't', 'a'};

    public int dataSize;

    public byte[] buildWavBytes() throws IOException {
        ByteArrayOutputStream os = new ByteArrayOutputStream();

        // riffId
        writeChars(os, riffId);
        // riffChunkSize
        writeInt(os, riffChunkSize);
        // waveId
        writeChars(os, waveId);

        // fmtId
        writeChars(os, fmtId);
        // fmtChunkSize
        writeInt(os, fmtChunkSize);
        // audioFormat
        writeShort(os, audioFormat);
        // channelCount
        writeShort(os, channelCount);
        // sampleRate
        writeInt(os, sampleRate);
        // byteRate
        writeInt(os, byteRate);
        // blockAlign
        writeShort(os, blockAlign);
        // bitsPerSample
        writeShort(os, bitsPerSample);

        // dataId
        writeChars(os, dataId);
        // dataSize
        writeInt(os, dataSize);

        os.flush();

        byte[] bytes = os.toByteArray();
        os.close();

        return bytes;
    }

    /**
     * Emits the four bytes lowest first: each left shift moves the wanted byte to the top, and the
     * arithmetic >> 24 brings it down, so 0x12345678 is written as 78 56 34 12.
     */
    public final void writeInt(ByteArrayOutputStream os, int num) throws IOException {
        byte[] data = new byte[4];
        data[3] = (byte) (num >> 24);
        data[2] = (byte) (num << 8 >> 24);
        data[1] = (byte) (num << 16 >> 24);
        data[0] = (byte) (num << 24 >> 24);
        os.write(data);
    }

    /**
     * Writes only the low 16 bits, low byte first; any higher bits of num are dropped.
     */
    public final void writeShort(ByteArrayOutputStream os, int num) throws IOException {
        byte[] data = new byte[2];
        data[1] = (byte) (num << 16 >> 24);
        data[0] = (byte) (num << 24 >> 24);
        os.write(data);
    }

    /**
     * ByteArrayOutputStream.write keeps only the low 8 bits of each char, so only ASCII IDs come
     * out unchanged.
     */
    public final void writeChars(ByteArrayOutputStream os, char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            os.write(chars[i]);
        }
    }

}
