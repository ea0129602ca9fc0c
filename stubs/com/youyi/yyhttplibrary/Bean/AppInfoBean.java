// Stand-in for the YY http SDK's AppInfoBean: only used as a field type.
package com.youyi.yyhttplibrary.Bean;

public class AppInfoBean {
}
