/*
 * Catches uncaught exceptions for the whole process once init has installed it, and records them
 * on external storage. init stores the context, the uploader and the handler it replaces, so it
 * must run before any crash; writeDeviceInfo reads that context. On a crash, uncaughtException
 * starts a background write of a plain log. When a previous default handler exists, it also dumps
 * a trace with device details into LOG_DIR, prunes old traces, uploads the newest one and passes
 * the crash on. With no previous handler it waits three seconds and kills the process.
 */
package com.pelnolix.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import com.zalvotia.util.NetworkRequest;
import com.zalvotia.util.StringUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import com.pelnolix.models.SdkBaseConfig;

/**
 * UncaughtException 处理类,当程序发生Uncaught异常的时候,有该类来接管程序,并记录发送错误报告.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

   /**
    * 为 1 时上传崩溃日志
    */
   private int mode = 1;

   public void setMode(int mode) {
      this.mode = mode;
   }

   /**
    * Trace directory on external storage. dumpCrash creates it when it is missing, and
    * listLogFiles and uploadLatestCrash read every file in it.
    */
   private static final String LOG_DIR = Environment.getExternalStorageDirectory().getPath() + "/ryg_test/log/";

   private Thread.UncaughtExceptionHandler defaultHandler; // 系统默认的UncaughtException处理类
   private static CrashHandler INSTANCE = new CrashHandler(); // CrashHandler实例
   private Context context; // 程序的Context对象
   private NetworkRequest uploader;

   public void setUserId(int user_id) {
      this.user_id = user_id;
   }

   /**
    * Written into each trace as UserId, and stays 0 until setUserId is called.
    */
   private int user_id = 0;

   /**
    * 保证只有一个CrashHandler实例
    */
   private CrashHandler() {

   }

   /**
    * 获取CrashHandler实例 ,单例模式
    */
   public static CrashHandler getInstance() {
      return INSTANCE;
   }

   /**
    * Installs this handler in front of the current default one (once, so it never chains to
    * itself). The uploader has no context, so it sends without the network prompt.
    */
   public void init(Context context) {
      this.context = context;
      uploader = new NetworkRequest(null, SdkBaseConfig.base_url + "/WebApp/uploadCrash");
      if (Thread.getDefaultUncaughtExceptionHandler() != this) {
         defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
         Thread.setDefaultUncaughtExceptionHandler(this);
      }
   }

   /**
    * uncaughtException 回调函数
    */
   public void uncaughtException(Thread thread, Throwable ex) {
      // saveCrashLog returns false on every path. This branch is therefore taken whenever init
      // captured a previous default handler, and the else branch only when there was none.
      if (!saveCrashLog(ex) && defaultHandler != null) {
         dumpCrash(ex);
         uploadLatestCrash();
      } else {
         try {
            // The three-second pause gives the background writer started by saveCrashLog time to
            // run before the process is killed.
            Thread.sleep(3000);
         } catch (InterruptedException e) {
         }

         /* 退出app */
         android.os.Process.killProcess(android.os.Process.myPid());
         System.exit(10);
      }

      ex.printStackTrace();

      // Reached only after the first branch, since the else branch ends the process. The previous
      // handler then finishes the crash its own way.
      if (defaultHandler != null) {
         defaultHandler.uncaughtException(thread, ex);
      } else {
         android.os.Process.killProcess(android.os.Process.myPid());
      }
   }


   private void dumpCrash(Throwable t) {
      // Without mounted external storage no trace is written. uploadLatestCrash still runs
      // afterwards on whatever files are already in LOG_DIR.
      if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
         Log.w("CrashHandler", "sdcard unmounted,skip dump exception");
         return;
      }

      File dir = new File(LOG_DIR);
      if (!dir.exists()) {
         dir.mkdirs();
      }

      Long fileTime = System.currentTimeMillis();
      // Names have one-second resolution, so two crashes in the same second use the same file,
      // which FileWriter overwrites.
      String crashTime = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date(fileTime));
      File crashTrace = new File(LOG_DIR + "crash" + crashTime + ".trace");

      try {
         PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(crashTrace)));
         pw.println(crashTime);
         // writeDeviceInfo throws if the package lookup fails. That exception lands in the catch
         // below before the stack trace is written.
         writeDeviceInfo(pw);
         pw.println();
         t.printStackTrace(pw);
         pw.close();
      } catch (Exception e) {
         Log.e("CrashHandler", "dump crash info failed");
      }
   }

   private void writeDeviceInfo(PrintWriter pw) throws PackageManager.NameNotFoundException {
      PackageManager pm = context.getPackageManager();
      // Needs the context stored by init. Called before init, this fails with a
      // NullPointerException, which the catch in dumpCrash absorbs.
      PackageInfo pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
      pw.print("apkName: ");
      pw.println(context.getPackageName());
      pw.print("App Version: ");
      pw.print(pi.versionName);
      pw.print('_');
      pw.println(pi.versionCode);
      pw.print("OS Version: ");
      pw.print(Build.VERSION.RELEASE);
      pw.print("_");
      pw.println(Build.VERSION.SDK_INT);
      pw.print("Vendor: ");
      pw.println(Build.MANUFACTURER);
      pw.print("Model: ");
      pw.println(Build.MODEL);
      pw.print("UniqueId: ");
      pw.println(android.provider.Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
      pw.print("UserId: ");
      pw.println(user_id);
      pw.print("CPU ABI: ");
      pw.println(Build.CPU_ABI);
   }

   private void uploadLatestCrash() {
      List<File> logList = listLogFiles();
      if (logList.isEmpty()) return;
      // The newest file's name is read before pruning, so it is still the one uploaded. When
      // dumpCrash has just written it, its age is far below twelve hours.
      String fileName = logList.get(0).getName();
      for (File file : logList) {
         // Integer division by 43,200,000 ms (twelve hours) gives whole half-days. A file modified
         // 30 hours ago gives 108,000,000 / 43,200,000 = 2 and is deleted; one modified 11 hours
         // ago gives 0 and is kept.
         float halfDaysOld = (Calendar.getInstance().getTime().getTime() - file.lastModified()) / 43200000L;
         if (halfDaysOld >= 1) file.delete();
      }
      // Sends the newest trace as the upload field "file", with os=1, and only when mode is 1,
      // which is its default.
      if (!StringUtils.isEmpty(fileName) && mode == 1) {
         uploader.putParam("os","1");
         uploader.setUpload("file", new File(LOG_DIR + fileName));
         uploader.execute("", null);
      }
   }

   public List<File> listLogFiles() {
      // listFiles returns null when LOG_DIR does not exist or cannot be read, so that case becomes
      // an empty list.
      File[] files = new File(LOG_DIR).listFiles();
      if (files == null) files = new File[0];
      Arrays.sort(files, new Comparator() {
         public int compare(Object object1, Object object2) {
            return compareFiles((File) object1, (File) object2);
         }

         public int compareFiles(File file1, File file2) {
            // The arguments are reversed, so the sort is by descending modification time and the
            // newest file comes first.
            return Long.compare(file2.lastModified(), file1.lastModified());
         }
      });

      // Arrays.asList gives a fixed-size list backed by the sorted array, so callers cannot add or
      // remove entries.
      return Arrays.asList(files);
   }

   private boolean saveCrashLog(Throwable ex) {
      // With a null throwable no thread is started.
      if (ex == null) return false;
      final StackTraceElement[] stackTrace = ex.getStackTrace();
      final String message = ex.getMessage();

      // save the log on a new thread
      new Thread() {
         @Override
         public void run() {
            // The thread prepares a Looper and enters Looper.loop at the end. After writing, it
            // keeps waiting for messages instead of finishing.
            Looper.prepare();
            long timest = System.currentTimeMillis();
            String fileName = "crash-" + timest + ".log";
            // Each call writes a new crash-<millis>.log in the root of external storage, not in
            // LOG_DIR, so listLogFiles never sees these files.
            File file = new File(Environment.getExternalStorageDirectory(), fileName);
            FileOutputStream fileOutputStream = null;
            try {
               fileOutputStream = new FileOutputStream(file, true);
               // String.valueOf turns a null message into the text "null". The message and each
               // frame are written back to back with no separators.
               fileOutputStream.write(String.valueOf(message).getBytes());
               for (int i = 0; i < stackTrace.length; i++) {
                  fileOutputStream.write(stackTrace[i].toString().getBytes());
               }
               fileOutputStream.flush();
            } catch (Exception ig) {
               Log.e("CrashHandler", "save crash log failed", ig);
            } finally {
               if (fileOutputStream != null) {
                  try {
                     fileOutputStream.close();
                  } catch (Exception ignored) {
                  }
               }
            }
            Looper.loop();
         }
      }.start();
      return false;
   }
}
