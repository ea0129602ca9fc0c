/*
 * Returns a random UUID as 32 hex characters, its hyphens removed.
 */
package com.example.turntable.Utils;

import java.util.UUID;

public class IdGenerate {

    // 不含横线的 UUID，用作文件名
    public static String generateUniqueID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
