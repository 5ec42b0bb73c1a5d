/*
 * Static helpers that act on Manager's activity and root view: ending the process, deleting files,
 * picking a storage path, applying immersive full-screen mode, checking install location and free
 * space, turning display rotation into a code, and reading the version name. The remaining methods
 * forward unchanged to ScreenAdapter, Message, WebView and UniqueID. Everything here depends on
 * Manager.build having stored the activity. getExternalStorageDirectory, getDeviceOrientation,
 * hideNavigationBarNow and getVersion fall back to defaults when it is missing, while
 * isInstallOnSDCard and getFreeDiskSpace dereference it directly.
 */
package com.jalnonex.proxy;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import com.jalnonex.util.SysUtil;

import java.io.File;
import java.util.Vector;

public class NativeBridge {

    /**
     * The only instance method here; it reads the same manifest metadata as getFuseAgent.
     */
    public String getActivityInfoEx(String key) {
        return SysUtil.getMetaStringData(Manager.getContext(), key);
    }

    /**
     * Finishes the activity when one exists, then kills this process.
     */
    public static void exitTheGame() {
        Activity activity = Manager.getContext();
        if (activity != null)
            activity.finish();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    public static String getFuseAgent(String key) {
        return SysUtil.getMetaStringData(Manager.getContext(), key);
    }

    public static String getXingeToken() {
        return "";
    }

    /**
     * Builds the path from the external storage root, a slash and name, so name may contain
     * subfolders. File.delete removes only files and empty directories, and its result is not
     * checked.
     */
    public static void deleteFileInStorageDirectory(String name) {
        File f = new File(Environment.getExternalStorageDirectory()+"/"+name);
        System.out.println("delete file with file name : "+name+", path is : "+ Environment.getExternalStorageDirectory()+"/"+name);
        if(f.exists()){
            System.out.println("delete file with file path success . . .");
            f.delete();
        }
    }

    public static void deleteFileWithPath(String path) {
        File f = new File(path);
        System.out.println("delete file with file path : "+path);
        if(f.exists()){
            System.out.println("delete file with file path success . . .");
            f.delete();
        }
    }

    /**
     * Prefers the external storage root when mounted and otherwise uses the app's internal files
     * directory. A trailing slash is added when missing, so "/storage/emulated/0" becomes
     * "/storage/emulated/0/". Returns an empty string when no activity is set.
     */
    public static String getExternalStorageDirectory() {
        Context context = Manager.getContext();
        if (context == null)
            return "";
        String storagepath;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
            storagepath = Environment.getExternalStorageDirectory().getAbsolutePath();
        else
            storagepath = context.getFilesDir().getAbsolutePath();

        if (storagepath == null)
            return "";

        if (!storagepath.endsWith("/"))
            return storagepath + "/";
        return storagepath;
    }

    /**
     * Adds the absolute path of each file found under path to v, going into subdirectories. Called
     * with deep 0, it lists four directory levels (0 to 3); a call at depth 4 returns at once. A
     * directory whose listFiles returns null, such as an unreadable one, is skipped.
     */
    private static void list(File path, Vector<String> v, int deep) {

        if (deep >= 4)
            return;
        File[] file = path.listFiles();
        System.out.println("deep : " + deep + " list file start : " + path.getAbsolutePath());
        if (file == null)
            return;
        for (int i = 0; i < file.length; ++i) {
            if (!file[i].isFile()) {
                list(file[i], v, deep + 1);
            } else {
                v.add(file[i].getAbsolutePath());
            }
        }
    }

    public static void hideNavigationBarNow() {
        ViewGroup rootView = Manager.getRootViewGroup();
        if(rootView == null)
            return;

        // The immersive sticky flag only exists from KitKat (API 19), so older devices keep their
        // system bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            rootView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY // 设置页面全屏显示
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    /**
     * The parameterless Handler binds to the calling thread's Looper, so this must run on a thread
     * that has one, such as the main thread. The second pass runs 10 ms later.
     */
    public static void hideNavigationBar() {
        hideNavigationBarNow();
        // apply once more after a short delay
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideNavigationBarNow();
            }
        }, 10);
    }

    /**
     * Returns true only when the installed app carries FLAG_EXTERNAL_STORAGE, and false when the
     * package is not found. Needs the activity to be set.
     */
    public static boolean isInstallOnSDCard(String packageName) {
        PackageManager pm = Manager.getContext().getPackageManager();
        try {
            ApplicationInfo appInfo = pm.getApplicationInfo(packageName,0);
            if((appInfo.flags & ApplicationInfo.FLAG_EXTERNAL_STORAGE)!=0) //  is on sd card
                return true;
            else
                return false;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Gives free bytes on the volume holding the app, as a double. Returns -1 when the app is on
     * the SD card but external storage is not mounted.
     */
    public static double getFreeDiskSpace() {
        long result;
        if(isInstallOnSDCard(Manager.getContext().getPackageName())) {
            if(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
                result = Environment.getExternalStorageDirectory().getFreeSpace();
            else
                result = -1;
        } else {
            result = Environment.getDataDirectory().getFreeSpace();
        }
        return result;
    }

    public static int getDeviceOrientation() {
        Activity activity = Manager.getContext();
        if (activity == null)
            return 0;
        int screenOrientation = 0;

        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        int rotation = defaultDisplay.getRotation();

        // Maps rotation to a code: 0° gives 1, 180° gives 2, 90° gives 3 and 270° gives 4. An
        // unlisted value keeps 0, the same as having no activity.
        switch (rotation) {
            case Surface.ROTATION_0://0
                screenOrientation = 1;
                break;
            case Surface.ROTATION_90://90
                screenOrientation = 3;
                break;
            case Surface.ROTATION_180://180
                screenOrientation = 2;
                break;
            case Surface.ROTATION_270://270
                screenOrientation = 4;
                break;
        }
        return screenOrientation;
    }

    /**
     * Any exception, including the one from a missing activity, is caught and gives an empty
     * string.
     */
    public static String getVersion() {
        try {
            Activity activity = Manager.getContext();
            PackageManager manager = activity.getPackageManager();
            PackageInfo info = manager.getPackageInfo(activity.getPackageName(), 0);
            return  info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static int getNotchHeight(){
        return ScreenAdapter.getNotchHeight();
    }

    public static void messageBox(int action, String msgTitle, String msgContent, String Button1, String Button2) {
        Message.messageBox(action, msgTitle, msgContent, Button1, Button2);
    }

    public static void openUrl(String url) {
        WebView.openUrl(url);
    }

    public static void setClipboard(String content) {
        WebView.setClipboard(content);
    }

    public static void webViewShow(String url, int remainUpSpace, int remainDownSpace) {
        WebView.webViewShow(url, remainUpSpace, remainDownSpace);
    }

    public static void webViewClose() {
        WebView.webViewClose();
    }

    public static String getDeviceUUID() {return UniqueID.getDeviceUUID();}
    public static String updateDeviceUUID() {return UniqueID.updateDeviceUUID();}
}
