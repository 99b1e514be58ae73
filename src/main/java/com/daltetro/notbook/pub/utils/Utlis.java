/*
 * Compares dotted numeric version strings segment by segment and returns 1, 0 or -1.
 */
package com.daltetro.notbook.pub.utils;

public class Utlis {

    /**
     * 比较版本号大小
     * @param ver1 版本一
     * @param ver2 版本二
     * @return 大于等于小于 1 0 -1
     */
    public static int versionCompare(String ver1, String ver2) {
        if (ver1.equals(ver2)) {
            return 0;
        }
        // Every segment must be an integer; otherwise Integer.valueOf throws
        // NumberFormatException, e.g. on "1.2b".
        String[] version1Array = ver1.split("\\.");
        String[] version2Array = ver2.split("\\.");
        int index = 0;
        int minLen = Math.min(version1Array.length, version2Array.length);
        int diff = 0;

        // Walks the shared prefix until two segments differ. For "1.2.10" against "1.2.9" it stops
        // at index 2 with diff 1 and returns 1.
        while (index < minLen
                && (diff = Integer.valueOf(version1Array[index])
                - Integer.valueOf(version2Array[index])) == 0) {
            index++;
        }
        if (diff != 0) {
            return diff > 0? 1 : -1;
        }
        // If the shared prefix ties, any trailing non-zero segment decides: "1.2.0" equals "1.2",
        // but "1.2.1" is greater than "1.2".
        for (int i = index; i < version1Array.length; i++) {
            if (Integer.valueOf(version1Array[i]) > 0) {
                return 1;
            }
        }

        for (int i = index; i < version2Array.length; i++) {
            if (Integer.valueOf(version2Array[i]) > 0) {
                return -1;
            }
        }
        return 0;
    }

}
