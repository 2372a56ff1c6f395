package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** A group's QR code picture, loaded from its URL into a 240dp square (an image view with no size never gets the picture); a tap outside closes it. */
public class QrCodeDialog extends Dialog {

    public QrCodeDialog(Activity activity, String qrCodeUrl) {
        super(activity);
        setCanceledOnTouchOutside(true);
        ImageView imageView = new ImageView(activity);
        imageView.setAdjustViewBounds(true);
        int side = (int) (240 * activity.getResources().getDisplayMetrics().density);
        setContentView(imageView, new ViewGroup.LayoutParams(side, side));
        Glide.with(activity).load(qrCodeUrl).into(imageView);
    }
}
