/*
 * Builds hex-string command packets and recognises incoming ones. Each builder joins the command's
 * com and key, a two-byte payload length and the payload hex into a body. It then prefixes a fixed
 * header, the body length, a padded CRC-8 and a fixed flag. stringToHex writes each char as two
 * bytes, low byte first.
 */
package com.sytevio.yydj.common_utils;

import com.sytevio.yydj.bean.BluetoothCommand;

public class BluetoothCommandUtils {
    /**
     * CRC-8 with polynomial 0x07, initial value 0 and no final XOR, most significant bit first.
     * The & 0xFF after each byte drops the bits shifted above bit 7.
     */
    public static int crc8(byte[] arr) {
        int c = 0;
        for (int aByte : arr) {
            c = c ^ (aByte & 0xFF);
            for (int k = 0; k < 8; k++) {
                if ((c & 0x80) != 0) {
                    c = (c << 1) ^ 0x07;
                } else {
                    c <<= 1;
                }
            }
            c = c & 0xFF;
        }
        return c;
    }

    /**
     * Byte count of a hex string as four lowercase hex digits; for example, 10 hex chars give 5
     * bytes and "0005". An odd trailing char is dropped by integer division.
     */
    public static String lengthHex(String hex) {
        int len = hex.length() / 2;
        return String.format("%04x", len);
    }

    public static String buildCommandWithMode(BluetoothCommand command, String email, int mode) {
        String[] keys = {command.getCom(), command.getKey()};
        String first = keys[0];
        String second = keys[1];


        String keyStr = first + second;
        // Any mode other than the four listed becomes "00", so the payload always starts with
        // exactly one mode byte.
        String modeStr = "00"; // 默认值
        switch (mode) {
            case 0x00:
                modeStr = "00";
                break;
            case 0x0F:
                modeStr = "0F";
                break;
            case 0x10:
                modeStr = "10";
                break;
            case 0x03:
                modeStr = "03";
                break;
            default:
                modeStr = "00";
                break;
        }
        String str2 = modeStr + stringToHex(email);
        String str2HexLen = lengthHex(str2);
        String str1 = keyStr + str2HexLen + str2;

        String str1HexLen = lengthHex(str1);
        // The CRC covers str2.getBytes(), the ASCII bytes of the hex text, not the bytes that text
        // encodes. A leading "00" pads it to two bytes.
        String str2HexCrc = "00" + String.format("%02x", crc8(str2.getBytes()));
        String header = "cb20";
        String flag = "0001";
        // Packet order: header, body length, padded CRC, flag, then the body of com, key, payload
        // length and payload.
        return header + str1HexLen + str2HexCrc + flag + str1;
    }

    public static String buildCommand(BluetoothCommand command, String email, String phone) {
        String[] keys = {command.getCom(), command.getKey()};
        String first = keys[0];
        String second = keys[1];

        // 第一步：拼接命令和键
        String keyStr = first + second;

        // 第二步：拼接数据部分，并在前面加上数据长度
        String str2 = stringToHex(email) + phone.replace(":", "");
        // The phone string is appended as-is after its colons are removed, so it must already be
        // hex; for example, "AA:BB" becomes "AABB".
        String str2HexLen = lengthHex(str2);
        String str1 = keyStr + str2HexLen + str2;

        // 第三步：计算总长度和校验码，加上包头和标志后拼接
        String str1HexLen = lengthHex(str1);
        String str2HexCrc = "00" + String.format("%02x", crc8(str2.getBytes()));
        String header = "cb20";
        String flag = "0001";
        return header + str1HexLen + str2HexCrc + flag + str1;
    }

    public static boolean isCommandPacket(byte[] data) {
        // Only index 0 is examined; an empty array returns false before any lookup.
        if (data.length > 0) {
            return com.clj.fastble.utils.HexUtil.extractData(data, 0).equals("cb");
        }
        return false;
    }

    public static String stringToHex(String s) {
        StringBuilder hex = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // Each char is one UTF-16 unit; for example, 'A' (0x0041) becomes "4100".
            int high = (c & 0xFF00) >> 8;
            int low = (c & 0x00FF);
            // 先低位后高位拼接十六进制表示
            hex.append(String.format("%02x%02x", low, high));
        }
        return hex.toString();
    }
}
