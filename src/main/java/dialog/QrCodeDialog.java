package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** A group's QR code picture, loaded from its URL; a tap outside closes it. */
public class QrCodeDialog extends Dialog {

    public QrCodeDialog(Activity activity, String qrCodeUrl) {
        super(activity);
        setCanceledOnTouchOutside(true);
        ImageView imageView = new ImageView(activity);
        imageView.setAdjustViewBounds(true);
        setContentView(imageView);
        Glide.with(activity).load(qrCodeUrl).into(imageView);
    }
}
