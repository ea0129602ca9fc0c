// Stand-in for the YY permission SDK's result callback.
package com.youyi.yypermissionlibrary.SDK;

public interface OnPerListener {
    void result(boolean isSuccess, String msg);
}
