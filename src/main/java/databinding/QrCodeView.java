/*
 * setData stores the channel and draws; setSize resizes the image view and redraws only once data
 * exists. draw builds the payload string, encodes it with ZXing at the pixel size, copies the
 * matrix into a black-and-white bitmap and sets that bitmap on the image view.
 */
package databinding;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

/**
 * Shows the QR code of a channel in {@link #imageView}. The code holds the channel id and type as
 * "channel_id=<id>&channel_type=<type>".
 */
public class QrCodeView extends LinearLayout {
    /**
     * The view the code is drawn into; callers use it as the shared view of an image preview.
     */
    public final ImageView imageView;

    /** Side of the code in dp; 160 until setSize is called. */
    private int sizeDp = 160;
    /**
     * Null until setData runs; setSize checks it before redrawing.
     */
    private String channelId;
    private byte channelType;

    public QrCodeView(Context context) {
        this(context, null);
    }

    public QrCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        imageView = new ImageView(context);
        // FIT_XY stretches the bitmap to the view, since the matrix size may differ from the view
        // size.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(imageView, new LayoutParams(dp(sizeDp), dp(sizeDp)));
    }

    /**
     * Sets the side of the code in dp and redraws it when data is already set.
     */
    public void setSize(int sizeDp) {
        this.sizeDp = sizeDp;
        LayoutParams lp = (LayoutParams) imageView.getLayoutParams();
        lp.width = dp(sizeDp);
        lp.height = dp(sizeDp);
        imageView.setLayoutParams(lp);
        if (channelId != null) {
            draw();
        }
    }

    /**
     * Draws the code of the channel.
     */
    public void setData(String channelId, byte channelType) {
        this.channelId = channelId;
        this.channelType = channelType;
        draw();
    }

    private void draw() {
        // Converts dp to pixels, with a minimum of 1: 160 dp at density 2.0 asks for a 320 by 320
        // matrix, and 0 dp still asks for 1.
        int side = Math.max(dp(sizeDp), 1);
        // The byte type prints as a decimal number; for example, id g1 and type 2 give
        // channel_id=g1&channel_type=2.
        String content = "channel_id=" + channelId + "&channel_type=" + channelType;
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // A quiet zone of one module instead of the encoder default.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, side, side, hints);
        } catch (WriterException e) {
            // On failure the previous code is cleared, not left showing.
            imageView.setImageBitmap(null);
            return;
        }
        // Sizes come from the matrix, which can be larger than side when the code needs more
        // modules than pixels.
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Row-major: pixel (x=3, y=2) in a 320-wide matrix lands at index 643.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        imageView.setImageBitmap(bitmap);
    }

    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }
}
