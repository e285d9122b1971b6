/*
 * Keeps app-wide settings: fixed external-storage paths and server constants, the current user
 * held in memory, and a small key/value store saved as a Properties file in the app's private
 * directory. Every write first reads the whole file with get(), changes that copy, then rewrites
 * it through setProps, so the file always holds the merged set. The single instance is built
 * lazily by getAppConfig and takes its Context from AppContext.context(), which must be ready
 * before the first call.
 */
package com.fentatia.biz;

import android.content.Context;
import android.os.Environment;

import com.fentatia.biz.bean.Login;
import com.wman.sheep.common.application.AbsAppConfig;
import com.wman.sheep.common.exception.BaseException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

public class AppConfig extends AbsAppConfig {

    /**
     * Used only to find the private config directory, and set once by getAppConfig.
     */
    private Context mContext;

    private static AppConfig appConfig;

    /**
     * 默认的缓存路径
     */
    public final static String DEFAULT_CACHE_DIR = "LrzmBiz";

    /**
     * The paths end with a separator, so callers can append a file name directly.
     */
    public final static String DEFAULT_SAVE_IMAGE_PATH = Environment
            .getExternalStorageDirectory()
            + File.separator
            +DEFAULT_CACHE_DIR
            + File.separator + "img" + File.separator;

    public final static String DEFAULT_SAVE_FILE_PATH = Environment.getExternalStorageDirectory()
            + File.separator
            +DEFAULT_CACHE_DIR
            + File.separator + "download" + File.separator;


    public final static String DEFAULT_SAVE_VIDEO_PATH = Environment.getExternalStorageDirectory()
            + File.separator
            +DEFAULT_CACHE_DIR
            + File.separator + "video" + File.separator;

    /**
     * Kept only in memory and never written to the properties file, so it is gone once the process
     * ends.
     */
    private static Login USER_INFO;


    /**
     * 服务基页
     */
    public final static String SERVER_HEADER = "http://api.merchant-demo.example";

    /**
     * 小米推送的keys
     */
    public final static String MI_PUSH_APP_ID = "YOUR_MI_PUSH_APP_ID";
    public final static String MI_PUSH_APP_KEY = "YOUR_MI_PUSH_APP_KEY";


    /**
     * 应用程序配置信息存储
     */
    private final static String APP_CONFIG = "config";


    /**
     * The first call creates the instance and later calls return the same object.
     */
    public static AppConfig getAppConfig(){
        if (appConfig == null) {
            appConfig = new AppConfig() ;
            appConfig.mContext = AppContext.context();
        }
        return appConfig;
    }


    public static void setUserInfo(Login userInfo){
        USER_INFO = userInfo;
    }

    public static Login getUserInfo(){
        return USER_INFO;
    }


    /**
     * Throws instead of returning null when the key is absent, so callers must handle a missing
     * value. For example, reading AppUserKey.USER_ID before any value was stored ends in the
     * second throw.
     */
    public String get(String key) throws BaseException {
        Properties props = get();
        if (null == props)
            throw new BaseException("App缓存异常");
        String result = props.getProperty(key);
        if (result == null)
            throw new BaseException("没有登录或注册过");
        return result;
    }

    /**
     * Returns an empty Properties when the file does not exist yet or cannot be read, so callers
     * always get a non-null object to read or merge into.
     */
    public Properties get() {
        FileInputStream fis = null;
        Properties props = new Properties();
        try {
            // getDir creates the directory if needed, and the file inside it has the same name as
            // the directory.
            File dirConf = mContext.getDir(APP_CONFIG, Context.MODE_PRIVATE);
            fis = new FileInputStream(dirConf.getPath() + File.separator + APP_CONFIG);

            props.load(fis);
        } catch (Exception e) {
            // a missing or unreadable config yields empty properties
        } finally {
            try {
                // Any error while closing is ignored, including the case where the stream was
                // never opened.
                fis.close();
            } catch (Exception e) {
            }
        }
        return props;
    }


    /**
     * Replaces the whole file with p. Failures are only printed, so the caller is never told that
     * a write did not happen.
     */
    private void setProps(Properties p) {
        FileOutputStream fos = null;
        try {
            File dirConf = mContext.getDir(APP_CONFIG, Context.MODE_PRIVATE);
            File conf = new File(dirConf, APP_CONFIG);
            fos = new FileOutputStream(conf);

            p.store(fos, null);
            fos.flush();
        } catch (Exception e) {

            e.printStackTrace();
        }
        finally {
            try {
                fos.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Merges ps into the stored set, and keys in ps replace existing ones.
     */
    public void set(Properties ps) {
        Properties props = get();
        props.putAll(ps);
        setProps(props);
    }

    public void set(String key, String value) {
        Properties props = get();
        props.setProperty(key, value);
        setProps(props);
    }

    /**
     * Keys that are not present are ignored, and the file is rewritten even when nothing changed.
     */
    public void remove(String... key) {
        Properties props = get();
        for (String k : key) {
            props.remove(k);
        }
        setProps(props);
    }
}
