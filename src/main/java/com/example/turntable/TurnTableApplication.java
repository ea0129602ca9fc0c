/*
 * Serves as the app-wide singleton that sets up third-party SDKs, the greenDAO database session,
 * screen size fields and an EventBus registration when the process starts. Other code reaches it
 * through getInstance() or getContext(), so those return null until onCreate has run. Its database
 * helpers share one DaoSession; insertData(Turntable_Item) and NupdateById together keep at most
 * one Turntable_Item row with level "1", which Query_Default reads back. Bugly and Umeng are
 * started only when startInit() is called, separately from onCreate. It also copies text, shares
 * images, saves bitmaps and reads and writes string preferences.
 */
package com.example.turntable;

import android.app.Activity;
import android.app.Application;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import androidx.core.content.FileProvider;

import com.example.turntable.Enity.Copay_Bills;
import com.example.turntable.Enity.Copay_Bills01;
import com.example.turntable.Enity.Turntable_Item;
import com.example.turntable.Enity.Turntable_Item01;
import com.example.turntable.greenDao.Copay_Bills01Dao;
import com.example.turntable.greenDao.Copay_BillsDao;
import com.example.turntable.greenDao.DaoMaster;
import com.example.turntable.greenDao.DaoSession;
import com.example.turntable.greenDao.Turntable_Item01Dao;
import com.example.turntable.greenDao.Turntable_ItemDao;
import com.tencent.bugly.Bugly;
import com.umeng.commonsdk.UMConfigure;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TurnTableApplication extends Application {
    private static final String TAG = "TurnTableApplication";

    /**
     * Holds only activities that registered themselves through addActivity, and exit() finishes
     * only these.
     */
    private List<Activity> activityList = new LinkedList<>();
    /**
     * 屏幕宽高
     */
    public static int mWidth;
    public static int mHeight;

    private DaoSession daoSession;


    private static TurnTableApplication instance;
    private static Context mContext;

    /**
     * The order matters: instance and mContext are set first so the SDK calls and helpers below
     * can use them, and the database session exists before any query helper is called.
     */
    public void onCreate() {
        super.onCreate();
        instance = this;
        mContext = getApplicationContext();
        YYSDK.getInstance().init(this);
        YYPerUtils.initContext(this);
        // EventBus throws on register when the class has no @Subscribe method, so the empty
        // onGetMessage handler is what lets this call succeed.
        EventBus.getDefault().register(this);
        setWidthAndHeight();
        initCamera();
        initGreenDao();
    }


    /**
     * Any exception from the SDK setup is caught and printed, so a failed init does not crash the
     * caller.
     */
    public void init(){
        try {
            resolveProvideFile();
            //腾讯的错误上报机制
            Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
            UMConfigure.init(this,"YOUR_UMENG_APP_KEY",
                    "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
        }catch (Exception e){
            e.printStackTrace();
        }

    }



    private void resolveProvideFile() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.detectFileUriExposure();
        }


    }

    private void initCamera() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.detectFileUriExposure();
        }
    }


    public static Context getContext() {
        return mContext;
    }


    private void setWidthAndHeight() {
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        mHeight = wm.getDefaultDisplay().getHeight();
        mWidth = wm.getDefaultDisplay().getWidth();

    }

    public static TurnTableApplication getInstance() {
        return instance;
    }


    /**
     * @Description: 添加activity到集合
     * @Method: addActivity
     * @Param: [activity]
     * @Return: void
     */
    public void addActivity(Activity activity) {
        activityList.add(activity);
    }

    /**
     * @Description: 从集合中移除activity
     * @Method: removeActivity
     * @Param: [activity]
     * @Return: void
     */
    public void removeActivity(Activity activity) {
        activityList.remove(activity);
    }


    /**
     * @Description: 退出应用
     * @Method: exit
     * @Param: []
     * @Return: void
     */
    public void exit() {
        try {
            // Each activity is finished before System.exit(0) ends the process.
            for (Activity activity : activityList) {
                activity.finish();
            }
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 实现文本复制功能
     *
     * @param content
     */
    public void CopyToClipboard(String content) {
        ClipboardManager cmb = (ClipboardManager)
                getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("simple text", content));//将内容放入粘贴管理器
    }

    /**
     * 分享图片
     *
     * @param context
     * @param photoPath
     */
    public void Share_img(Context context, String photoPath) {
        // Null or empty paths show an error toast and share nothing.
        if (TextUtils.isEmpty(photoPath)) {
            ToastUtil.err("分享失败！");
            return;
        }
        Uri imageUri;
        File file = new File(photoPath);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android N a content Uri from FileProvider is needed, with the authority
            // packageName + ".fileprovider"; that provider must be declared in the manifest and
            // must cover the file's folder.
            imageUri = FileProvider.getUriForFile(mContext, context.getPackageName() + ".fileprovider", file);
        } else {
            imageUri = Uri.fromFile(file);//获取文件的Uri
        }
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);//设置分享行为
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        shareIntent.setType("image/*");
        context.startActivity(Intent.createChooser(shareIntent, "分享到"));
    }

    /**
     * Empty handler that exists only so register(this) in onCreate succeeds; posted String events
     * are delivered on the main thread in order and ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onGetMessage(String message) {

    }

    public void startInit() {
        init();
    }


    /**
     * 初始化GreenDao，这个方法中会创建对应的数据库，并把数据表结构创建
     *
     */
    private void initGreenDao() {
        // DevOpenHelper drops and recreates all tables when the schema version rises, so stored
        // rows do not survive a schema upgrade.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "aserbao.db");
        SQLiteDatabase writableDatabase = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(writableDatabase);
        daoSession = daoMaster.newSession();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }


    /**
     * 查询数据库中全部数据
     *
     * @return
     */
    public List queryAll() {
        //查询插入表中全部数据
        return daoSession.loadAll(Turntable_Item.class);
    }
    public <T> List<T> queryAll(Class<T> klass) {
        return daoSession.loadAll(klass);
    }


    /**
     * 数据表中符合文本输入内容的数据
     *
     * @param text
     * @return
     */
    public List Query_text(String text) {
        // Matches rows whose Type equals text exactly, not rows that merely contain it.
        return getDaoSession().queryBuilder(Turntable_Item.class).where(Turntable_ItemDao.Properties.Type.eq(text)).list();

    }

    /**
     * 删除单条数据
     *
     * @param item
     */
    public void deleteData(Turntable_Item item) {
        getDaoSession().delete(item);
    }



    /**
     * 删除单条数据
     *
     * @param item
     */
    public <T> void deleteEntity( T item) {
        getDaoSession().delete(item);
    }



    public List queryById(Long Id) {
        // Returns a list with zero or one Copay_Bills01 row, since Id is the key.
        return getDaoSession().queryBuilder(Copay_Bills01.class).where(Copay_Bills01Dao.Properties.Id.eq(Id))
                .list();
    }

    /**
     * 通过ID删除
     *
     * @param del_id
     * @return
     */
    public boolean deleteById(Set<Long> del_id) {
        // Deletes in SQL without detaching cached entities, so objects already loaded in this
        // session can still be returned from its cache; the method always reports true.
        getDaoSession().queryBuilder(Turntable_Item.class).where(Turntable_ItemDao.Properties.Id.in(del_id))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        return true;
    }
    /**
     * 通过ID删除
     *
     * @param del_id
     * @return
     */
    public boolean deleteBillsById(Set<Long> del_id) {
        getDaoSession().queryBuilder(Copay_Bills.class).where(Copay_BillsDao.Properties.Id.in(del_id))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        return true;
    }

    /**
     * 通过ID删除
     *
     * @param del_id
     * @return
     */
    public boolean deleteBillRowsById(Set<Long> del_id) {
        getDaoSession().queryBuilder(Copay_Bills01.class).where(Copay_Bills01Dao.Properties.Id.in(del_id))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        return true;
    }



    /**
     * 通过ID删除
     *
     * @param del_id
     *
     * @return
     */
    public boolean deleteOptionById(Long del_id) {
        getDaoSession().queryBuilder(Turntable_Item01.class).where(Turntable_Item01Dao.Properties.Id.eq(del_id))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        return true;
    }

    /**
     * 清空数据表数据
     */
    public boolean deleteAllBillRows(){
        // Removes every Copay_Bills01 row; always returns true.
        getDaoSession().getCopay_Bills01Dao().deleteAll();
        return true;
    }

    /**
     * 清空数据表数据
     */
    public boolean deleteAllOptions(){
        // Removes every Turntable_Item01 row; always returns true.
        getDaoSession().getTurntable_Item01Dao().deleteAll();
        return true;
    }


    /**
     * 获取数据库中level等于1的对象
     *
     * @return
     */
    public Turntable_Item Query_Default() {
        // unique() gives null when no row has level "1" and throws when more than one does, so it
        // relies on NupdateById keeping a single default.
        return getDaoSession().queryBuilder(Turntable_Item.class).where
                (Turntable_ItemDao.Properties.Level.eq("1")).unique();
    }


    /**
     * 插入一条数据并且更新默认主题（通过ID查询）
     *
     * @param item
     */
    public boolean insertData(Turntable_Item item) {
        // insertOrReplace returns the row id; for example inserting an item that gets id 5 makes
        // NupdateById set level "0" on every other row. The new item's own level is left as passed
        // in, so it only becomes the default if it already had "1".
        Long id = getDaoSession().insertOrReplace(item);
        Log.d("测试","测试在此插入数据"+id);
        if (id > 0) {
            NupdateById(id);
            return true;
        } else {
            return false;
        }
    }

    /**
     * 插入一条数据
     *
     * @param item
     */
    public <T> Long insertData(T item) {
        // Generic overload used for entity types other than Turntable_Item; returns the row id, or
        // 0L when the id is not positive.
        Long id = getDaoSession().insertOrReplace(item);
        if (id > 0) {
            return id;

        } else {
            return 0L;
        }
    }

    /**
     * 除指定id外，把其余数据的level设为0
     *
     * @param id
     * @return
     */
    public boolean NupdateById(Long id) {
        DaoSession daoSession = getDaoSession();
        // Loads every row, changes level on all but the one whose id equals id, then writes the
        // whole list back in one transaction.
        List<Turntable_Item> list = daoSession.loadAll(Turntable_Item.class);
        for (int i = 0; i < list.size(); i++) {
            Turntable_Item item = list.get(i);
            if (id.equals(item.getId())) {

            } else {
                item.setLevel("0");
            }
        }
        daoSession.getTurntable_ItemDao().updateInTx(list);
        Log.d("测试","测试在更此222");
        return true;
    }




    /**
     * 批量更新数据
     *
     * @param list
     * @return
     */
    public boolean Update_list(List<Turntable_Item> list) {
        getDaoSession().getTurntable_ItemDao().updateInTx(list);
        return true;
    }






    /**
     * 是否是动态壁纸
     *
     * @param context
     * @param liveWallpaperPkg
     * @return
     */
    public boolean isLiveWallpaperRunning(Context context, String liveWallpaperPkg) {
        WallpaperManager wallpaperManager = WallpaperManager .getInstance(context);
        WallpaperInfo wallpaperInfo = wallpaperManager.getWallpaperInfo();
        // getWallpaperInfo is null for a static wallpaper, which gives false.
        return wallpaperInfo != null && wallpaperInfo.getPackageName().equals(liveWallpaperPkg);
    }


    /**
     * 保存图片到App目录下
     *
     * @param bitmap
     * @param filename
     */
    public String saveBitmpToAPPFile(Bitmap bitmap, String filename) {
        try {
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            // Encodes at JPEG quality 50 into memory; the bytes are then copied in 10-byte chunks
            // into a second buffer and written in one go.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, os);

            InputStream inputStream = new ByteArrayInputStream(os.toByteArray());

            // Writes to filesDir/<filename>.jpg, overwriting any file of that name.
            File file = new File(getContext().getFilesDir(), filename + ".jpg");
            if (!file.exists()) {
                new File(file.getParent()).mkdirs();
                file.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(file);

            int buff = 10;
            byte[] buffer = new byte[buff];
            int n;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            while ((n = inputStream.read(buffer)) != -1) {
                baos.write(buffer, 0, n);
            }
            byte[] bytes = baos.toByteArray();
            fos.write(bytes);
            baos.close();
            inputStream.close();
            fos.flush();
            fos.close();

            // Returns the absolute path on success; any exception returns an empty string.
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 读取String数据
     *
     * @param key
     * @return
     */
    public String getStringData(String key) {
        SharedPreferences preferences = getContext().getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        // Missing keys give an empty string.
        return preferences.getString(key, "");
    }

    /**
     * 写入String数据
     *
     * @param key
     * @param value
     */
    public void setStringData(String key, String value) {
        SharedPreferences preferences = getContext().getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        // commit() writes synchronously before returning.
        editor.commit();
    }
}
