/*
 * Converts audio between Base64 text and files, and estimates a file's play length.
 * saveBase64ToFile decodes the text and overwrites the target file, and fileToBase64 reads a whole
 * file into memory and encodes it. getAmrDuration walks the file byte by byte, using a 4-bit field
 * of each byte it reads to choose how far to jump, and counts the jumps.
 */
package com.sytevio.yydj.common_utils;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public class AudioFileUtils {

    /**
     * 将 Base64 编码的字符串解码并保存为音频文件。
     *
     * @param base64String Base64 编码的字符串。
     * @param outputFilePath 保存解码后文件的路径。
     * @throws Exception 如果操作失败，抛出异常。
     */
    public static void saveBase64ToFile(String base64String, String outputFilePath) throws Exception {
        // 解码 Base64 字符串
        byte[] decodedBytes = Base64.decode(base64String, Base64.DEFAULT);

        // 将字节数组写入文件
        FileOutputStream fos = new FileOutputStream(outputFilePath);
        // Closing in finally releases the file handle even if write fails; FileOutputStream
        // truncates an existing file before writing.
        try {
            fos.write(decodedBytes);
        } finally {
            fos.close();
        }
    }

    /**
     * 将音频文件编码为 Base64 字符串。
     *
     * @param filePath 音频文件路径。
     * @return Base64 编码的字符串。
     * @throws Exception 如果操作失败，抛出异常。
     */
    public static String fileToBase64(String filePath) throws Exception {
        // Output uses Base64.DEFAULT, which inserts line breaks; saveBase64ToFile decodes that
        // same form back.
        File file = new File(filePath);
        FileInputStream fis = new FileInputStream(file);
        // The buffer is sized from file.length() cast to int, so the whole file must fit in one
        // array.
        byte[] buffer = new byte[(int) file.length()];
        try {
            fis.read(buffer);
        } finally {
            fis.close();
        }

        // 编码为 Base64 字符串
        return Base64.encodeToString(buffer, Base64.DEFAULT);
    }



    public static long getAmrDuration(File file) throws IOException {

        long duration = -1;

        // Indexed by bits 3 to 6 of each byte read; the entry plus one is how far pos advances.
        int[] packedSize = {12, 13, 15, 17, 19, 20, 26, 31, 5, 0, 0, 0, 0, 0, 0, 0};

        RandomAccessFile randomAccessFile = null;

        int frameCount = 0;//初始帧数

        try {

            randomAccessFile = new RandomAccessFile(file, "r");

            long length = file.length();//文件的长度

            // Scanning starts at byte offset 6 of the file.
            int pos = 6;//设置初始位置

            int packedPos = -1;

            byte[] datas = new byte[1];//初始数据值

            while (pos <= length) {

                randomAccessFile.seek(pos);

                // Reading at pos == length still passes the loop test, and the read returns -1
                // there, so duration becomes (length - 6) / 650; for example, length 6506 gives
                // 10. If pos jumps past length instead, the loop exits and duration stays -1.
                if (randomAccessFile.read(datas, 0, 1) != 1) {

                    duration = length > 0 ? ((length - 6) / 650) : 0;

                    break;

                }

                // Example: byte 0x3C gives (0x3C >> 3) & 0x0F = 7, so packedSize[7] = 31 and pos
                // advances by 32. The mask keeps the index in 0..15 even for negative bytes.
                packedPos = (datas[0] >> 3) & 0x0F;

                pos += packedSize[packedPos] + 1;

                frameCount++;

            }

        } finally {

            if (randomAccessFile != null) {

                randomAccessFile.close();

            }

        }

        long audioLength = 20 * frameCount;// 播放时间

        // Integer arithmetic: with 100 counted jumps and duration 10, the result is (10 + 2000) /
        // 1000 + 1 = 3; with duration -1, it is (-1 + 2000) / 1000 + 1 = 2.
        return (duration + audioLength) / 1000 + 1;

    }


}
