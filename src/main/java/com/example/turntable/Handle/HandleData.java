/*
 * Parses the text that Java's List and Map toString produce back into lists and maps, and sums or
 * rounds amounts as two-decimal strings. The parsers share inner, which trims the text and drops
 * its first and last character, so "[]" or "{}" gives an empty list.
 */
package com.example.turntable.Handle;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 数据转换：解析 toString() 形式的列表/映射，金额求和与格式化。
 */
public class HandleData {

    // "[{name=外卖, value=1}, {value=2, name=b}]" -> 每项一个 Map
    public static List<Map<String, String>> StringToList(String s) {
        List<Map<String, String>> list = new ArrayList<>();
        String body = inner(s);
        if (body.isEmpty()) {
            return list;
        }
        // Example: "[{name=a, value=1}]" gives the body "{name=a, value=1}", then the inner text
        // "name=a, value=1", which splits into name=a and value=1.
        for (String entry : inner(body).split("\\}, \\{")) {
            Map<String, String> map = new HashMap<>();
            // 只在 ", 键=" 处断开，名字里的逗号不受影响
            for (String kv : entry.split(", (?=\\w+=)")) {
                // Keys must be ASCII word characters for the lookahead to split before them. The
                // key is everything before the first '=', so a value may itself contain '='.
                int eq = kv.indexOf('=');
                map.put(kv.substring(0, eq), kv.substring(eq + 1));
            }
            list.add(map);
        }
        return list;
    }

    // 去掉首尾的括号："[...]" 或 "{...}"
    private static String inner(String s) {
        s = s.trim();
        return s.substring(1, s.length() - 1).trim();
    }

    // "A,B，C" -> [A, B, C]
    public static List<String> StringToList2(String s) {
        // An empty string gives a one-element list holding "", and split drops the empty pieces
        // after a trailing comma.
        return new ArrayList<>(Arrays.asList(s.replace("，", ",").split(",")));
    }

    // "{A=0.00+2.50, B=0.00+2.50}" -> [{A=0.00+2.50}, {B=0.00+2.50}]
    public static List<Map<String, String>> StringToList3(String s) {
        List<Map<String, String>> list = new ArrayList<>();
        String body = inner(s);
        if (body.isEmpty()) {
            return list;
        }
        for (String kv : body.split(", ")) {
            int eq = kv.indexOf('=');
            // singletonMap is immutable, so each element holds exactly one pair.
            list.add(Collections.singletonMap(kv.substring(0, eq), kv.substring(eq + 1)));
        }
        return list;
    }

    // "+5+3" -> "8.00"；不是数字的项按 0 计（与 Copay 计算分摊时一致）
    public static String StringToResult(String s) {
        BigDecimal sum = BigDecimal.ZERO;
        for (String term : s.split("\\+")) {
            try {
                // The leading '+' yields an empty first term, which lands in the catch and adds
                // nothing.
                sum = sum.add(new BigDecimal(term.trim()));
            } catch (NumberFormatException e) {
                // 空项或非数字
            }
        }
        return sum.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    // 2.5 -> "2.50"
    public static String DoubleToTwo(double d) {
        // valueOf goes through Double.toString, so 2.675 rounds to 2.68 instead of the 2.67 that
        // the binary value would give.
        return BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    // "A".."Z" 和 "*"
    public static String[] alphabets() {
        String[] letters = new String[27];
        for (int i = 0; i < 26; i++) {
            letters[i] = String.valueOf((char) ('A' + i));
        }
        letters[26] = "*";
        return letters;
    }

    public static boolean delete_File(String path) {
        return new File(path).delete();
    }
}
