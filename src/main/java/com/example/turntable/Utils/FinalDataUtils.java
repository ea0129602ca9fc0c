package com.example.turntable.Utils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

// 页面间共享的选中状态
public class FinalDataUtils {
    // 转盘列表中选中的 id
    public static Set<Long> idlist = new HashSet<>();
    // 账单列表中选中的 id
    public static Set<Long> bill_idlist = new HashSet<>();
    // AA 分账时选中的参与人
    public static List<String> nameslist = new ArrayList<>();
}
