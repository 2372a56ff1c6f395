/*
 * Loads an image URL into an ImageView through Glide, reached only by reflection. When Glide or
 * one of its methods is absent, the call returns false instead of throwing.
 */
package app.popup;

import android.content.Context;
import android.widget.ImageView;

import java.lang.reflect.Method;

public class GlideLoader {
    // 通过反射调用Glide，调用失败时返回false
    public static boolean loadImage(ImageView view, int placeholderRes, int errorRes, String url, int width, int height) {
        // A null view returns false before any reflection.
        if (view == null) {
            return false;
        } else {
            try {
                Class<?> glideClass = Class.forName("com.bumptech.glide.Glide");
                Method withMethod = glideClass.getMethod("with", Context.class);
                // Glide.with is static, hence the null receiver; the view's context scopes the
                // request.
                Object requestManager = withMethod.invoke((Object)null, view.getContext());
                // Each later method is looked up on the runtime class of the current builder, and
                // each return value replaces request so the chain continues.
                Method loadMethod = requestManager.getClass().getMethod("load", String.class);
                Object request = loadMethod.invoke(requestManager, url);
                Method method;
                // Values of 0 or below skip the option.
                if (placeholderRes > 0) {
                    method = request.getClass().getMethod("placeholder", Integer.TYPE);
                    request = method.invoke(request, placeholderRes);
                }

                if (errorRes > 0) {
                    method = request.getClass().getMethod("error", Integer.TYPE);
                    request = method.invoke(request, errorRes);
                }

                // Override is applied only when both sides are positive, so 200 by 0 leaves the
                // size to Glide.
                if (width > 0 && height > 0) {
                    method = request.getClass().getMethod("override", Integer.TYPE, Integer.TYPE);
                    request = method.invoke(request, width, height);
                }

                Class<?> requestClass = request.getClass();
                Class<?> viewClass = ImageView.class;
                Method intoMethod = requestClass.getMethod("into", viewClass);
                intoMethod.invoke(request, view);
                // True means into() ran without throwing, not that the image has finished loading.
                return true;
            } catch (Exception e) {
                return false;
            }
        }
    }
}
