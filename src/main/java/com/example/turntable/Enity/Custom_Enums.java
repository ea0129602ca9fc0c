/*
 * Two enums for the settings page: Set_Notice names the event a row sends, and Set_Enity gives
 * each row its label and its drawable resource. Both list the same seven constants in the same
 * order.
 */
package com.example.turntable.Enity;

import com.example.turntable.R;

public class Custom_Enums {

    // 设置页各项点击后发出的事件
    public enum Set_Notice {
        Feedback, Version, Pri_Poli, Agreen, Persons, Sans, Set
    }

    // 设置页的行：文字和图标，顺序与 Set_Notice 一致
    public enum Set_Enity {
        Feedback("意见反馈", R.drawable.set_feedback),
        Version("检查更新", R.drawable.set_update),
        Pri_Poli("隐私政策", R.drawable.set_proli),
        Agreen("服务协议", R.drawable.set_server),
        Persons("个人信息收集清单", R.drawable.share),
        Sans("第三方SDK共享清单", R.drawable.share),
        Set("转盘设置", R.drawable.set_set);

        private final String t1;
        private final int imgs;

        Set_Enity(String t1, int imgs) {
            this.t1 = t1;
            this.imgs = imgs;
        }

        public String getT1() {
            return t1;
        }

        public int getImgs() {
            return imgs;
        }
    }
}
