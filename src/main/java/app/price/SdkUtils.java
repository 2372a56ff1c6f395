/*
 * Static helpers that describe the device and the app for the SDK, and turn money amounts between
 * yuan and fen. Some helpers swap brand words in text using the channel settings from
 * SdkGlobalConfig. Others score how suspicious the device looks and build a device key. That key
 * joins the phone device id with a UUID kept in both SharedPreferences and UuidStore. The channel
 * id comes from an ordered chain of sources and is cached in the static apkChannelId. Package
 * lookups go through PrivacyProxyCall.Proxy, and some of them return nothing until AppSettings
 * reports that the privacy policy is confirmed.
 */
package app.price;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import app.context.SdkContext;
import app.stats.BackgroundTasks;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.ChlConfInfo;
import com.bytedance.hume.readapk.HumeSDK;
import com.kwai.monitor.payload.TurboHelper;
import com.yl.lib.privacy_proxy.PrivacyProxyCall;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import log.Logger;
import channel.SignatureChannelReader;

/**
 * 这里存放所有与SDK相关的方法
 *
 */
public class SdkUtils {

    /**
     * Channel id cache filled by getApkChannelId. 0 means not resolved yet, and a positive value
     * makes later calls return at once. The field is public, so values assigned elsewhere also
     * feed this cache.
     */
    public static long apkChannelId;


    /**
     * @return 屏幕尺寸
     */
    public static String getScreenSizeText() {
        // Index 0 is the width and index 1 the height, so a 1080 by 2340 display gives
        // "1080*2340".
        int[] screenPixels = getScreenPixels();
        return screenPixels[0] + "*" + screenPixels[1];
    }

    public static String getBrandedString(int resId) {
        return replaceAppName(SdkContext.getAppContext().getString(resId));
    }

    /**
     * Empty or null input gives "", never null. Text changes only when isChannelConfigured holds.
     * The default coin-name resource text becomes the channel's coin name, and the brand words
     * become the channel title. "BTGO游戏" is replaced before "BTGO", because replacing "BTGO" first
     * would leave "title游戏" behind. Any exception, such as a null coin name from the config,
     * returns the text unchanged.
     */
    public static String replaceAppName(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        try {
            if (isChannelConfigured()) {
                Context context = SdkContext.getAppContext();
                ChlConfInfo chlConfInfo = SdkGlobalConfig.getInstance().getChlConfInfo();
                return text.replace(context.getString(AppResources.StringIds.default_coin_name), chlConfInfo.getCoinName()).replace("BTGO游戏", chlConfInfo.getTitle()).replace("BTGO", chlConfInfo.getTitle());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return text;
    }


    /**
     * 获取系统版本
     */
    public static String getOsVersion() {
        // Removes every character other than ASCII letters, digits, underscore, space and dot,
        // then turns spaces into underscores, so "13 beta" gives "13_beta". A null release gives
        // "".
        String osVersion = Build.VERSION.RELEASE;
        if (!TextUtils.isEmpty(osVersion)) {
            osVersion = osVersion.replaceAll("[^A-Za-z_0-9 .]", "");
            osVersion = osVersion.replaceAll(" ", "_");
        }
        return osVersion == null ? "" : osVersion;
    }

    /**
     * Same swap as replaceAppName without the coin name: the longer brand word goes first, and
     * failure or an unset channel leaves the text as it is.
     */
    public static String replaceBrand(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        try {
            if (isChannelConfigured()) {
                ChlConfInfo chlConfInfo = SdkGlobalConfig.getInstance().getChlConfInfo();
                return text.replace("BTGO游戏", chlConfInfo.getTitle()).replace("BTGO", chlConfInfo.getTitle());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return text;
    }

    /**
     * Returns "" without calling the library when there is no app context yet.
     */
    public static String getHumeChannel() {
        if (SdkContext.getAppContext() != null) {
            return HumeSDK.getChannel(SdkContext.getAppContext());
        } else {
            return "";
        }
    }

    /**
     * Keeps one id in two stores and repairs whichever one is empty. A preferences value is copied
     * into UuidStore, and a store value is written back to preferences. Only when both are empty
     * is a new random UUID made, without hyphens (32 hex characters), and saved to both. commit()
     * writes the preference at once, before the value is returned.
     */
    public static String getUuid() {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(SdkContext.getAppContext());
        //从SharedPreferences 中读取
        String uuidInSP = pref.getString("sp_uuid", "");
        if (!TextUtils.isEmpty(uuidInSP)) {
            UuidStore.getInstance().saveUuid(uuidInSP);
            return uuidInSP;
        }
        String uuidInStore = UuidStore.getInstance().readUuid();
        if (!TextUtils.isEmpty(uuidInStore)) {
            pref.edit().putString("sp_uuid", uuidInStore).commit();
            return uuidInStore;
        }
        //重新生成
        String uuid = UUID.randomUUID().toString().replace("-", "");
        pref.edit().putString("sp_uuid", uuid).commit();
        UuidStore.getInstance().saveUuid(uuid);
        return uuid;
    }

    /**
     * 获取应用程序版本号
     */
    public static int getVersionCode() {
        // getPackageInfo returns null until the privacy policy is confirmed, and then 1000 stands
        // in for the real code.
        PackageInfo pi = getPackageInfo(SdkContext.getAppContext());
        if (pi != null) {
            return pi.versionCode;
        }
        return 1000;
    }

    /**
     * 获取应用程序版本显示名称
     */
    public static String getVersionName() {
        // Gives "" in the same pre-confirmation case as getVersionCode.
        PackageInfo pi = getPackageInfo(SdkContext.getAppContext());
        if (pi != null) {
            return pi.versionName;
        }
        return "";
    }


    /**
     * @return 是否配置了渠道参数
     */
    public static boolean isChannelConfigured() {
        // 这里根据标题进行校验，标题未空则认为未配置
        ChlConfInfo chlConfInfo = SdkGlobalConfig.getInstance().getChlConfInfo();
        // A config counts as set only when it is present and its title is non-empty. This lets the
        // replace helpers rely on having a non-empty title.
        return chlConfInfo != null && !TextUtils.isEmpty(chlConfInfo.getTitle());
    }

    /**
     * Matches a substring without regard to case, so "arm64-v8a" and "armeabi-v7a" both count.
     */
    public static boolean hasArmAbi() {
        for (String supportAbi : Build.SUPPORTED_ABIS) {
            if (supportAbi.toLowerCase().contains("arm")) {
                return true;
            }
        }
        return false;
    }

    public static boolean isEmulator() {
        try {
            // One matching marker in fingerprint, model, manufacturer, brand with device, or
            // product is enough. An exception while reading them is logged and reported as not an
            // emulator.
            if (Build.FINGERPRINT.startsWith("generic") ||
                    Build.FINGERPRINT.toLowerCase().contains("vbox") ||
                    Build.FINGERPRINT.toLowerCase().contains("test-keys") ||
                    Build.MODEL.contains("google_sdk") ||
                    Build.MODEL.contains("Emulator") ||
                    Build.MODEL.contains("Android SDK built for x86") ||
                    Build.MANUFACTURER.contains("Genymotion") ||
                    (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) ||
                    "google_sdk".equals(Build.PRODUCT)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * No default adapter, or an adapter with an empty name, counts as suspicious. An exception
     * gives false, so a failed read is not counted as suspicious.
     */
    public static boolean isBluetoothSuspicious() {
        try {

            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (bluetoothAdapter == null) {
                return true;
            }
            String bluetoothName = bluetoothAdapter.getName();
            return TextUtils.isEmpty(bluetoothName);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * True only when no default light sensor is found. A lookup that throws gives false. The boxed
     * Boolean is unboxed by isSuspiciousDevice.
     */
    public static Boolean lacksLightSensor(Context context) {
        try {
            SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            return PrivacyProxyCall.Proxy.getDefaultSensor(sensorManager, Sensor.TYPE_LIGHT) == null;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Runs cat on /proc/cpuinfo and joins all lines with no separator, in lower case so callers
     * can match plain substrings. Any failure gives "". The finally block closes the reader and
     * destroys the process so the child does not outlive the call.
     */
    public static String readCpuInfo() {
        String result = "";
        Process process = null;
        BufferedReader responseReader = null;
        try {
            String[] args = {"/system/bin/cat", "/proc/cpuinfo"};
            ProcessBuilder cmd = new ProcessBuilder(args);

            process = cmd.start();
            StringBuffer sb = new StringBuffer();
            String readLine = "";

            responseReader = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
            while ((readLine = responseReader.readLine()) != null) {
                sb.append(readLine);
            }

            responseReader.close();
            result = sb.toString().toLowerCase();
        } catch (Exception e) {
        } finally {
            if (responseReader != null) {
                try {
                    responseReader.close();
                } catch (Exception e) {
                }
            }
            if (process != null) {
                process.destroy();
            }
        }
        return result;

    }

    /**
     * Splits at the first dot, keeps at most two fraction digits, drops the rest, and scales a
     * single digit by ten. So "12.5" gives 1250, "12.345" gives 1234 and "7" gives 700. Text that
     * does not parse is logged and gives 0.
     */
    public static int yuanToFen(String yuan) {
        if (TextUtils.isEmpty(yuan)) {
            return 0;
        }

        Logger.debug("changYuanToFen", "yuan = " + yuan);

        int fen = 0;

        try {
            if (yuan.contains(".")) {
                // 存在小数点的
                int index = yuan.indexOf(".");

                int num = 0;

                // len counts the dot plus the digits after it, so len 1 means a trailing dot, as
                // in "12.", and adds nothing: 1200.
                int len = yuan.length() - index;

                if (len > 2) {
                    num = Integer.valueOf(yuan.substring(index + 1, index + 3));
                } else if (len > 1) {
                    num = Integer.valueOf(yuan.substring(index + 1, index + 2)) * 10;
                }

                fen = Integer.valueOf(yuan.substring(0, index)) * 100 + num;
            } else {
                fen = Integer.valueOf(yuan) * 100;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.debug("changYuanToFen", "fen = " + fen);
        return fen;
    }

    /**
     * True only when the installed versionCode matches exactly. A missing package gives false, and
     * any other exception is rethrown. Unlike isPackageInstalled, there is no privacy-policy
     * check.
     */
    public static boolean isInstalledWithVersion(String packageName, int version) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            PackageManager packageManager = SdkContext.getAppContext().getPackageManager();
            PackageInfo packageInfo = PrivacyProxyCall.Proxy.getPackageInfo(packageManager, packageName, 0);
            if (packageInfo != null) {
                return version == packageInfo.versionCode;
            }
        } catch (Exception e) {
            // only a missing package is swallowed
            if (!(e instanceof PackageManager.NameNotFoundException)) {
                throw (RuntimeException) e;
            }
        }
        return false;
    }

    /**
     * Returns false before the privacy policy is confirmed, for an empty name, and on any lookup
     * error. So false does not prove the package is absent.
     */
    public static boolean isPackageInstalled(String packageName) {
        if (!AppSettings.getDefault().hasConfirmedPrivacyPolicy()) {
            return false;
        }
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            PackageManager packageManager = SdkContext.getAppContext().getPackageManager();
            PackageInfo packageInfo = PrivacyProxyCall.Proxy.getPackageInfo(packageManager, packageName, 0);
            return packageInfo != null;
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * The || chain runs left to right, so the cpuinfo process starts only when the Bluetooth,
     * light-sensor and build checks all pass.
     */
    public static boolean isSuspiciousDevice(Context context) {
        return isBluetoothSuspicious() || lacksLightSensor(context)
                || isEmulator() || isIntelOrAmdCpu();
    }

    /**
     * Looks for "intel" or "amd" anywhere in the lower-cased cpuinfo text. An empty read gives
     * false.
     */
    public static boolean isIntelOrAmdCpu() {
        String cpuInfo = readCpuInfo();
        if (cpuInfo == null) {
            return false;
        }
        if (cpuInfo.contains("intel") || cpuInfo.contains("amd")) {
            return true;
        }
        return false;
    }

    /**
     * Divides by 100 as a float and drops a fraction made only of zeros. So 1200 gives "12", 1250
     * gives "12.5" (not "12.50") and 5 gives "0.05".
     */
    public static String fenToYuan(int fen) {

        String t = String.valueOf((float) fen / 100.0f);

        String[] results = t.split("\\.");

        if (results != null && results.length > 1) {

            String temp = results[0];

            String temp1 = results[1];


            boolean isNumber0 = true;

            for (int n = 0; n < temp1.length(); n++) {

                if (temp1.charAt(n) != '0') {

                    isNumber0 = false;

                    break;

                }

            }

            if (isNumber0) {

                return temp;

            }

            return t;

        }
        return t;
    }

    /**
     * Tries the sources in a fixed order and stops at the first non-zero id, which stays cached
     * for later calls. getRawChannel gives 10000 when its resource is missing or does not parse,
     * so the chain usually ends with a non-zero value.
     */
    public static long getApkChannelId() {
        if (apkChannelId > 0) {
            return apkChannelId;
        }
        // Each later step runs only while the id is still 0 after the steps before it.
        if (apkChannelId == 0) {
            apkChannelId = SdkUtils.getToutiaoChannel();
            Logger.debug("sdkstatis", "==尝试用 头条 读取 sApkChannelId =" + apkChannelId);
        }
        if (apkChannelId == 0) {
            apkChannelId = SdkUtils.getGdtChannel();
            Logger.debug("sdkstatis", "==尝试用 广点通 读取 sApkChannelId =" + apkChannelId);
        }
        if (apkChannelId == 0) {
            apkChannelId = SdkUtils.getKwaiChannel();
            Logger.debug("sdkstatis", "==尝试用 快手 读取 sApkChannelId =" + apkChannelId);
        }
        if (apkChannelId == 0) {
            apkChannelId = SdkUtils.getSignChannel();
            Logger.debug("sdkstatis", "==尝试用 签名 读取 sApkChannelId =" + apkChannelId);
        }
        if (apkChannelId == 0) {
            apkChannelId = SdkUtils.getMetaInfoChannel();
            Logger.debug("sdkstatis", "==尝试用 MetaInfo 读取 sApkChannelId =" + apkChannelId);
        }
        if (apkChannelId == 0) {
            apkChannelId = SdkUtils.getRawChannel();
            Logger.debug("sdkstatis", "==尝试用 Raw 读取 sApkChannelId =" + apkChannelId);
        }
        Logger.debug("sdkstatis", "==最终结果：sApkChannelId =" + apkChannelId);
        return apkChannelId;
    }

    /**
     * Returns the app label from the package manager for this package, cast to String.
     */
    public static String getAppName(Context context) {
        ApplicationInfo applicationInfo = null;
        PackageManager packageManager = null;
        try {
            packageManager = context.getApplicationContext()
                    .getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(
                    context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return (String) packageManager.getApplicationLabel(applicationInfo);
    }

    /**
     * Scans the installed APK's zip entries for the first name that contains
     * "META-INF/brand_type_" and returns the rest of the name, so an entry "META-INF/brand_type_2"
     * gives "2". With no such entry, or on an I/O error, the default_brand_type string resource is
     * returned. The zip is closed in finally.
     */
    public static String getBrandType() {
        String default_type = SdkContext.getAppContext().getString(AppResources.StringIds.default_brand_type);
        String sourceDir = SdkContext.getAppContext().getApplicationInfo().sourceDir;
        ZipFile zipfile = null;
        try {
            zipfile = new ZipFile(sourceDir);
            Enumeration<?> entries = zipfile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = ((ZipEntry) entries.nextElement());
                String entryName = entry.getName();
                if (entryName.contains("META-INF/brand_type_")) {
                    default_type = entryName.replace("META-INF/brand_type_", "");
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (zipfile != null) {
                try {
                    zipfile.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return default_type;
    }

    /**
     * Parses the signature-block channel as a long. Empty or non-numeric text gives 0, which moves
     * getApkChannelId on to the next source.
     */
    public static long getSignChannel() {
        String channelId = SignatureChannelReader.readChannel(SdkContext.getAppContext());
        if (!TextUtils.isEmpty(channelId)) {
            try {
                return Long.parseLong(channelId);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            return 0;
        }
        return 0;
    }

    /**
     * Same parse rule as getSignChannel, applied to the GdtChannelReader value.
     */
    public static long getGdtChannel() {
        String channelId = GdtChannelReader.readChannel(SdkContext.getAppContext());
        if (!TextUtils.isEmpty(channelId)) {
            try {
                return Long.parseLong(channelId);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            return 0;
        }
        return 0;
    }

    /**
     * Same parse rule as getSignChannel, applied to the TurboHelper channel.
     */
    public static long getKwaiChannel() {
        String channelId = TurboHelper.getChannel(SdkContext.getAppContext());
        if (!TextUtils.isEmpty(channelId)) {
            try {
                return Long.parseLong(channelId);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            return 0;
        }
        return 0;
    }

    public static long getMetaInfoChannel() {
        return readChannelFromApk(SdkContext.getAppContext().getApplicationInfo().sourceDir);
    }

    /**
     * Takes the first entry whose name contains SignatureChannelReader.PREFIX and parses the rest
     * of the name. If that rest is not numeric, the exception ends the scan and 0 is returned,
     * even when a later entry would match.
     */
    public static long readChannelFromApk(String sourceDir) {
        long channelId = 0;
        ZipFile zipfile = null;
        try {
            zipfile = new ZipFile(sourceDir);
            Enumeration<?> entries = zipfile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = ((ZipEntry) entries.nextElement());
                String entryName = entry.getName();
                if (entryName.contains(SignatureChannelReader.PREFIX)) {
                    channelId = Long.parseLong(entryName.replace(SignatureChannelReader.PREFIX, ""));
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (zipfile != null) {
                try {
                    zipfile.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return channelId;
    }

    /**
     * Reads the raw resource btgo_channel and skips empty lines. The id is used only when exactly
     * one non-empty line is left. No lines, several lines, a missing resource or a non-numeric
     * line all give 10000. For a missing resource, getResourceId returns 0 and openRawResource
     * throws.
     */
    public static long getRawChannel() {
        InputStream inputstream = null;
        BufferedReader rd = null;
        try {
            inputstream = SdkContext.getAppContext().getResources()
                    .openRawResource(getResourceId("btgo_channel", "raw", SdkContext.getAppContext()));
            rd = new BufferedReader(new InputStreamReader(inputstream));
            String line;
            List<String> lines = new ArrayList<>();
            while ((line = rd.readLine()) != null) {
                if (TextUtils.isEmpty(line)) {
                    continue;
                }
                lines.add(line);
            }
            if (lines.size() == 1) {
                return Long.parseLong(lines.get(0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputstream != null) {
                    inputstream.close();
                }
                if (rd != null) {
                    rd.close();
                }
            } catch (Exception e2) {
            }
        }
        return 10000;
    }

    /**
     * Same parse rule as getSignChannel, applied to getHumeChannel's value.
     */
    public static long getToutiaoChannel() {
        String channelId = getHumeChannel();
        if (!TextUtils.isEmpty(channelId)) {
            try {
                return Long.parseLong(channelId);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            return 0;
        }
        return 0;
    }

    /**
     * Joins the non-empty ABIs with commas in the platform's order, such as
     * "arm64-v8a,armeabi-v7a". The final substring drops the trailing comma, and an empty list
     * gives "".
     */
    public static String getAbiList() {
        String result = "";
        String[] abiList = Build.SUPPORTED_ABIS;

        if (abiList != null && abiList.length > 0) {
            for (String abi : abiList) {
                if (!TextUtils.isEmpty(abi)) {
                    result += abi + ",";
                }
            }
        }
        return result.length() > 0 ? result.substring(0, result.length() - 1) : result;
    }

    /**
     * The method is synchronized, so callers who go through it create the UUID in getUuid one at a
     * time. With no readable device id the key starts with "-".
     */
    public synchronized static String getDeviceKey() {
        return getDeviceId() + "-" + getUuid();
    }

    /**
     * Tried only below Android 10 (Q) and only when READ_PHONE_STATE is granted. Otherwise, on
     * error, or when the platform returns null or the text "null", the result is "".
     */
    public static String getDeviceId() {
        String did = "";
        Context context = SdkContext.getAppContext();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    String deviceId = PrivacyProxyCall.Proxy.getDeviceId(tm);
                    did = deviceId;
                } else {
                    return did;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return did == null || "null".equalsIgnoreCase(did) ? "" : did;
    }

    /**
     * Gives null before privacy confirmation or when the package is missing. Any other exception
     * is rethrown to the caller.
     */
    public static PackageInfo getPackageInfo(Context context) {
        if (!AppSettings.getDefault().hasConfirmedPrivacyPolicy()) {
            return null;
        }
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = PrivacyProxyCall.Proxy.getPackageInfo(packageManager, context.getPackageName(), 0);
        } catch (Exception e) {
            // only a missing package is swallowed
            if (!(e instanceof PackageManager.NameNotFoundException)) {
                throw (RuntimeException) e;
            }
        }
        return packageInfo;
    }

    /**
     * Cleans the model the same way as getOsVersion, so "Pixel 7" gives "Pixel_7". A null model
     * gives "".
     */
    public static String getModel() {
        String model = Build.MODEL;
        if (!TextUtils.isEmpty(model)) {
            model = model.replaceAll("[^A-Za-z_0-9 .]", "");
            model = model.replaceAll(" ", "_");
        }
        return model == null ? "" : model;
    }

    /**
     * Reads the default display's metrics through the application context and returns width first,
     * as getScreenSizeText expects.
     */
    public static int[] getScreenPixels() {
        Context context = SdkContext.getAppContext();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        int[] pixels = new int[2];
        pixels[0] = width;
        pixels[1] = height;
        return pixels;
    }

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Passes the call on to BackgroundTasks.getEnvironmentInfo.
     */
    public static String getEnvironmentInfo() {
        return BackgroundTasks.getEnvironmentInfo();
    }

    /**
     * Adds 0.5 before cutting to int, which rounds positive values to the nearest whole number.
     * 100 px at density 2.75 gives 36.36 + 0.5, so 36.
     */
    public static int pxToDp(Context context, float pxFloat) {
        return (int) (pxFloat / context.getResources().getDisplayMetrics().density + 0.5F);
    }

    /**
     * Pixels to sp, by the scaled density (which includes the user's font size), rounded like pxToDp.
     */
    public static int pxToSp(Context context, float pxFloat) {
        // Adding 0.5 before the int cast rounds positive values to the nearest whole number, as in
        // pxToDp.
        return (int) (pxFloat / context.getResources().getDisplayMetrics().scaledDensity + 0.5F);
    }

    /**
     * Uses the same density formula and rounding as pxToDp.
     */
    public static int pxToDpCompat(Context context, float pxFloat) {
        return (int) (pxFloat / context.getResources().getDisplayMetrics().density + 0.5F);
    }

    /**
     * Uses the application context's density. 16 dp at density 3.0 gives 48.5, which is cut to 48.
     */
    public static int dpToPx(float dp) {
        float scale = SdkContext.getAppContext().getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Same as dpToPx, but uses the density of the given context.
     */
    public static int dpToPxFromContext(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    /**
     * Looks the name up in this app's own package and returns 0 when it is not found.
     */
    public static int getResourceId(String name, String resType, Context context) {
        return context.getResources().getIdentifier(name, resType, context.getPackageName());
    }

}
