/*
 * Sets up the process at startup and offers app-wide helpers. onCreate stores the singleton and
 * records the files directory. It then initialises SdkManager, creates the working folders, parses
 * Config, starts CrashReport and then the two analytics delegates. Each analytics key is read from
 * Config first and from manifest meta-data second, and a delegate is started only when a usable
 * key turns up. A static stack tracks activities that register through addActivity, so they can be
 * looked up or finished together. The device-identity helpers chain fallbacks, so getIMEI returns
 * a non-empty string.
 */
package com.zalvidor.shentu;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.brarolin.sdk.utils.ScreenOrientation;
import com.brarolin.sdk.utils.SdkManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.zalvidor.shentu.db.Config;
import com.zalvidor.shentu.db.SharedPreference;
import com.zalvidor.shentu.sdk.reyun.ReyunDelegate;
import com.zalvidor.shentu.sdk.umeng.UmengDelegate;
import com.zalvidor.shentu.util.FileUtil;
import com.zalvidor.shentu.util.MacUtil;
import com.zalvidor.shentu.util.Tools;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;
import java.util.UUID;

public class MainApplication extends Application{
    private static final String TAG = "shentu";
    /**
     * Assigned in onCreate, so getInstance returns null until the Application has been created.
     */
    private static MainApplication instance;
    /**
     * Created lazily by addActivity and null until the first add, which is why most readers check
     * for null first.
     */
    private static Stack<Activity> activityStack;
    /**
     * Absolute path of the app's files directory; the empty string means it has not been resolved
     * yet.
     */
    private String writablePath = "";
    /**
     * Only stored and read through setLoadSo/getLoadSo, and reset to false on each onCreate.
     */
    private static boolean isLoadSo;

    @Override
    public void onCreate() {
        Log.d(TAG, "***********Application onCreate ***************");
        super.onCreate();
        instance = this;
        writablePath = getApplicationContext().getFilesDir().getAbsolutePath();
        isLoadSo = false;
        
        SdkManager.init(this,  //application
	                ScreenOrientation.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, //屏幕方向
	                "5",
	                "5"
	                );
        // Each folder sits under the files directory, and the parent res folder is created before
        // its resource subfolders.
        FileUtil.createDir(writablePath + "/temp");
        FileUtil.createDir(writablePath + "/res");
        FileUtil.createDir(writablePath + "/res/resource");
        FileUtil.createDir(writablePath + "/res/resource2");
        FileUtil.createDir(writablePath + "/res/resource3");
        FileUtil.createDir(writablePath + "/res/resource4");

        // Must run before initUmeng and initReyun, because both read their keys from Config first.
        Config.getInstance().parseXml(this);

        // Bugly 崩溃日志收集
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(getApplicationContext());
        strategy.setAppPackageName(getApplicationContext().getPackageName());
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true, strategy);

        initUmeng();
        initReyun();

        // Clears any activities registered so far; at process start the stack is still null, so
        // this normally returns at once.
        finishAllActivity();
    }

    private void initUmeng() {
        String appKey = Config.getInstance().getUmengKey();
        String channel = Config.getInstance().getUmengChannel();

        // The literal "default" counts as no key, just like null or empty.
        if (appKey == null || appKey.isEmpty() || appKey.equals("default")) {
            // The channel is replaced along with the key, so a Config key of "default" with
            // channel "x" still takes UMENG_CHANNEL from the manifest.
            appKey = getAppMetaDataString("UMENG_APPKEY", "default");
            channel = getAppMetaDataString("UMENG_CHANNEL", "default");
        }

        if (appKey != null && !appKey.isEmpty() && !appKey.equals("default")) {
            // The static fields are assigned before preInit and init are called, in that order.
            UmengDelegate.appKey = appKey;
            UmengDelegate.channel = channel;
            UmengDelegate.hasKey = true;

            UmengDelegate.preInit(this);
            UmengDelegate.init(this);
        };
    }

    private void initReyun() {
        String reyunKey = Config.getInstance().getReyunKey();

        // Same fallback rule as initUmeng, but only a key is needed here.
        if (reyunKey == null || reyunKey.isEmpty() || reyunKey.equals("default")) {
            reyunKey = getAppMetaDataString("REYUN_KEY", "default");
        }

        if (reyunKey != null && !reyunKey.isEmpty() && !reyunKey.equals("default")) {
            Log.d(TAG, "reyunKey = " +reyunKey);
            ReyunDelegate.hasKey = true;
            ReyunDelegate.appKey = reyunKey;
            ReyunDelegate.init(this);
        };
    }
	
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    public void setLoadSo(boolean value){
    	isLoadSo = value;
    }

    public boolean getLoadSo(){
    	   return isLoadSo;
    }  
    
     @Override
     public void onTerminate() {
         super.onTerminate();  
         exitApp();
     }  
     
     @Override
     public void onLowMemory() {  
         super.onLowMemory();
     
     }  
     
     @Override
     public void onTrimMemory(int level) {  
         super.onTrimMemory(level);
         
     }  
     
     @Override
     public void onConfigurationChanged(Configuration newConfig) {  
         super.onConfigurationChanged(newConfig);
     
     }  

     public static MainApplication getInstance(){
         return instance;
     }

     public String getWritablePath(){
         // Resolves the path again if this is called before onCreate has set it.
         if (writablePath.equals("")) {
             writablePath = getApplicationContext().getFilesDir().getAbsolutePath();
         }
         return writablePath;
     }
     
     /***
      * 获取当前Activity（栈中最后一个压入的）
      */
     public Activity getCurrentActivity()
     {
        if (activityStack == null || activityStack.isEmpty())
        {
           return null;
        }
        // The last element is the most recently added activity.
        Activity activity = activityStack.lastElement();
        return activity;
     }

     /**
      * 添加Activity到堆栈
      */
     public void addActivity(Activity activity)
     {
        if (activityStack == null) 
        {
           activityStack = new Stack<Activity>();
        }
       activityStack.add(activity);
     }

     /**
      * 结束当前Activity（栈中最后一个压入的）
      */
     public void finishActivity() 
     {
        Activity activity = activityStack.lastElement();
        finishActivity(activity);
     }

     /**
      * 结束指定的Activity
      */
     public void finishActivity(Activity activity) 
     {
         if (activity != null) 
         {
             // Removes the first entry equal to the given activity, then finishes it.
             activityStack.remove(activity);
             activity.finish();
     	}
      }

      /**
       * 结束指定类名的Activity
       */
     public void finishActivity(Class<?> clazz) 
     {
         // 遍历副本，避免在遍历时移除元素
         for (Activity activity : new ArrayList<Activity>(activityStack)) 
     	{
             // An exact class match, so subclasses of clazz are not finished.
             if (activity.getClass().equals(clazz) ) 
     		{
                    finishActivity(activity);
             }
         }
     }

   /**
    * 结束所有Activity
    */
   public void finishAllActivity() 
   {
	   if (activityStack == null)
	   {
		   return;
	   }
       // The size is read once, which holds because the loop only calls finish and removes
       // nothing; the stack is emptied afterwards in one step.
       for (int i = 0, size = activityStack.size(); i < size; i++) 
       {
           if (null != activityStack.get(i)) 
           {
        	   if (null != activityStack.get(i))
        	   {
           	       activityStack.get(i).finish();
        	   }
           }
       }
       activityStack.clear();
   }

   /**
    * 退出应用程序
    */
   public void exitApp()
   {
	    try {
            finishAllActivity();
            // Kills the process after all tracked activities are finished, so nothing after this
            // call runs.
            System.exit(0);
        } catch (Exception e) { }
   }
   
   /*
    * 判断应用程序是否在前台
    */
   public static boolean isForeground(Activity activity) {
       return isForeground(activity, activity.getClass().getName());
   }

   /*
    * 判断目标 Activity 是否在 Foreground
    */
   public static boolean isForeground(Context context, String className) 
   {
       // An empty class name gives false without querying the system.
       if (context == null || className.isEmpty()) 
       {
           return false;
       }

       ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
       // Only the top task is requested; on newer Android versions getRunningTasks returns just
       // the caller's own tasks.
       List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(1);
       if (taskList != null && taskList.size() > 0) 
       {
           if (className.equals(taskList.get(0).topActivity.getClassName())) 
     	  {
              return true;
           }
       }

      return false;
   }
   
   public String getIMEI()
   {
	   String imei = "";

       TelephonyManager telephonyManager= (TelephonyManager)getApplicationContext().getSystemService(TELEPHONY_SERVICE);
       if(telephonyManager == null)
       {
           imei = getAndroidID();
       }
       else
       {
           try {
               // getDeviceId needs phone-state permission; a SecurityException becomes null so the
               // Android ID fallback applies.
               imei = telephonyManager.getDeviceId();
           } catch (SecurityException e) {
               imei = null;
           }
           if (imei == null || imei.isEmpty()) {
               imei = getAndroidID();
           }
       }

       // The fallback order is device id, then Android ID, then a random UUID, then the literal
       // "unknown".
       if (imei == null || imei.isEmpty()) {
           imei = getUUIDByRandom();
       }

       if (imei == null || imei.isEmpty()) {
           imei = "unknown";
       }
	   return imei;
   }

    public String getAndroidID() {
        String androidId = null;
        try {
            androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

            // This one fixed value is treated as no ID, so callers fall through to their next
            // source.
            if("9774d56d682e549c".equals(androidId))
            {
                androidId = null;
            }
        } catch (Exception e) { }

        return androidId;
    }

    public String getUUIDByRandom() {
        // The stored UUID needs an activity as its context for SharedPreference.
        Activity activity = getCurrentActivity();
        if(activity != null)
        {
            // The first call generates a UUID and stores it, and later calls reuse the stored
            // value.
            String uuid = SharedPreference.getInstance().getRondomUUID(activity);
            if (uuid.isEmpty())
            {
                uuid = UUID.randomUUID().toString().toLowerCase();
                SharedPreference.getInstance().setRondomUUID(activity, uuid);
            }
            return uuid;
        }
        else
        {
            // With no tracked activity, a fresh UUID is returned each call and nothing is stored.
            return UUID.randomUUID().toString().toLowerCase();
        }
    }

    public String generateUUIDbyBuildInfo()
    {
        StringBuilder buildType = new StringBuilder();
        buildType.append("35");
        // Each of the thirteen Build fields adds one digit, its length mod 10, so a BRAND of
        // length 12 adds 2.
        buildType.append(Build.BOARD.length() % 10);
        buildType.append(Build.BRAND.length() % 10);
        buildType.append(Build.CPU_ABI.length() % 10);
        buildType.append(Build.DEVICE.length() % 10);
        buildType.append(Build.DISPLAY.length() % 10);
        buildType.append(Build.HOST.length() % 10);
        buildType.append(Build.ID.length() % 10);
        buildType.append(Build.MANUFACTURER.length() % 10);
        buildType.append(Build.MODEL.length() % 10);
        buildType.append(Build.PRODUCT.length() % 10);
        buildType.append(Build.TAGS.length() % 10);
        buildType.append(Build.TYPE.length() % 10);
        buildType.append(Build.USER.length() % 10);

        // Kept if reading the serial throws, for example when the permission that getSerial needs
        // on O and later is missing.
        String serial = "stapp";
        try
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            {
                serial = Build.getSerial();
            }
            else
            {
                serial = Build.SERIAL;
            }
        }
        catch (Exception ex) { }

        // The digit string's hash fills the high 64 bits and the serial's hash fills the low bits;
        // each int is sign-extended to long. The same build fields and serial always give the same
        // UUID.
        return new UUID(buildType.toString().hashCode(), ((long) serial.hashCode())).toString();
    }

    public String getMacAddress()
    {
        return MacUtil.getAddress(getApplicationContext());
    }

    public String getAppMetaDataString(String name, String defaultValue){

        String result = defaultValue;

        PackageManager packageManager = getApplicationContext().getPackageManager();
        try {
            ApplicationInfo applicationInfo =  packageManager.getApplicationInfo(getApplicationContext().getPackageName(), PackageManager.GET_META_DATA);
            if (applicationInfo == null || applicationInfo.metaData == null){
                Tools.log("applicationInfo = null or applicationInfo.metaData = null");
            } else {
                // Bundle.getString returns null for a missing key, so the result can be null
                // rather than defaultValue; initUmeng and initReyun check for null.
                result = applicationInfo.metaData.getString(name);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package or any other failure is logged, and defaultValue is returned.
            Tools.printExceptionInfo(e);
        } catch (Exception e){
            Tools.printExceptionInfo(e);
        }

        return result;
    }

    public int getAppMetaDataInt(String name, int defaultValue){

        int result = defaultValue;

        try {
            ApplicationInfo applicationInfo =  getApplicationContext().getApplicationContext().getPackageManager().getApplicationInfo(getApplicationContext().getApplicationContext().getPackageName(), PackageManager.GET_META_DATA);
            if (applicationInfo == null || applicationInfo.metaData == null){
                ;
            } else {
                // getInt with a default returns defaultValue when the key is absent, unlike the
                // string variant above.
                result = applicationInfo.metaData.getInt(name, defaultValue);
            }
        } catch (Exception e){
            Tools.printExceptionInfo(e);
        }
        return result;
    }

}
