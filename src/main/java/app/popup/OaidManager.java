/*
 * Gathers device identifiers from two sources once the user has confirmed the privacy policy. The
 * DeviceID library's callback fills thirdPartyOaid, and the MSA SDK, reached by reflection with a
 * dynamic-proxy listener, fills oaid, vaid and aaid. Both arrive through callbacks, so a getter
 * called before they fire finds the fields unset. The getters turn null into an empty string and
 * store it. getVaid, getAaid and getBestOaid also ask SdkContext's external callback when the SDK
 * value is empty.
 */
package app.popup;

import android.content.Context;
import android.text.TextUtils;

import com.bun.miitmdid.core.JLibrary;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.supplier.IIdentifierListener;
import com.openoaid.api.DeviceID;
import com.openoaid.api.IGetter;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import app.context.SdkContext;
import app.price.AppSettings;
import app.price.SdkUtils;
import log.Logger;

public class OaidManager {

    /**
     * 是否已初始化
     */
    public boolean initialized = false;

    /**
     * 第三方SDK的OAID
     */
    public String thirdPartyOaid;

    /**
     * SDK获取的OAID
     */
    public String oaid;

    /**
     * SDK获取的VAID
     */
    public String vaid;

    /**
     * SDK获取的AAID
     */
    public String aaid;

    public static OaidManager instance;

    public static OaidManager getInstance() {
        if (instance == null) {
            synchronized (OaidManager.class) {
                instance = new OaidManager();
            }
        }
        return instance;
    }

    public void init(Context context) {
        // Does nothing until consent is given. initialized is set only after this check, so a call
        // made before consent doesn't block a later one.
        if (!AppSettings.getInstance(context).hasConfirmedPrivacyPolicy()) {
            return;
        }
        if (initialized) {
            Logger.debug("--已调用过oaid init方法");
            return;
        }
        Logger.debug("--init oaid");
        // Set before the requests start, so a repeat call returns early even if those requests
        // fail.
        initialized = true;

        DeviceID.getOAID(context, new IGetter() {
            @Override
            public void onOAIDGetComplete(String s) {
                thirdPartyOaid = s;
                Logger.debug("--thirdOaid=" + thirdPartyOaid);
            }

            @Override
            public void onOAIDGetError(Exception error) {
                Logger.debug("--get thirdOaid error. msg=" + error.getMessage());
            }
        });

        // On a device SdkUtils flags, only the DeviceID lookup above is started, and the MSA
        // fields stay unset.
        if (SdkUtils.isSuspiciousDevice(SdkContext.getAppContext())) {
            Logger.debug("--emulator will not init msa");
            return;
        }
        try {
            // InitEntry runs before InitSdk; an exception at any step is printed and the remaining
            // steps are skipped.
            JLibrary.class.getMethod("InitEntry", Context.class).invoke(null, context);
            // The proxy implements IIdentifierListener at runtime, so only the method name and
            // arguments are inspected.
            IIdentifierListener listener = (IIdentifierListener) Proxy.newProxyInstance(IIdentifierListener.class.getClassLoader(),
                    new Class[]{IIdentifierListener.class},
                    new InvocationHandler() {
                        @Override
                        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                            try {
                                // Only OnSupport is handled: args[0] is the support flag and
                                // args[1] the provider, and nothing is stored unless the flag is
                                // true and the provider is non-null.
                                if ("OnSupport".equals(method.getName())) {
                                    boolean supported = (boolean) args[0];
                                    Object provider = args[1];
                                    if (provider != null && supported) {
                                        Class providerClass = provider.getClass();
                                        // The getters are called in order by reflection. If one is
                                        // missing, the catch below stops the sequence, and the
                                        // fields after it stay unset.
                                        oaid = (String) providerClass.getMethod("getOAID").invoke(provider);
                                        vaid = (String) providerClass.getMethod("getVAID").invoke(provider);
                                        aaid = (String) providerClass.getMethod("getAAID").invoke(provider);
                                        Logger.debug("--oaidMsa=" + oaid);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Every proxied call returns null.
                            return null;
                        }
                    });
            Class<?> helper = MdidSdkHelper.class;

            Method method = helper.getMethod("InitSdk",
                    Context.class, boolean.class, IIdentifierListener.class);
            ((Integer) method.invoke(null, context, true, listener)).intValue();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Unlike the VAID and AAID getters, this one has no fallback to the external callback.
     */
    public String getOaid() {
        if (oaid == null) {
            oaid = "";
        }
        return oaid;
    }

    public String getVaid() {
        // Falls back to the external callback only when the SDK value is null or empty.
        if (TextUtils.isEmpty(vaid) && SdkContext.getExtCallback() != null) {
            vaid = SdkContext.getExtCallback().getVAID();
        }
        if (vaid == null) {
            vaid = "";
        }
        return vaid;
    }

    public String getAaid() {
        if (TextUtils.isEmpty(aaid) && SdkContext.getExtCallback() != null) {
            aaid = SdkContext.getExtCallback().getAAID();
        }
        if (aaid == null) {
            aaid = "";
        }
        return aaid;
    }

    public String getThirdPartyOaid() {
        if (thirdPartyOaid == null) {
            thirdPartyOaid = "";
        }
        return thirdPartyOaid;
    }

    /**
     * 按优先级获取oaid：SDK获取的、第三方SDK的、外部回调提供的
     */
    public String getBestOaid() {
        // Example: with oaid empty and thirdPartyOaid set, thirdPartyOaid is returned; with both
        // empty and no external callback, the result is an empty string.
        String oaid = null;

        if (!TextUtils.isEmpty(this.oaid)) {
            oaid = this.oaid;
        } else if (!TextUtils.isEmpty(this.thirdPartyOaid)) {
            oaid = this.thirdPartyOaid;
        } else if (SdkContext.getExtCallback() != null) {
            oaid = SdkContext.getExtCallback().getOAID();
        }
        return oaid == null ? "" : oaid;
    }
}
