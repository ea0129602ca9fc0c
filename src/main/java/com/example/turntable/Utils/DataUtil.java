/*
 * Keeps app settings and small shared state in one static holder. Most accessors read or write a
 * single key in the private SharedPreferences file "DataUtil_1"; a few keep values only in static
 * fields for the life of the process. Every setter writes with commit(), which stores
 * synchronously and whose boolean result is ignored. Each getter must use the exact key string its
 * setter writes, often the setter's own name, and supplies a default when the key is absent, so an
 * unset boolean or int never reaches callers.
 */
package com.example.turntable.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.youyi.yyhttplibrary.Bean.AppInfoBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 数据处理工具类
 */
public class DataUtil {
    /**
     * Public fields held in memory only; nothing in this class saves or restores them.
     */
    public static AppInfoBean nowNoicBean;
    public static String OCRResult;
    /**
     * Process-wide value behind setAutoID and getAutoID; null until set.
     */
    private static String autoID01;
    /**
     * Filled by the add and remove methods below; they live only for the process and the getters
     * hand them out directly.
     */
    private static Map<String,String> autoNoticText = new HashMap<>();
    private static Map<String,String> autoScreenText = new HashMap<>();

    /**
     * Location values kept in memory; coordinates start at 0.0 and the two names at an empty
     * string until set.
     */
    private static double longitude01;
    private static double latitude01;
    private static String city01 = "";
    private static String locationDetail01 = "";

    /**
     * Stores under key "setFisrtData"; getFisrtData reads the same key, so renaming either one
     * breaks the pair.
     */
    public static void setFisrtData(Context context,boolean isFisrtUse){
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        sp.edit().putBoolean("setFisrtData",isFisrtUse).commit();
    }

    /**
     * Defaults to true, so a fresh install reads as first use until false is stored.
     */
    public static boolean getFisrtData(Context context){
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return sp.getBoolean("setFisrtData",true);
    }

    public static void setCarWhiteVoice(Context context,boolean isCarWhiteVoice){
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        sp.edit().putBoolean("setCarWhiteVoice",isCarWhiteVoice).commit();
    }

    /**
     * Both voice flags default to true when never stored.
     */
    public static boolean getCarWhiteVoice(Context context){
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return sp.getBoolean("setCarWhiteVoice",true);
    }

    public static void setCarBlackVoice(Context context,boolean isCarBlackVoice){
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        sp.edit().putBoolean("setCarBlackVoice",isCarBlackVoice).commit();
    }

    /**
     * Same default as the white voice flag, true when unset.
     */
    public static boolean getCarBlackVoice(Context context){
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return sp.getBoolean("setCarBlackVoice",true);
    }

    public static void setKnowRecord(Context context,boolean hasKnow){
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        sp.edit().putBoolean("setKnowRecord",hasKnow).commit();
    }

    /**
     * Defaults to false until setKnowRecord stores a value.
     */
    public static boolean getKnowRecord(Context context){
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return sp.getBoolean("setKnowRecord",false);
    }

    /**
     * When "getSign" is absent the built-in literal is returned after toLowerCase(), so the
     * default is always lower case.
     */
    public static String getSign(Context context){
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return sp.getString("getSign","YOUR_SIGN_KEY".toLowerCase());
    }

    /**
     * Key is "setUserRetist", spelled as in the method name; the getter must match it exactly.
     */
    public static void setUserRetist(Context context,boolean isUserRegist){
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        sp.edit().putBoolean("setUserRetist",isUserRegist).commit();
    }

    /**
     * Defaults to false.
     */
    public static boolean getUserRetist(Context context){
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return sp.getBoolean("setUserRetist",false);
    }

    /**
     * Unlike most setters, a null context skips the write quietly instead of reaching
     * getSharedPreferences.
     */
    public static void setGDT(Context context,boolean isFisrtUse){
        if (context != null){
            SharedPreferences sp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
            sp.edit().putBoolean("setGDT",isFisrtUse).commit();
        }
    }

    /**
     * A null context yields false, the same as an unset key, so callers cannot tell the two apart.
     */
    public static boolean getGDT(Context context){
        if (context == null){
            return false;
        }
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return sp.getBoolean("setGDT",false);
    }

    /**
     * Null context is ignored, as with setGDT.
     */
    public static void setLocked(Context context,boolean isLocked){
        if (context != null){
            SharedPreferences sp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
            sp.edit().putBoolean("setLocked",isLocked).commit();
        }
    }

    /**
     * Null context and unset key both give false.
     */
    public static boolean getLocked(Context context){
        if (context == null){
            return false;
        }
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return sp.getBoolean("setLocked",false);
    }

    /**
     * Same null-context guard as the other lock setters.
     */
    public static void setLockOCR(Context context, boolean isLockOCR){
        if (context != null){
            SharedPreferences sp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
            sp.edit().putBoolean("setLockOCR",isLockOCR).commit();
        }
    }

    /**
     * Null context and unset key both give false.
     */
    public static boolean getLockOCR(Context context){
        if (context == null){
            return false;
        }
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return sp.getBoolean("setLockOCR",false);
    }

    /**
     * Null context skips the write.
     */
    public static void setSupportHuaWerOCR(Context context,boolean isOCRNeedHuaWerDeviceSupport){
        if (context != null){
            SharedPreferences sp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
            sp.edit().putBoolean("setSupportHuaWerOCR",isOCRNeedHuaWerDeviceSupport).commit();
        }
    }

    /**
     * Null context and unset key both give false.
     */
    public static boolean getSupportHuaWerOCR(Context context){
        if (context == null){
            return false;
        }
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return sp.getBoolean("setSupportHuaWerOCR",false);
    }

    /**
     * Stored under "AutoFloat" rather than the setter's name; getFloat uses the same key.
     */
    public static void setFloat(Context context,boolean hasOpenFloat){
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        sp.edit().putBoolean("AutoFloat",hasOpenFloat).commit();
    }

    /**
     * Defaults to true, unlike the lock flags above.
     */
    public static boolean getFloat(Context context){
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return sp.getBoolean("AutoFloat",true);
    }

    public static void setNickName(Context context,String nickName){
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        sp.edit().putString("setNickName",nickName).commit();
    }

    /**
     * A null context returns an empty string; an unset key falls back to whatever
     * PhoneUtil.getBrand() returns, looked up on every call.
     */
    public static String getNickName(Context context){
        if (context == null){
            return "";
        }
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return sp.getString("setNickName", PhoneUtil.getBrand());
    }

    public static void setRecentBackFile(Context context,String file){
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        sp.edit().putString("setRecentBackFile",file).commit();
    }

    /**
     * Empty string when nothing has been stored.
     */
    public static String getRecentBackFile(Context context){
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return sp.getString("setRecentBackFile","");
    }

    /**
     * Voice settings are kept as strings under keys starting with voice_.
     */
    public static void setFre(Context context,String fre){
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        sp.edit().putString("voice_fre",fre).commit();
    }

    /**
     * Defaults to the string "50", as speed and voice do.
     */
    public static String getFre(Context context){
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return sp.getString("voice_fre","50");
    }

    public static void setAPPID(Context context,String appid){
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        sp.edit().putString("setAPPID",appid).commit();
    }

    /**
     * Returns the literal default when no id has been stored.
     */
    public static String getAPPID(Context context){
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return sp.getString("setAPPID","YOUR_APP_ID");
    }

    public static void setSpsID(Context context,String spsId){
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        sp.edit().putString("setSpsID",spsId).commit();
    }

    /**
     * Returns the literal default when no id has been stored.
     */
    public static String getSpsID(Context context){
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return sp.getString("setSpsID","YOUR_SPLASH_POS_ID");
    }

    public static void setCallNum(Context context,String add){
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        sp.edit().putString("setCallNum",add).commit();
    }

    /**
     * Empty string when unset.
     */
    public static String getCallNum(Context context){
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return sp.getString("setCallNum","");
    }

    public static void setSpeed(Context context,String speed){
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        sp.edit().putString("voice_speed",speed).commit();
    }

    /**
     * Defaults to "50".
     */
    public static String getSpeed(Context context){
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return sp.getString("voice_speed","50");
    }

    public static void setVoice(Context context,String voice){
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        sp.edit().putString("voice_voice",voice).commit();
    }

    /**
     * Defaults to "50".
     */
    public static String getVoice(Context context){
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return sp.getString("voice_voice","50");
    }

    public static void setLanguage(Context context,String language){
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        sp.edit().putString("voice_language",language).commit();
    }

    /**
     * Defaults to "mandarin".
     */
    public static String getLanguage(Context context){
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return sp.getString("voice_language","mandarin");
    }

    public static void setQuietTime(Context context,String quietTime){
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        sp.edit().putString("voice_quiet_time",quietTime).commit();
    }

    /**
     * Both time settings default to the string "3000".
     */
    public static String getQuietTime(Context context){
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return sp.getString("voice_quiet_time","3000");
    }

    public static void setStopTime(Context context,String stopTime){
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        sp.edit().putString("voice_stop_time",stopTime).commit();
    }

    public static String getStopTime(Context context){
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return sp.getString("voice_stop_time","3000");
    }

    /**
     * Key is "setDirectData" followed by contentId, e.g. contentId "7" gives "setDirectData7", so
     * each id has its own entry.
     */
    public static void setDirectData(Context context, String contentId, String data){
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        sp.edit().putString("setDirectData"+contentId,data).commit();
    }

    /**
     * Returns null when nothing is stored for that id.
     */
    public static String getDirectData(Context context, String contentId){
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return sp.getString("setDirectData"+contentId,null);
    }

    /**
     * Same per-id scheme with prefix "FloatData", a separate key space from the "AutoFloat" flag.
     */
    public static void setFloatData(Context context, String contentId, String data){
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        sp.edit().putString("FloatData"+contentId,data).commit();
    }

    public static String getFloatData(Context context, String contentId){
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return sp.getString("FloatData"+contentId,null);
    }

    /**
     * Per-app int stored under "setAutoReplyNum" plus appId.
     */
    public static void setAutoReplyNum(Context context, String appId, int i){
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        sp.edit().putInt("setAutoReplyNum"+appId,i).commit();
    }

    /**
     * An app id never stored returns 200.
     */
    public static int getAutoReplyNum(Context context, String appId){
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return sp.getInt("setAutoReplyNum"+appId,200);
    }

    /**
     * Kept in memory only; lost when the process ends.
     */
    public static void setAutoID(String ID){
        autoID01 = ID;
    }

    public static String getAutoID(){
        return autoID01;
    }

    public static void setPhoneNum(Context context, String phoneNum) {
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        sp.edit().putString("setPhoneNum",phoneNum).commit();
    }

    /**
     * Null when never stored.
     */
    public static String getPhoneNum(Context context){
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return sp.getString("setPhoneNum",null);
    }

    /**
     * A null event or channelId is dropped rather than stored; a repeated event replaces its
     * earlier channelId.
     */
    public static void addNoticTextAutoList(String event,String channelId){
        if (event == null || channelId == null){
            return;
        }
        autoNoticText.put(event,channelId);
    }

    /**
     * Null is ignored; removing an absent event does nothing.
     */
    public static void removeNoticTextAutoList(String event){
        if (event == null){
            return;
        }
        autoNoticText.remove(event);
    }

    /**
     * Returns the live map, not a copy, so changes made through it reach every later reader.
     */
    public static Map<String, String> getNoticTextAutoList() {
        return autoNoticText;
    }

    /**
     * Keyed by channelId; null arguments are ignored and a second reply for the same channel
     * replaces the first.
     */
    public static void addScreenTextAutoList(String channelId,String autoReply){
        if (channelId == null || autoReply == null){
            return;
        }
        autoScreenText.put(channelId,autoReply);
    }

    public static void removeScreenTextAutoList(String channelId){
        if (channelId == null){
            return;
        }
        autoScreenText.remove(channelId);
    }

    /**
     * Also the live map rather than a copy.
     */
    public static Map<String, String> getScreenTextAutoList() {

        return autoScreenText;
    }

    /**
     * The location setters only assign static fields; nothing is written to preferences.
     */
    public static void SetLongtitude(double longitude){
        longitude01 = longitude;
    }

    public static double GetLongtitude(){
        return longitude01;
    }

    public static void setLatitude(double latitude){
        latitude01 = latitude;
    }

    public static double GetLatitude(){
        return latitude01;
    }

    /**
     * Name and detail start as empty strings and stay non-null unless null is passed in.
     */
    public static void SetLocationName(String city){
        city01 = city;
    }

    public static String GetLocationName(){
        return city01;
    }

    public static void SetLocationDetail(String detail){
        locationDetail01 = detail;
    }

    public static String GetLocationDetail(){
        return locationDetail01;
    }

    public static void setHasShowGuide(Context context,boolean isHasShowGuide){
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        sp.edit().putBoolean("setHasShowGuide",isHasShowGuide).commit();
    }

    /**
     * Defaults to false.
     */
    public static boolean getHasShowGuide(Context context){
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return sp.getBoolean("setHasShowGuide",false);
    }

    public static void setPermission(Context context,boolean isPermission){
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        sp.edit().putBoolean("setPermission",isPermission).commit();
    }

    /**
     * Defaults to false.
     */
    public static boolean getPermission(Context context){
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return sp.getBoolean("setPermission",false);
    }

    public static void setFisrtTip(Context context,boolean isFisrtTip){
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        sp.edit().putBoolean("setFisrtTip",isFisrtTip).commit();
    }

    /**
     * Defaults to true.
     */
    public static boolean getFisrtTip(Context context){
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return sp.getBoolean("setFisrtTip",true);
    }

    public static void setHasLock(Context context, boolean isFisrtTip){
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        sp.edit().putBoolean("setHasLock",isFisrtTip).commit();
    }

    /**
     * Key "setHasLock" defaults to true.
     */
    public static boolean getHasLock(Context context){
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return sp.getBoolean("setHasLock",true);
    }

    public static void setFirstKnowCikuTip(Context context,boolean isFirstKnowCikuTip){
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        sp.edit().putBoolean("setFirstKnowCikuTip",isFirstKnowCikuTip).commit();
    }

    /**
     * The three first-know tip flags each default to true until false is stored.
     */
    public static boolean getFirstKnowCikuTip(Context context){
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return sp.getBoolean("setFirstKnowCikuTip",true);
    }

    public static void setFirstKnowReplyTip(Context context,boolean isFirstKnowReplyTip){
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        sp.edit().putBoolean("setFirstKnowReplyTip",isFirstKnowReplyTip).commit();
    }

    public static boolean getFirstKnowReplyTip(Context context){
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return sp.getBoolean("setFirstKnowReplyTip",true);
    }

    public static void setFirstKnowQuestionTip(Context context,boolean isFirstKnowQuestionTip){
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        sp.edit().putBoolean("setFirstKnowQuestionTip",isFirstKnowQuestionTip).commit();
    }

    public static boolean getFirstKnowQuestionTip(Context context){
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return sp.getBoolean("setFirstKnowQuestionTip",true);
    }

    /**
     * Writes under key "getUserID", the getter's name; getUserID reads it back.
     */
    public static void setUserID(Context context, String userID){
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        sp.edit().putString("getUserID",userID).commit();
    }

    /**
     * Null when never stored.
     */
    public static String getUserID(Context context){
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return sp.getString("getUserID",null);
    }

    public static void setNowADNum(Context context, int num){
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        sp.edit().putInt("setNowADNum",num).commit();
    }

    /**
     * Defaults to 1.
     */
    public static int getNowADNum(Context context){
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return sp.getInt("setNowADNum", 1);
    }

    public static void setUserIDNoPermission(Context context, String userID){
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        sp.edit().putString("setUserIDNoPermission",userID).commit();
    }

    /**
     * When nothing is stored, the default is rebuilt on every call from System.currentTimeMillis()
     * plus a fixed suffix, so two unsaved calls can differ; store it with setUserIDNoPermission to
     * keep one value.
     */
    public static String getUserIDNoPermission(Context context){
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return sp.getString("setUserIDNoPermission",System.currentTimeMillis()+"carlife");
    }

}
